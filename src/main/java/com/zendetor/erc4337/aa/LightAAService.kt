/*
 * Singleton BaseAAService whose provider getter always returns LightAAProvider.
 */
package com.zendetor.erc4337.aa

import com.zendetor.base.iaa.IAAProvider

object LightAAService: BaseAAService {

    override val iAAProvider: IAAProvider get() {
        return LightAAProvider
    }

}
