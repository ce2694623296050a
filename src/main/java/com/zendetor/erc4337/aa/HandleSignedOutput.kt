/*
 * Takes a signature produced for a user operation, stores it on the operation and submits it
 * through AAServiceProvider.rpcSendUserOp with the signer's EOA address. Each outcome (success,
 * RPC error or thrown exception) is delivered to the send callback on the main dispatcher.
 */
package com.zendetor.erc4337.aa

import com.zendetor.base.data.PasskeyOptions
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.UserOp
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.iaa.MessageSigner
import com.zendetor.base.model.JsonRpcResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun handleSignedOutput(
    userOp: UserOp,
    output: SignOutput,
    messageSigner: MessageSigner,
    chainId: Long?,
    passkeyOptions: PasskeyOptions?,
    sendCallback: WebServiceCallback<SignOutput>
) {
    try {
        // A null signature throws here and, like any exception in this block, is reported as the
        // net error below.
        userOp.signature = output.signature!!
        val eoa = messageSigner.eoaAddress()
        val response: JsonRpcResponse<String> = AAServiceProvider.rpcSendUserOp(eoa, userOp, chainId, passkeyOptions)
        if (response.isSuccess) {
            withContext(Dispatchers.Main) {
                reportSuccess(sendCallback, response)
            }
        } else {
            withContext(Dispatchers.Main) {
                reportFailure(sendCallback, response)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            reportNetError(sendCallback)
        }
    }
}
