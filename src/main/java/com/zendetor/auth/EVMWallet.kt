/*
 * Entry points for EVM signing and sending for the stored user. Each signing call checks that user
 * data exists, then hands off to SignService. Personal-sign messages are first stripped of a hex
 * prefix, hashed and re-encoded. A raw transaction string is sent one of two ways. With
 * account-abstraction mode on, it goes through the IAA service on an IO coroutine, signing with
 * this wallet's personalSign. Otherwise it is decoded and sent like an EVMTransaction.
 */
package com.zendetor.auth

import com.google.gson.JsonElement
import com.zendetor.auth.api.RPCApi
import com.zendetor.auth.data.AuthCoreSignCallback
import com.zendetor.auth.data.req.JsonRpcRequest
import com.zendetor.auth.data.req.JsonRpcResponse
import com.zendetor.auth.persist.AuthCorePersist
import com.zendetor.auth.ui.sign.SignService
import com.zendetor.auth.utils.EthersUtils
import com.zendetor.base.isSupportedERC4337
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.iaa.FeeMode
import com.zendetor.base.iaa.FeeModeNative
import com.zendetor.base.iaa.IAAService
import com.zendetor.base.iaa.MessageSigner
import com.zendetor.base.model.EVMTransaction
import com.zendetor.base.model.EVMTransactionUtil
import com.zendetor.base.utils.HexUtils
import com.zendetor.mpc.data.ServerException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.web3j.utils.Numeric

class EVMWallet {
    /**
     * Null when no user is stored or the user has no EVM wallet.
     */
    fun getAddress(): String? {
        return AuthCorePersist.getUserData()?.evmWallet?.publicAddress
    }

    // sign message
    @Throws(ServerException::class, IllegalArgumentException::class)
    fun personalSign(
        hexUnSignedMessage: String,
        callback: AuthCoreSignCallback<SignOutput>
    ) {
        // The hashed message is what gets signed; the raw hex is passed along as well.
        val message = processPersonalSign(hexUnSignedMessage)
        SignService.personalSign(message, callback, hexUnSignedMessage)
    }

    // sign message unique
    @Throws(ServerException::class, IllegalArgumentException::class)
    fun personalSignUnique(
        hexUnSignedMessage: String,
        callback: AuthCoreSignCallback<SignOutput>
    ) {
        val message = processPersonalSign(hexUnSignedMessage)
        SignService.personalSignUnique(message, callback, hexUnSignedMessage)
    }

    // sign typed data
    @Throws(ServerException::class, IllegalArgumentException::class)
    fun signTypedData(
        data: String,
        callback: AuthCoreSignCallback<SignOutput>
    ) {
        ParticleNetwork.getChainInfo().isEvmChain
        AuthCorePersist.getUserData() ?: throw IllegalArgumentException("wallet not connected")
        // Typed data goes to SignService as given, with no hashing here.
        SignService.signTypedData(data, callback)
    }

    // sign typed data unique
    @Throws(ServerException::class, IllegalArgumentException::class)
    fun signTypedDataUnique(
        data: String,
        callback: AuthCoreSignCallback<SignOutput>
    ) {
        ParticleNetwork.getChainInfo().isEvmChain
        AuthCorePersist.getUserData() ?: throw IllegalArgumentException("wallet not connected")
        SignService.signTypedDataUnique(data, callback)
    }

    // send transaction
    @Throws(ServerException::class, IllegalArgumentException::class)
    fun sendTransaction(
        transaction: EVMTransaction,
        callback: AuthCoreSignCallback<SignOutput>
    ) {
        ParticleNetwork.getChainInfo().isEvmChain
        AuthCorePersist.getUserData() ?: throw IllegalArgumentException("wallet not connected")
        // Also fails here when user data exists but holds no EVM address.
        getAddress() ?: throw IllegalArgumentException("wallet not connected")
        SignService.sendTx(transaction, callback)
    }

    @Throws(ServerException::class, IllegalArgumentException::class)
    fun sendTransaction(
        transaction: String,
        callback: AuthCoreSignCallback<SignOutput>,
        feeMode: FeeMode = FeeModeNative()
    ) {
        ParticleNetwork.getChainInfo().isEvmChain
        // The AA route returns at once; success or failure arrives later through the callback.
        if (ParticleNetwork.isAAModeEnable()) {
            CoroutineScope(Dispatchers.IO).launch {
                // Read inside the coroutine, so when no IAA service is set the getter throws
                // there, not in the caller of sendTransaction.
                val biconomyService = this@EVMWallet.biconomyService
                // Signs for the IAA service by calling this wallet's personalSign through
                // AuthCore.evm, which hashes the message first; chainId is not used.
                val signer = object : MessageSigner {
                    override fun signMessage(
                        message: String,
                        callback: WebServiceCallback<SignOutput>,
                        chainId: Long?
                    ) {
                        AuthCore.evm.personalSign(message, object : AuthCoreSignCallback<SignOutput> {
                            override fun success(output: SignOutput) {
                                callback.success(output)
                            }
                            override fun failure(errMsg: ErrorInfo) {
                                callback.failure(errMsg)
                            }
                        })
                    }
                    override fun eoaAddress(): String {
                        return this@EVMWallet.getAddress()!!
                    }
                }

                // Adapts the wallet callback to the WebServiceCallback shape the IAA service
                // expects, forwarding both outcomes unchanged.
                val webCallback = object : WebServiceCallback<SignOutput> {
                    override fun success(output: SignOutput) {
                        callback.success(output)
                    }
                    override fun failure(errMsg: ErrorInfo) {
                        callback.failure(errMsg)
                    }
                }
                // feeMode defaults to FeeModeNative when the caller passes none.
                biconomyService.quickSendTransaction(transaction, feeMode, signer, webCallback)
            }
        } else {
            // Without AA mode, the string is decoded into an EVMTransaction, and the overload
            // above does the checks and the sending.
            val evmTransactionUtil = EVMTransactionUtil.decodeTransaction(transaction)
            sendTransaction(evmTransactionUtil, callback)
        }
    }

    /**
     * Passes the JSON-RPC payload to RPCApi unchanged, with no chain or login check.
     */
    suspend fun request(payload: JsonRpcRequest): JsonRpcResponse<JsonElement> {
        return RPCApi.request(payload)
    }

    private fun processPersonalSign(message: String): String {
        ParticleNetwork.getChainInfo().isEvmChain
        AuthCorePersist.getUserData() ?: throw IllegalArgumentException("wallet not connected")
        // Drops a leading 0x so hashing sees bare hex; a message without the prefix goes through
        // as is.
        var msg = Numeric.cleanHexPrefix(message)
        val bytes = EthersUtils.hashPersonalMessage(msg)
        // The hash bytes become a hex string, which is what SignService receives as the message.
        msg = HexUtils.encode(bytes)
        return msg
    }

    private fun assertBiconomySend() {
        if (ParticleNetwork.iAAService != null
            && ParticleNetwork.getAAService().isAAModeEnable()
            && !ParticleNetwork.getChainInfo().isSupportedERC4337) {
            throw java.lang.RuntimeException("BiconomyService is enable, but current chain is not supported")
        }
    }

    /**
     * Resolved on each access from ParticleNetwork.iAAService, throwing NullPointerException when
     * none is set.
     */
    val biconomyService: IAAService
        get() = ParticleNetwork.iAAService
            ?: throw NullPointerException("biconomy service is null,call ParticleNetwork.setBiconomyService() first!")
}
