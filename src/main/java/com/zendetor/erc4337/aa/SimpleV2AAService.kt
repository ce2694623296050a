/*
 * Exposes SimpleV2AAProvider as the provider behind this BaseAAService singleton.
 */
package com.zendetor.erc4337.aa

import com.zendetor.base.iaa.IAAProvider

object SimpleV2AAService : BaseAAService {

    override val iAAProvider: IAAProvider get() {
        return SimpleV2AAProvider
    }

}
