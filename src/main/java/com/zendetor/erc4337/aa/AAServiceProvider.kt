/*
 * Builds JSON-RPC requests for ERC-4337 smart accounts and runs the sign-then-send flow for user
 * operations. A singleton sets up one Retrofit service when it is first used, and each rpc method
 * sends its request through that service. Each rpc method puts an AccountConfig, built from the
 * current provider's apiName and version, ahead of method-specific params in a JsonRpcRequest with
 * a random UUID id. The chain is the given chainId, or ParticleNetwork's current chain when that
 * is null. quickSendTransaction gets a user operation and its hash from the fee mode or from a
 * fee-quote or create request, and has the MessageSigner sign the hash on the main thread. It then
 * sends the signed operation from an IO coroutine and reports the outcome to the callback on the
 * main thread. Smart-account lookups and AA-mode switches pass straight through to ERC4337Utils.
 */
package com.zendetor.erc4337.aa

import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.base.data.PasskeyOptions
import com.zendetor.base.data.PasskeyVerifyData
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.UserOp
import com.zendetor.base.data.VerifyingPaymasterToken
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.supportedERC437Chains
import com.zendetor.base.iaa.FeeMode
import com.zendetor.base.iaa.FeeModeGasless
import com.zendetor.base.iaa.FeeModeNative
import com.zendetor.base.iaa.FeeModeToken
import com.zendetor.base.iaa.IAAProvider
import com.zendetor.base.iaa.MessageSigner
import com.zendetor.base.interceptor.BasicAuthInterceptor
import com.zendetor.base.isSupportedERC4337
import com.zendetor.base.model.EIP1559TransactionData
import com.zendetor.base.model.EVMTransaction
import com.zendetor.base.model.EVMTransactionUtil
import com.zendetor.base.model.JsonRpcRequest
import com.zendetor.base.model.JsonRpcResponse
import com.zendetor.base.model.LegacyTransactionData
import com.zendetor.base.model.SmartAccountInfo
import com.zendetor.base.utils.Endpoints
import com.zendetor.base.utils.HexUtils
import com.zendetor.base.utils.NetworkUtil
import com.zendetor.base.utils.json2Map
import com.zendetor.erc4337.utils.ERC4337Utils
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.particle.chains.ChainInfo
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONException

public object AAServiceProvider {

    /**
     * JSON-RPC protocol version written into every request built here.
     */
    private const val RPC_VERSION: String = "2.0"

    /**
     * Assigned once in init; every rpc method below sends its request through it.
     */
    private val biconomyApi: BiconomyApi

    /**
     * Read again on each access instead of being cached, so every AccountConfig built later uses
     * whatever provider the AA service holds at that moment.
     */
    public val iAAProvider: IAAProvider
        get() {
            return ParticleNetwork.getAAService().iAAProvider
        }

