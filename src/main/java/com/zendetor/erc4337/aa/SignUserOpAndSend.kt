/*
 * Signs a user operation's hash, stores the signature on the operation and submits it, reporting
 * the outcome to the caller's callback. On signing success an IO coroutine calls
 * AAServiceProvider.rpcSendUserOp, then switches to the main dispatcher so send results reach
 * sendCallback on the main thread. Signing failures pass through unchanged.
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
import kotlinx.coroutines.withContext

internal fun signUserOpAndSend(
    messageSigner: MessageSigner,
    userOpHash: String,
    chainId: Long?,
    userOp: UserOp,
    passkeyOptions: PasskeyOptions,
    sendCallback: WebServiceCallback<SignOutput>
) {
    // Only the hash is signed, and chainId goes to the signer as well.
    messageSigner.signMessage(userOpHash, object : WebServiceCallback<SignOutput> {
        override fun success(output: SignOutput) {
            // A new scope, so the send is not tied to any caller lifecycle.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // A null signature throws here and, like any send error, ends as the generic
                    // Net Error below.
                    val signature = output.signature!!
                    userOp.signature = signature
                    val resp = AAServiceProvider.rpcSendUserOp(
                        messageSigner.eoaAddress(),
                        userOp,
                        chainId,
                        passkeyOptions
                    )
                    if (resp.isSuccess) {
                        withContext(Dispatchers.Main) {
                            notifyQuoteSuccess(sendCallback, resp)
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            notifyResponseFailure(sendCallback, resp)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        sendCallback.failure(ErrorInfo("Net Error", 500))
                    }
                }
            }
        }

        override fun failure(errMsg: ErrorInfo) {
            sendCallback.failure(errMsg)
        }
    }, chainId)
}
