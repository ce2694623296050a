/*
 * Starts signing of the user-operation hash and hands the signer a SignedCallback holding the
 * operation, chain id, passkey options and send callback, so submission continues when the signer
 * calls back.
 */
package com.zendetor.erc4337.aa

import com.zendetor.base.data.PasskeyOptions
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.UserOp
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.iaa.MessageSigner

suspend fun requestSignature(
    messageSigner: MessageSigner,
    userOpHash: String,
    userOp: UserOp,
    chainId: Long?,
    passkeyOptions: PasskeyOptions?,
    sendCallback: WebServiceCallback<SignOutput>
) {
    messageSigner.signMessage(userOpHash, SignedCallback(userOp, messageSigner, chainId, passkeyOptions, sendCallback))
}
