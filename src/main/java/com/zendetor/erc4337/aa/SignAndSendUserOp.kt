/*
 * Signs a user operation's hash with the given signer, then attaches the signature and submits the
 * operation through AAServiceProvider on an IO coroutine. Every outcome of that submission reaches
 * the caller's callback on the main thread. Signer failures are forwarded to the same callback
 * unchanged.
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

internal fun signAndSendUserOp(
    messageSigner: MessageSigner,
    userOpHash: String, 
    userOp: UserOp,
    chainId: Long?,
    passkeyOptions: PasskeyOptions?,
    sendCallback: WebServiceCallback<SignOutput>,
) {
    // Sign the UserOp
    messageSigner.signMessage(userOpHash, object : WebServiceCallback<SignOutput> {

        override fun success(output: SignOutput) {

            CoroutineScope(Dispatchers.IO).launch {
                // A null signature makes the assignment below throw, and the catch reports it as a
                // 500 failure.
                try {
                    // Warning: signature is must
                    userOp.signature = output.signature!!

                    // The submission carries the signer's own address along with the chain id and
                    // passkey options.
                    val eoaAddress = messageSigner.eoaAddress()
                    val response = AAServiceProvider.rpcSendUserOp(eoaAddress, userOp, chainId, passkeyOptions)

                    if (response.isSuccess) {
                        withContext(Dispatchers.Main) {
                            sendSuccessCallback(sendCallback, response)
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            // Passes the response's error detail, with code 0 when the response
                            // has no error object.
                            sendCallback.failure(ErrorInfo(response.errorDetail, response.error?.code ?: 0))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()

                    withContext(Dispatchers.Main) {
                        // Any exception becomes this fixed message with code 500.
                        sendCallback.failure(ErrorInfo("Net Error", 500))
                    }
                }
            }
        }

        override fun failure(errMsg: ErrorInfo) {
            // Signing failures skip the IO/Main switching and reach the caller's callback
            // directly.
            sendCallback.failure(errMsg)
        }
    })


}
