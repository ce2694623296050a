/*
 * Turns the signer's result into submission. On success it launches handleSignedOutput on the IO
 * dispatcher with the values captured at construction, so the network call runs off the delivering
 * thread. A signing failure skips submission and goes straight to the send callback.
 */
package com.zendetor.erc4337.aa

import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.PasskeyOptions
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.UserOp
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.iaa.MessageSigner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SignedCallback(
    private val userOp: UserOp,
    private val messageSigner: MessageSigner,
    private val chainId: Long?,
    private val passkeyOptions: PasskeyOptions?,
    private val sendCallback: WebServiceCallback<SignOutput>
) : WebServiceCallback<SignOutput> {

    override fun success(output: SignOutput) {
        CoroutineScope(Dispatchers.IO).launch {
            handleSignedOutput(userOp, output, messageSigner, chainId, passkeyOptions, sendCallback)
        }
    }

    override fun failure(errMsg: ErrorInfo) {
        sendCallback.failure(errMsg)
    }
}
