/*
 * Gives implementers of IAAService a ready-made body for each member shown here: every override
 * forwards its arguments to the matching function on AAServiceProvider and returns that result
 * unchanged. An implementing class therefore only has to supply iAAProvider. Nothing is stored
 * here, so the mode switches and account lookups all act on whatever AAServiceProvider holds.
 * Suspend members must be called from a coroutine, while the Sync variants run on the caller's
 * thread until AAServiceProvider returns. Some overrides accept passkeyOptions or other arguments
 * that the forwarded call does not receive.
 */
package com.zendetor.erc4337.aa

import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.base.data.PasskeyOptions
import com.zendetor.base.data.PasskeyVerifyData
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.UserOp
import com.zendetor.base.data.VerifyingPaymasterToken
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.iaa.FeeMode
import com.zendetor.base.iaa.FeeModeToken
import com.zendetor.base.iaa.IAAProvider
import com.zendetor.base.iaa.IAAService
import com.zendetor.base.iaa.MessageSigner
import com.zendetor.base.model.JsonRpcResponse
import com.zendetor.base.model.SmartAccountInfo

import network.particle.chains.ChainInfo

import org.json.JSONException

interface BaseAAService : IAAService {

    /**
     * The only member without a body, so it is what an implementing class must provide; none of
     * the forwarding methods below read it.
     */
    override val iAAProvider: IAAProvider

    override suspend fun deployWalletContract(messageSigner: MessageSigner, feeMode: FeeMode) {
        AAServiceProvider.deployWalletContract(messageSigner, feeMode)
    }

    /**
     * enableAAMode, disableAAMode and isAAModeEnable all reach the same AAServiceProvider, so any
     * implementation that keeps these defaults toggles and reads one shared target.
     */
    override fun enableAAMode() {
        AAServiceProvider.enableAAMode()
    }

    override fun disableAAMode() {
        AAServiceProvider.disableAAMode()
    }

    override fun isAAModeEnable(): Boolean {
        return AAServiceProvider.isAAModeEnable()
    }

    override fun isSupportChainInfo(chainInfo: ChainInfo): Boolean {
        return AAServiceProvider.isSupportChainInfo(chainInfo)
    }

    override fun deleteSmartAccountByAAAddressSync(eosAddress: String) {
        AAServiceProvider.deleteSmartAccountByAAAddressSync(eosAddress)
    }

    override suspend fun getAllProvidersSmartAccounts(
        eosAddresses: List<String>,
        passkeyOptions: PasskeyOptions?
    ): List<SmartAccountInfo?> {
        // Builds a fixed list of seven provider objects and passes it in this order instead of a
        // caller-chosen set; passkeyOptions is not forwarded, so the lookup goes by eosAddresses
        // and these providers alone.
        val bundles = listOf(
            BiconomyV1AAProvider,
            BiconomyV2AAProvider,
            SimpleV1AAProvider,
            SimpleV2AAProvider,
            CyberConnectAAProvider,
            LightAAProvider,
            XTERIOAAProvider,
        )
        return AAServiceProvider.getAllProvidersSmartAccounts(eosAddresses, bundles)
    }

    override suspend fun getSmartAccount(eosAddress: String, passkeyOptions: PasskeyOptions?): SmartAccountInfo? {
        return AAServiceProvider.getSmartAccount(eosAddress, passkeyOptions)
    }

    override suspend fun getSmartAccounts(
        eosAddresses: List<String>,
        passkeyOptions: PasskeyOptions?
    ): List<SmartAccountInfo?> {
        // Only eosAddresses is forwarded; passkeyOptions is dropped here, unlike getSmartAccount
        // above, which passes it on.
        return AAServiceProvider.getSmartAccounts(eosAddresses)
    }

    override fun getSmartAccountSync(eosAddress: String, passkeyOptions: PasskeyOptions?): SmartAccountInfo? {
        return AAServiceProvider.getSmartAccountSync(eosAddress, passkeyOptions)
    }

    override fun getSmartAccountByAAAddressSync(eosAddress: String): SmartAccountInfo? {
        return AAServiceProvider.getSmartAccountByAAAddressSync(eosAddress)
    }

    override fun getSmartAccountSync(
        eoaAddress: String,
        apiName: String,
        chainId: Long,
        version: String,
        passkeyOptions: PasskeyOptions?
    ): SmartAccountInfo? {
        return AAServiceProvider.getSmartAccountSync(eoaAddress, apiName, chainId, version, passkeyOptions)
    }

    override fun getSmartAddress(eosAddress: String, passkeyOptions: PasskeyOptions?): String? {
        return AAServiceProvider.getSmartAddress(eosAddress, passkeyOptions)
    }

