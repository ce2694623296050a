/*
 * Asynchronous signer: results arrive through the callback, and eoaAddress names the signing
 * account.
 */
package com.zendetor.base.iaa

import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback

interface MessageSigner {
    fun signMessage(message: String, callback: WebServiceCallback<SignOutput>, chainId: Long? = null)
    fun eoaAddress(): String
}
