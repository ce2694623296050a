/*
 * Exposes the Biconomy V1 provider object through the base service interface.
 */
package com.zendetor.erc4337.aa

import com.zendetor.base.iaa.IAAProvider

object BiconomyV1AAService : BaseAAService {

    override val iAAProvider: IAAProvider get() {
        return BiconomyV1AAProvider
    }
}
