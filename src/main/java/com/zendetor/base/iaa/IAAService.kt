/*
 * Declares one facade for account-abstraction work: looking up smart accounts for EOA addresses,
 * checking chain support, switching AA mode, and quoting, building, signing and sending user
 * operations. Blocking and suspend variants sit side by side, and the suspend ones must be called
 * from a coroutine. Sending flows take a FeeMode for fee payment and a MessageSigner for signing.
 * Many calls accept optional chainId and passkeyOptions values that default to null.
 */
package com.zendetor.base.iaa

import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.base.data.PasskeyOptions
import com.zendetor.base.data.PasskeyVerifyData
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.UserOp
import com.zendetor.base.data.VerifyingPaymasterToken
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.model.JsonRpcResponse
import com.zendetor.base.model.SmartAccountInfo

import kotlin.jvm.Throws

import network.particle.chains.ChainInfo

import org.json.JSONException

/***
 * 所有AA IAAService接口门面类
 */
interface IAAService {

    /**
     * Non-suspending counterpart of getSmartAccount; the nullable result means callers must handle
     * a missing account.
     */
    fun getSmartAccountSync(eosAddress: String, passkeyOptions: PasskeyOptions? = null): SmartAccountInfo?

    suspend fun getSmartAccount(eosAddress: String, passkeyOptions: PasskeyOptions? = null): SmartAccountInfo?

    suspend fun getSmartAccounts(
        eosAddresses: List<String>,
        passkeyOptions: PasskeyOptions? = null
    ): List<SmartAccountInfo?>

    /**
     * Overload that sets apiName, chainId and version explicitly, and only passkeyOptions has a
     * default.
     */
    fun getSmartAccountSync(
        eoaAddress: String,
        apiName: String,
        chainId: Long,
        version: String,
        passkeyOptions: PasskeyOptions? = null
    ): SmartAccountInfo?

    fun getSmartAccountByAAAddressSync(eosAddress: String): SmartAccountInfo?

    fun deleteSmartAccountByAAAddressSync(eosAddress: String)

    /**
     * Elements are nullable, so any address in the list may come back without an account.
     */
    suspend fun getAllProvidersSmartAccounts(
        eosAddresses: List<String>,
        passkeyOptions: PasskeyOptions? = null
    ): List<SmartAccountInfo?>

    /**
     * Returns just the address string, which may be null, not the full account info.
     */
    fun getSmartAddress(eosAddress: String, passkeyOptions: PasskeyOptions? = null): String?

    suspend fun isDeploy(eoaAddress: String, passkeyOptions: PasskeyOptions? = null): Boolean

    fun getSupportChainInfos(): List<ChainInfo>

    fun isSupportChainInfo(chainInfo: ChainInfo): Boolean

    /**
     * Paired switches for the state that isAAModeEnable reads back.
     */
    fun enableAAMode()
    fun disableAAMode()
    fun isAAModeEnable(): Boolean

    val iAAProvider: IAAProvider

    suspend fun deployWalletContract(
        messageSigner: MessageSigner,
        feeMode: FeeMode,
    )

    /**
     * Batch lookup returning the raw JsonRpcResponse; chainId, iAAProviders and passkeyOptions may
     * all be left out.
     */
    suspend fun rpcGetSmartAccount(
        addresses: List<String>,
        chainId: Long? = null,
        iAAProviders: List<IAAProvider>? = null,
        passkeyOptions: PasskeyOptions? = null
    ): JsonRpcResponse<List<SmartAccountInfo>>

    suspend fun rpcSendUserOp(
        eoaAddress: String, userOp: UserOp,
        chainId: Long? = null,
        passkeyOptions: PasskeyOptions? = null
    ): JsonRpcResponse<String>

    @Throws(JSONException::class)
    suspend fun rpcGetFeeQuotes(
        eoaAddress: String, transactions: List<String>, chainId: Long? = null,
        passkeyOptions: PasskeyOptions? = null
    ): JsonRpcResponse<FeeQuotesResult>

    /**
     * feeModeToken has no default, so every caller must pass it, even as null.
     */
    suspend fun rpcCreateUserOp(
        eoaAddress: String, transactions: List<String>? = null,
        feeModeToken: FeeModeToken?,
        chainId: Long? = null,
        passkeyOptions: PasskeyOptions? = null
    ): JsonRpcResponse<VerifyingPaymasterToken>

    /**
     * Reports the outcome through sendCallback rather than a return value; transactions holds one
     * string per transaction.
     */
    suspend fun quickSendTransaction(
        transactions: List<String>,
        feeMode: FeeMode,
        messageSigner: MessageSigner,
        sendCallback: WebServiceCallback<SignOutput>,
        chainId: Long? = null,
        passkeyOptions: PasskeyOptions? = null
    )

    /**
     * Overload taking a single transaction string.
     */
    suspend fun quickSendTransaction(
        transactions: String,
        feeMode: FeeMode,
        messageSigner: MessageSigner,
        sendCallback: WebServiceCallback<SignOutput>,
        chainId: Long? = null,
        passkeyOptions: PasskeyOptions? = null
    )

    /**
     * Unlike the other rpc calls, chainId comes after passkeyOptions here and in
     * rpcGetGetWebAuthSignature.
     */
    suspend fun rpcGetSmartAccountSignature(
        eoaAddress: String, signature: String,
        passkeyVerifyData: PasskeyVerifyData,
        passkeyOptions: PasskeyOptions? = null,
        chainId: Long? = null
    ): JsonRpcResponse<String>

    suspend fun rpcGetGetWebAuthSignature(
        eoaAddress: String, signature: String,
        passkeyVerifyData: PasskeyVerifyData,
        passkeyOptions: PasskeyOptions? = null,
        chainId: Long? = null
    ): JsonRpcResponse<String>
}
