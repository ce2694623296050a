/*
 * Exposes UNIVERSALAAProvider as the provider behind this BaseAAService singleton.
 */
package com.zendetor.erc4337.aa

import com.zendetor.base.iaa.IAAProvider

object UNIVERSALAAService : BaseAAService {

    override val iAAProvider: IAAProvider get() {
        return UNIVERSALAAProvider
    }

}
