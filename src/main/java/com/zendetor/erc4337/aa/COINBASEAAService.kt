/*
 * Hands out COINBASEAAProvider as the provider behind this BaseAAService singleton.
 */
package com.zendetor.erc4337.aa

import com.zendetor.base.iaa.IAAProvider

object COINBASEAAService : BaseAAService {
    override val iAAProvider: IAAProvider get() {
        return COINBASEAAProvider
    }
}