    override fun getSupportChainInfos(): List<ChainInfo> {
        return AAServiceProvider.getSupportChainInfos()
    }

    override suspend fun isDeploy(eoaAddress: String, passkeyOptions: PasskeyOptions?): Boolean {
        // Only eoaAddress reaches AAServiceProvider.isDeploy, so passkeyOptions has no effect on
        // the answer from this default.
        return AAServiceProvider.isDeploy(eoaAddress)
    }

    /**
     * The outcome is reported through sendCallback rather than a return value; chainId and
     * passkeyOptions may be null and are handed on as they are, and this layer substitutes nothing
     * for a null.
     */
    override suspend fun quickSendTransaction(
        transaction: String,
        feeMode: FeeMode,
        messageSigner: MessageSigner,
        sendCallback: WebServiceCallback<SignOutput>,
        chainId: Long?,
        passkeyOptions: PasskeyOptions?
    ) {
        AAServiceProvider.quickSendTransaction(
            transaction,
            feeMode,
            messageSigner,
            sendCallback,
            chainId,
            passkeyOptions
        )
    }

    /**
     * Same forwarding as the single-transaction overload, for a list of transaction strings;
     * Kotlin picks the overload by whether a String or a List<String> is passed.
     */
    override suspend fun quickSendTransaction(
        transactions: List<String>,
        feeMode: FeeMode,
        messageSigner: MessageSigner,
        sendCallback: WebServiceCallback<SignOutput>,
        chainId: Long?,
        passkeyOptions: PasskeyOptions?
    ) {
        AAServiceProvider.quickSendTransaction(
            transactions,
            feeMode,
            messageSigner,
            sendCallback,
            chainId,
            passkeyOptions
        )
    }

    override suspend fun rpcCreateUserOp(
        eoaAddress: String,
        transactions: List<String>?,
        feeModeToken: FeeModeToken?,
        chainId: Long?,
        passkeyOptions: PasskeyOptions?
    ): JsonRpcResponse<VerifyingPaymasterToken> {
        // passkeyOptions is not forwarded; eoaAddress, the optional transactions list,
        // feeModeToken and chainId are, with nulls passed through unchanged.
        return AAServiceProvider.rpcCreateUserOp(eoaAddress, transactions, feeModeToken, chainId)
    }

    @Throws(JSONException::class)
    override suspend fun rpcGetFeeQuotes(
        eoaAddress: String,
        transactions: List<String>,
        chainId: Long?,
        passkeyOptions: PasskeyOptions?
    ): JsonRpcResponse<FeeQuotesResult> {
        return AAServiceProvider.rpcGetFeeQuotes(eoaAddress, transactions, chainId, passkeyOptions)
    }

    /**
     * passkeyOptions comes before chainId here, as in rpcGetSmartAccountSignature below, while the
     * other rpc methods take chainId before passkeyOptions.
     */
    override suspend fun rpcGetGetWebAuthSignature(
        eoaAddress: String,
        signature: String,
        passkeyVerifyData: PasskeyVerifyData,
        passkeyOptions: PasskeyOptions?,
        chainId: Long?
    ): JsonRpcResponse<String> {
        return AAServiceProvider.rpcGetGetWebAuthSignature(
            eoaAddress,
            signature,
            passkeyVerifyData,
            passkeyOptions,
            chainId
        )
    }

    override suspend fun rpcGetSmartAccount(
        eoaAddresses: List<String>,
        chainId: Long?,
        aaProviders: List<IAAProvider>?,
        passkeyOptions: PasskeyOptions?
    ): JsonRpcResponse<List<SmartAccountInfo>> {
        // aaProviders may be null and is forwarded as is, so this layer does not substitute the
        // seven-provider list used by getAllProvidersSmartAccounts.
        return AAServiceProvider.rpcGetSmartAccount(eoaAddresses, chainId, aaProviders, passkeyOptions)
    }

    override suspend fun rpcGetSmartAccountSignature(
        eoaAddress: String,
        signature: String,
        passkeyVerifyData: PasskeyVerifyData,
        passkeyOptions: PasskeyOptions?,
        chainId: Long?
    ): JsonRpcResponse<String> {
        return AAServiceProvider.rpcGetSmartAccountSignature(
            eoaAddress,
            signature,
            passkeyVerifyData,
            passkeyOptions,
            chainId
        )
    }

    override suspend fun rpcSendUserOp(
        eoaAddress: String,
        userOp: UserOp,
        chainId: Long?,
        passkeyOptions: PasskeyOptions?
    ): JsonRpcResponse<String> {
        // eoaAddress, userOp and chainId are forwarded; passkeyOptions is not.
        return AAServiceProvider.rpcSendUserOp(eoaAddress, userOp, chainId)
    }

}
