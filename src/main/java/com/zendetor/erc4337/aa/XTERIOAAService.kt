/*
 * Implements BaseAAService by returning XTERIOAAProvider whenever iAAProvider is read.
 */
package com.zendetor.erc4337.aa

import com.zendetor.base.iaa.IAAProvider

object XTERIOAAService : BaseAAService {
    override val iAAProvider: IAAProvider get() {
        return XTERIOAAProvider
    }
}
