/*
 * Sends a transaction through the AA service, with the connected WalletConnect wallet as the
 * signer. The service calls back into the MessageSigner built here, which forwards each message to
 * adapter.signMessage for publicAddress. It also turns the SignCallback outcome into the service's
 * WebServiceCallback. The service's final success or failure is then mapped onto the caller's
 * TransactionCallback.
 */
package com.wallet.connect.adapter

import com.alvalix.common.SignCallback
import com.alvalix.common.TransactionCallback
import com.alvalix.common.model.ConnectError
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.iaa.FeeMode
import com.zendetor.base.iaa.MessageSigner

internal class SignAndSendTransactionAction(
    private val transaction: String,
    private val feeMode: FeeMode,
    private val adapter: BaseWalletConnectAdapter,
    private val publicAddress: String,
    private val callback: TransactionCallback,
) {
    suspend fun execute() {
        val aaService = ParticleNetwork.getAAService()

        // The chainId argument is not passed on; every message is signed by publicAddress through
        // the adapter.
        val signer = object : MessageSigner {
            override fun signMessage(
                message: String,
                webServiceCallback: WebServiceCallback<SignOutput>,
                chainId: Long?,
            ) {
                adapter.signMessage(publicAddress, message, object : SignCallback {
                    override fun onSigned(signature: String) {
                        webServiceCallback.success(SignOutput(signature))
                    }

                    override fun onError(error: ConnectError) {
                        // A connect error becomes ErrorInfo with its message and code; the outer
                        // failure handler maps it back into ConnectError.Custom.
                        webServiceCallback.failure(ErrorInfo(error.message, error.code))
                    }
                })
            }

            override fun eoaAddress(): String {
                return publicAddress
            }
        }

        aaService.quickSendTransaction(transaction, feeMode, signer, object : WebServiceCallback<SignOutput> {
            override fun success(output: SignOutput) {
                // The output's signature is handed on as the transaction result and must be
                // non-null here.
                callback.onTransaction(output.signature!!)
            }

            override fun failure(errMsg: ErrorInfo) {
                callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
            }
        })
    }
}