    /**
     * Runs once, the first time the object is accessed. The project UUID, client ID and debug flag
     * are read then and fixed into this client, so later changes to them are not seen here.
     */
    init {
        val client = NetworkUtil.okHttpClient.newBuilder().apply {
            addInterceptor(BasicAuthInterceptor(ParticleNetwork.getProjectUUID(), ParticleNetwork.getProjectClientID()))
            if (ParticleNetwork.isDebug()) {
                // Full request and response bodies are logged only in debug mode, and the
                // Authorization header set by the basic-auth interceptor is hidden in that output.
                addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY).apply { redactHeader("Authorization") })
            }
        }.build()
        biconomyApi = NetworkUtil.getRetrofit(Endpoints.url("rpc", "https://rpc.particle.network"), client).create(BiconomyApi::class.java)
    }

    /**
     * Returns the server's smart-account info for every pair of address and provider config sent.
     * The params list is the flat list of AccountConfig objects.
     */
    public suspend fun rpcGetSmartAccount(eoaAddresses: List<String>, chainId: Long?, iAAProviders: List<IAAProvider>? = null, passkeyOptions: PasskeyOptions?): JsonRpcResponse<List<SmartAccountInfo>> {
        val accounts = ArrayList<AccountConfig>()
        // With a null provider list, the current provider is used for every address and its chain
        // support is not checked. An empty, non-null list adds no configs.
        if (iAAProviders == null) {
            accounts.addAll(eoaAddresses.map {
                AccountConfig(iAAProvider.apiName, iAAProvider.version, it, AccountConfigOptions(passkeyOptions))
            })
        } else {
            iAAProviders.forEach {
                // Providers are filtered by the chainId argument, or by the current network chain
                // when it is null. With 2 addresses and 3 providers of which 2 support that chain, 4
                // configs are sent. An empty address list sends an empty params list.
                if (it.getSupportedChainIds().contains(chainId ?: ParticleNetwork.getChainId())) {
                    accounts.addAll(eoaAddresses.map { eoaAddress ->
                        AccountConfig(it.apiName, it.version, eoaAddress, AccountConfigOptions(passkeyOptions))
                    })
                }
            }
        }
        // Uses the same default as the provider filter above, so the chain sent in the request is
        // the one the providers were checked against.
        val realChainId = chainId ?: ParticleNetwork.getChainId()
        val request = JsonRpcRequest(
            realChainId,
            UUID.randomUUID().toString(),
            RPC_VERSION,
            BiconomyReqBodyMethod.particleBiconomyGetSmartAccount.value,
            accounts
        )
        return biconomyApi.particleBiconomyGetSmartAccount(request)
    }

    /**
     * Each transaction string is hex with a prefix that decodes to JSON text, which json2Map turns
     * into a map. Text that is not JSON throws JSONException to the caller. The params are the
     * AccountConfig followed by the list of maps.
     */
    @Throws(JSONException::class)
    public suspend fun rpcGetFeeQuotes(eoaAddress: String, transactions: List<String>, chainId: Long?, passkeyOptions: PasskeyOptions? = null): JsonRpcResponse<FeeQuotesResult> {
        val trans = transactions.map { json2Map(HexUtils.decodeWithPrefix(it)) }
        val realChainId = chainId ?: ParticleNetwork.getChainId()
        val request = JsonRpcRequest(
            realChainId,
            UUID.randomUUID().toString(),
            RPC_VERSION,
            BiconomyReqBodyMethod.particleAAGetFeeQuotes.value,
            listOf(AccountConfig(iAAProvider.apiName, iAAProvider.version, eoaAddress, AccountConfigOptions(passkeyOptions)), trans)
        )
        return biconomyApi.particleBiconomyGetFeeQuotes(request)
    }

    /**
     * The params are the AccountConfig, the raw signature and an object holding passkeyVerifyData.
     * The response result is the signature string the server returns.
     */
    public suspend fun rpcGetSmartAccountSignature(eoaAddress: String, signature: String, passkeyVerifyData: PasskeyVerifyData, passkeyOptions: PasskeyOptions? = null, chainId: Long? = null): JsonRpcResponse<String> {
        val realChainId = chainId ?: ParticleNetwork.getChainId()
        val request = JsonRpcRequest(
            realChainId,
            UUID.randomUUID().toString(),
            RPC_VERSION,
            BiconomyReqBodyMethod.particleAAGetSmartAccountSignature.value,
            listOf(AccountConfig(iAAProvider.apiName, iAAProvider.version, eoaAddress, AccountConfigOptions(passkeyOptions)),
                signature,
                mapOf("passkeyVerifyData" to passkeyVerifyData))
        )
        return biconomyApi.particleAAGetSmartAccountSignature(request)
    }

    /**
     * Builds the same params as rpcGetSmartAccountSignature, but names the WebAuthn method in the
     * request body. It is sent through the same particleAAGetSmartAccountSignature call on the
     * API.
     */
    public suspend fun rpcGetGetWebAuthSignature(eoaAddress: String, signature: String, passkeyVerifyData: PasskeyVerifyData, passkeyOptions: PasskeyOptions? = null, chainId: Long? = null): JsonRpcResponse<String> {
        val realChainId = chainId ?: ParticleNetwork.getChainId()
        val request = JsonRpcRequest(
            realChainId,
            UUID.randomUUID().toString(),
            RPC_VERSION,
            BiconomyReqBodyMethod.particleAAGetWebAuthnSignature.value,
            listOf(AccountConfig(iAAProvider.apiName, iAAProvider.version, eoaAddress, AccountConfigOptions(passkeyOptions)),
                signature,
                mapOf("passkeyVerifyData" to passkeyVerifyData))
        )
        return biconomyApi.particleAAGetSmartAccountSignature(request)
    }

    /**
     * The params are the AccountConfig, the transactions, the fee quote and the token paymaster
     * address, in that order. The result holds the user operation and its hash to be signed.
     */
    public suspend fun rpcCreateUserOp(eoaAddress: String, transactions: List<String>?, feeModeToken: FeeModeToken?, chainId: Long?, passkeyOptions: PasskeyOptions? = null): JsonRpcResponse<VerifyingPaymasterToken> {
        val accountConfig = AccountConfig(iAAProvider.apiName, iAAProvider.version, eoaAddress, AccountConfigOptions(passkeyOptions))
        // With transactions, each one is decoded and cut down to to/value/data by processTrans. A
        // null feeModeToken is allowed here and sends null for both the fee quote and the
        // paymaster address.
        if (transactions != null) {
            val trans = transactions.map {
                EVMTransactionUtil.decodeTransaction(it)
            }

            val request = JsonRpcRequest(
                chainId ?: ParticleNetwork.getChainId(),
                UUID.randomUUID().toString(),
                RPC_VERSION,
                BiconomyReqBodyMethod.particleAAcreateUserOp.value,
                listOf(accountConfig, processTrans(trans), feeModeToken?.feeQuote, feeModeToken?.tokenPaymasterAddress)
            )
            return biconomyApi.particleCreateUserOp(request)
        }
        // Without transactions, a null transactions param is sent, and a null feeModeToken throws
        // NullPointerException at the !! below.
        val realChainId = chainId ?: ParticleNetwork.getChainId()
        val request = JsonRpcRequest(
            realChainId,
            UUID.randomUUID().toString(),
            RPC_VERSION,
            BiconomyReqBodyMethod.particleAAcreateUserOp.value,
            listOf(accountConfig, transactions, feeModeToken!!.feeQuote, feeModeToken.tokenPaymasterAddress)
        )
        return biconomyApi.particleCreateUserOp(request)
    }

    /**
     * Returns true when the account lookup with default options reports a deployed account.
     * Otherwise it asks ERC4337Utils.getSmartAccount again with true as the second argument. Any
     * exception gives false, so a failed lookup looks the same as an account that is not deployed.
     */
    public suspend fun isDeploy(eoaAddress: String): Boolean {
        return try {
            val smartAccount = getSmartAccount(eoaAddress)
            if (smartAccount != null && smartAccount.isDeployed) {
                return true
            }
            ERC4337Utils.getSmartAccount(eoaAddress, true)?.isDeployed == true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    public suspend fun deployWalletContract(messageSigner: MessageSigner, feeMode: FeeMode) {
    }

    public suspend fun quickSendTransaction(transactions: List<String>, feeMode: FeeMode, messageSigner: MessageSigner, sendCallback: WebServiceCallback<SignOutput>, chainId: Long?, passkeyOptions: PasskeyOptions? = null) {
        try {
            // An empty list fails at once with code -1, before any network call.
            if (transactions.isEmpty()) {
                withContext(Dispatchers.Main) {
                    sendCallback.failure(ErrorInfo("transactions is empty", -1))
                }
                return
            }
            // FeeModeToken gets its user operation from rpcCreateUserOp. Gasless and native modes
            // use paymaster data already in the fee mode, or fetch fee quotes when it is absent.
            // Any other FeeMode type sends nothing and calls no callback.
            when (feeMode) {
                is FeeModeToken -> {
                    sendWithFeeQuote(messageSigner, transactions, feeMode, sendCallback, chainId, passkeyOptions)
                }

                is FeeModeGasless -> {
                    // The fee-quote request goes through ParticleNetwork.getAAService(), not this
                    // object directly. A null result, or a result without gasless data, reports
                    // failure with -1 and stops before signing.
                    val gaslessData = if (feeMode.verifyingPaymasterGasless == null) {
                        val feeQuoteResponse = ParticleNetwork.getAAService().rpcGetFeeQuotes(messageSigner.eoaAddress(), transactions, chainId, passkeyOptions)
                        if (feeQuoteResponse.result?.verifyingPaymasterGasless == null) {
                            withContext(Dispatchers.Main) {
                                sendCallback.failure(ErrorInfo("verifyingPaymasterGasless is null", -1))
                            }
                            return
                        }
                        feeQuoteResponse.result.verifyingPaymasterGasless!!
                    } else {
                        feeMode.verifyingPaymasterGasless!!
                    }
                    val userOp = gaslessData.userOp
                    val userOpHash = gaslessData.userOpHash
                    // signMessage is called on the main thread. Its success callback starts a new
                    // IO scope that is not tied to the caller's coroutine, so cancelling the
                    // caller does not stop the send.
                    withContext(Dispatchers.Main) {
                        // sign the user operation hash, then submit the signed operation
                        messageSigner.signMessage(userOpHash, object : WebServiceCallback<SignOutput> {
                            override fun success(output: SignOutput) {
                                // The signature must be set on userOp before rpcSendUserOp
                                // serializes it into the request.
                                userOp.signature = output.signature
                                CoroutineScope(Dispatchers.IO).launch {
                                    try {
                                        val response = rpcSendUserOp(messageSigner.eoaAddress(), userOp, chainId, passkeyOptions)
                                        withContext(Dispatchers.Main) {
                                            val error = response.error
                                            // A JSON-RPC error is passed on with the server's
                                            // message and code. Otherwise the result string, the
                                            // value returned by the send, is wrapped in
                                            // SignOutput.
                                            if (error != null) {
                                                sendCallback.failure(ErrorInfo(error.message, error.code))
                                            } else {
                                                sendCallback.success(SignOutput(response.result))
                                            }
                                        }
                                    } catch (e: Exception) {
                                        // The outer catch cannot see this coroutine, so a send
                                        // that throws is reported here with code -1 and the
                                        // exception message, or an empty message.
                                        e.printStackTrace()
                                        withContext(Dispatchers.Main) {
                                            sendCallback.failure(ErrorInfo(e.message ?: "", -1))
                                        }
                                    }
                                }
                            }

                            // A signer failure goes to the caller unchanged, on whatever thread
                            // the signer calls back on.
                            override fun failure(errMsg: ErrorInfo) {
                                sendCallback.failure(errMsg)
                            }
                        }, chainId)
                    }
                }

                is FeeModeNative -> {
                    // Follows the gasless branch step by step, but reads verifyingPaymasterNative
                    // from the fee mode or from the fee quotes.
                    val nativeData = if (feeMode.verifyingPaymasterNative == null) {
                        val feeQuoteResponse = ParticleNetwork.getAAService().rpcGetFeeQuotes(messageSigner.eoaAddress(), transactions, chainId, passkeyOptions)
                        if (feeQuoteResponse.result?.verifyingPaymasterNative == null) {
                            withContext(Dispatchers.Main) {
                                sendCallback.failure(ErrorInfo("verifyingPaymasterNative is null", -1))
                            }
                            return
                        }
                        feeQuoteResponse.result.verifyingPaymasterNative!!
                    } else {
                        feeMode.verifyingPaymasterNative!!
                    }
                    val userOp = nativeData.userOp
                    val userOpHash = nativeData.userOpHash
                    // Sign-then-send works exactly as in the gasless branch, including the
                    // separate IO scope and the error mapping.
                    withContext(Dispatchers.Main) {
                        // sign the user operation hash, then submit the signed operation
                        messageSigner.signMessage(userOpHash, object : WebServiceCallback<SignOutput> {
                            override fun success(output: SignOutput) {
                                userOp.signature = output.signature
                                CoroutineScope(Dispatchers.IO).launch {
                                    try {
                                        val response = rpcSendUserOp(messageSigner.eoaAddress(), userOp, chainId, passkeyOptions)
                                        withContext(Dispatchers.Main) {
                                            val error = response.error
                                            if (error != null) {
                                                sendCallback.failure(ErrorInfo(error.message, error.code))
                                            } else {
                                                sendCallback.success(SignOutput(response.result))
                                            }
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        withContext(Dispatchers.Main) {
                                            sendCallback.failure(ErrorInfo(e.message ?: "", -1))
                                        }
                                    }
                                }
                            }

                            override fun failure(errMsg: ErrorInfo) {
                                sendCallback.failure(errMsg)
                            }
                        }, chainId)
                    }
                }

                else -> {}
            }
        } catch (e: Exception) {
            // Catches failures before signing, such as a fee-quote or create request that throws.
            // Errors raised inside the signer's coroutine are reported there instead.
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                sendCallback.failure(ErrorInfo(e.message ?: "", -1))
            }
        }
    }

    /**
     * The token fee path: it creates the user operation on the server with the token quote and
     * paymaster address, then signs and sends it the same way as the other fee modes.
     */
    private suspend fun sendWithFeeQuote(messageSigner: MessageSigner, transactions: List<String>, feeModeToken: FeeModeToken, sendCallback: WebServiceCallback<SignOutput>, chainId: Long? = null, passkeyOptions: PasskeyOptions? = null) {
        val userOpRequest = rpcCreateUserOp(messageSigner.eoaAddress(), transactions, feeModeToken, chainId, passkeyOptions)
        val error = userOpRequest.error
        // A server error from the create call is reported with its own message and code, and
        // nothing is signed.
        if (error != null) {
            val message = error.message
            val code = error.code
            withContext(Dispatchers.Main) {
                sendCallback.failure(ErrorInfo(message, code))
            }
            return
        }
        // A response with neither error nor result throws NullPointerException here.
        // quickSendTransaction's outer catch then reports it with code -1.
        val userOp = userOpRequest.result!!.userOp
        val userOpHash = userOpRequest.result.userOpHash
        withContext(Dispatchers.Main) {
            // sign the user operation hash, then submit the signed operation
            messageSigner.signMessage(userOpHash, object : WebServiceCallback<SignOutput> {
                override fun success(output: SignOutput) {
                    userOp.signature = output.signature
                    CoroutineScope(Dispatchers.IO).launch {
                        try {
                            // This uses the same chainId and passkeyOptions as the create call, so
                            // the operation is sent on the chain it was built for.
                            val response = rpcSendUserOp(messageSigner.eoaAddress(), userOp, chainId, passkeyOptions)
                            withContext(Dispatchers.Main) {
                                val sendError = response.error
                                if (sendError != null) {
                                    sendCallback.failure(ErrorInfo(sendError.message, sendError.code))
                                } else {
                                    sendCallback.success(SignOutput(response.result))
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            withContext(Dispatchers.Main) {
                                sendCallback.failure(ErrorInfo(e.message ?: "", -1))
                            }
                        }
                    }
                }

                override fun failure(errMsg: ErrorInfo) {
                    sendCallback.failure(errMsg)
                }
            }, chainId)
        }
    }

    /**
     * Wraps one transaction in a list so that both overloads share the same checks and fee-mode
     * handling.
     */
    public suspend fun quickSendTransaction(transaction: String, feeMode: FeeMode, messageSigner: MessageSigner, sendCallback: WebServiceCallback<SignOutput>, chainId: Long?, passkeyOptions: PasskeyOptions? = null) {
        quickSendTransaction(listOf(transaction), feeMode, messageSigner, sendCallback, chainId, passkeyOptions)
    }


    /**
     * Submits an already-signed user operation. The result is the string the server returns for
     * the send.
     */
    public suspend fun rpcSendUserOp(eoaAddress: String, userOp: UserOp, chainId: Long?, passkeyOptions: PasskeyOptions? = null): JsonRpcResponse<String> {
        val accountConfig = AccountConfig(iAAProvider.apiName, iAAProvider.version, eoaAddress, AccountConfigOptions(passkeyOptions))
        val realChainId = chainId ?: ParticleNetwork.getChainId()
        // The third param sets skipSignatureEnhanced to true exactly when passkeyOptions is given.
        // For example, a passkey send sends {skipSignatureEnhanced: true}, and an EOA send sends
        // false.
        val request = JsonRpcRequest(
            realChainId,
            UUID.randomUUID().toString(),
            RPC_VERSION,
            BiconomyReqBodyMethod.particleAASendUserOp.value,
            listOf(accountConfig, userOp, mapOf("skipSignatureEnhanced" to (passkeyOptions != null)))
        )
        return biconomyApi.particleSendUserOp(request)
    }

    public fun enableAAMode() {
        ERC4337Utils.enable4337()
    }

    public fun disableAAMode() {
        ERC4337Utils.disable4337()
    }

    /**
     * Looks up the account through ERC4337Utils. passkeyOptions is passed on under the
     * passKeyOptions parameter name.
     */
    public suspend fun getSmartAccount(eosAddress: String, passkeyOptions: PasskeyOptions? = null): SmartAccountInfo? {
        return ERC4337Utils.getSmartAccount(eosAddress, passKeyOptions = passkeyOptions)
    }

    public fun getSmartAccountSync(eosAddress: String, passkeyOptions: PasskeyOptions? = null): SmartAccountInfo? {
        return ERC4337Utils.getSmartAccountSync(eosAddress, passKeyOptions = passkeyOptions)
    }

    public fun getSmartAccountByAAAddressSync(aaAddress: String): SmartAccountInfo? {
        return ERC4337Utils.getSmartAccountByAAAddressSync(aaAddress)
    }

    public fun deleteSmartAccountByAAAddressSync(aaAddress: String) {
        ERC4337Utils.deleteSmartAccountByAAAddressSync(aaAddress)
    }

    /**
     * Takes the provider name, chain and version explicitly instead of reading them from the
     * current provider and network.
     */
    public fun getSmartAccountSync(eoaAddress: String, apiName: String, chainId: Long, version: String, passkeyOptions: PasskeyOptions? = null): SmartAccountInfo? {
        return ERC4337Utils.getSmartAccountSync(eoaAddress, apiName, chainId, version, passKeyOptions = passkeyOptions)
    }

    public suspend fun getSmartAccounts(eosAddresses: List<String>, passkeyOptions: PasskeyOptions? = null): List<SmartAccountInfo> {
        return ERC4337Utils.getSmartAccounts(eosAddresses, passkeyOptions)
    }

    public suspend fun getAllProvidersSmartAccounts(eosAddresses: List<String>, iAAProviders: List<IAAProvider>, passkeyOptions: PasskeyOptions? = null): List<SmartAccountInfo> {
        return ERC4337Utils.getAllProvidersSmartAccounts(eosAddresses, iAAProviders, passkeyOptions)
    }

    /**
     * The check comes from the isSupportedERC4337 extension on ChainInfo.
     */
    public fun isSupportChainInfo(chainInfo: ChainInfo): Boolean {
        return chainInfo.isSupportedERC4337
    }

    /**
     * Returns the chain list that the ChainInfo.supportedERC437Chains extension provides.
     */
    public fun getSupportChainInfos(): List<ChainInfo> {
        return ChainInfo.supportedERC437Chains
    }

    public fun isAAModeEnable(): Boolean {
        return ERC4337Utils.is4337Enabled()
    }

    /**
     * Always uses the current network chain and provider, with no chainId parameter. With
     * passkeyOptions, the address is derived from its credentialId, and a null credentialId throws
     * NullPointerException. The EOA address is ignored in that case.
     */
    public fun getSmartAddress(eosAddress: String, passkeyOptions: PasskeyOptions? = null): String? {
        return if (passkeyOptions != null) {
            ERC4337Utils.getSmartAddressPassKey(passkeyOptions.credentialId!!, iAAProvider.apiName, ParticleNetwork.getChainId(), iAAProvider.version)
        } else {
            ERC4337Utils.getSmartAddress(eosAddress, iAAProvider.apiName, ParticleNetwork.getChainId(), iAAProvider.version)
        }
    }

    /**
     * Keeps only to, value and data from each transaction, in that insertion order, and drops
     * every other field. For example, a legacy transaction with to 0xab, value 0x0 and data 0x
     * becomes {to=0xab, value=0x0, data=0x}.
     */
    private fun processTrans(trans: List<EVMTransaction>): List<Map<String, String>> {
        val processedList = mutableListOf<Map<String, String>>()
        for (item in trans) {
            val transDatas = linkedMapOf<String, String>()
            when (item) {
                is LegacyTransactionData -> {
                    // A null to, value or data throws NullPointerException. That exception reaches
                    // rpcCreateUserOp's caller, and quickSendTransaction's catch reports it as a
                    // failure with code -1.
                    transDatas["to"] = item.to!!
                    transDatas["value"] = item.value!!
                    transDatas["data"] = item.data!!
                }

                else -> {
                    // Every non-legacy transaction is cast to EIP1559TransactionData, so any other
                    // EVMTransaction type throws ClassCastException here.
                    item as EIP1559TransactionData
                    transDatas["to"] = item.to!!
                    transDatas["value"] = item.value!!
                    transDatas["data"] = item.data!!
                }
            }
            processedList.add(transDatas)
        }
        return processedList
    }

}
