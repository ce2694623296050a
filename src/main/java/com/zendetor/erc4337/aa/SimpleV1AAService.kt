/*
 * Singleton BaseAAService whose provider getter always returns SimpleV1AAProvider.
 */
package com.zendetor.erc4337.aa

import com.zendetor.base.iaa.IAAProvider

object SimpleV1AAService: BaseAAService {

    override val iAAProvider: IAAProvider get() {
        return SimpleV1AAProvider
    }

}
