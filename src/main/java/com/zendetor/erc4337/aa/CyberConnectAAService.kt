/*
 * Hands out CyberConnectAAProvider as the provider behind this BaseAAService singleton.
 */
package com.zendetor.erc4337.aa

import com.zendetor.base.iaa.IAAProvider

object CyberConnectAAService : BaseAAService {
    override val iAAProvider: IAAProvider get() {
        return CyberConnectAAProvider
    }
}
