/*
 * Exposes the Biconomy V2 provider object through the base service interface.
 */
package com.zendetor.erc4337.aa

import com.zendetor.base.iaa.IAAProvider

object BiconomyV2AAService : BaseAAService {

    override val iAAProvider: IAAProvider get() {
        return BiconomyV2AAProvider
    }
}
