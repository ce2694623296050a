/*
 * Connects and signs for passkey-backed smart (AA) accounts through the Android Credential
 * Manager. Connecting either registers a new passkey or asserts an existing one, then asks the
 * shared AA service for the smart account address derived from the credential id and public key.
 * Connection state is not held here: every check reads the AA service's stored smart account
 * record for an AA address. Message signing turns a hash of the message into a WebAuthn challenge
 * and has the AA service turn the returned assertion into a smart account signature. Transactions
 * are sent by the AA service, which calls back into signMessage for each signature it needs.
 */
package com.zendetor.passkey

import android.content.Context
import android.util.Log

import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.CreateCredentialException

import com.alvalix.common.ConnectCallback
import com.alvalix.common.ConnectConfig
import com.alvalix.common.DisconnectCallback
import com.alvalix.common.IConnectAdapter
import com.alvalix.common.RequestCallback
import com.alvalix.common.SignAllCallback
import com.alvalix.common.SignCallback
import com.alvalix.common.TransactionCallback
import com.alvalix.common.eip4361.Eip4361Message
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.alvalix.common.model.WalletReadyState
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.PasskeyOptions
import com.zendetor.base.data.PasskeyVerifyData
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.iaa.FeeMode
import com.zendetor.base.iaa.MessageSigner
import com.zendetor.base.iaa.SignerType
import com.zendetor.base.model.ChainType
import com.zendetor.base.model.SmartAccountInfo
import com.zendetor.base.utils.Constants
import com.zendetor.passkey.data.CredentialResponse
import com.zendetor.passkey.data.PasskeyRequest
import com.zendetor.passkey.data.PasskeySignRequest
import com.zendetor.passkey.utils.EthersUtils
import com.zendetor.passkey.utils.PasskeyUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils

import org.p2p.solanaj.core.ITransactionData
import com.zendetor.base.utils.Base64Utils
import org.web3j.utils.Numeric

/**
 * Adapter whose rpId is placed into every registration and assertion request JSON it builds, so
 * passkeys it creates and asks for are bound to that relying party id.
 */
class PasskeyAdapter(val rpId: String) : IConnectAdapter {
    /**
     * Background work for connect, disconnect and signing runs here on the IO dispatcher; the
     * SupervisorJob keeps the scope alive when one launched job fails.
     */
    private var passkeyScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    override val name: String = "Passkey"
    override val icon: String = "https://static.wallet.example/wallet-icons/Passkey.png"
    override val readyState: WalletReadyState = WalletReadyState.Loadable
    override val url: String = "https://wallet.example"
    override val supportChains: List<ChainType> = listOf(ChainType.EVM)

    /**
     * Always empty; whether an address is connected comes from the AA service's stored records
     * instead.
     */
    override val accounts: List<Account> = listOf()
    /**
     * Built from the application context once; each create or get call passes the caller's
     * activity context so the system can show its prompt.
     */
    private var credentialManager: CredentialManager = CredentialManager.create(Utils.getApp())

    /**
     * Throws at once, before any prompt, when config is null or the AA provider does not list
     * PASSKEY among its signers; later failures arrive through callback.onError on the main
     * thread.
     */
    override fun <T : ConnectConfig> connect(config: T?, callback: ConnectCallback) {
        if (config == null) {
            throw RuntimeException("config cannot be null, ConnectConfigCreate or ConnectConfigLogin")
        }
        // The exception message reports the chain ids the current provider supports.
        if (!ParticleNetwork.getAAService().iAAProvider.supportedSigners()
                .contains(SignerType.PASSKEY)
        ) {
            throw RuntimeException("Passkey is not support ${ParticleNetwork.getAAService().iAAProvider.getSupportedChainIds()}")
        }
        if (config is ConnectConfigCreate) {
            passkeyScope.launch {
                // The registration request uses a fresh random challenge, the adapter's rpId, an
                // encoded user id and config.name as the account name.
                val request = CreatePublicKeyCredentialRequest(
                    PasskeyRequest.create(
                        PasskeyUtils.randomChallenge(),
                        rpId,
                        PasskeyUtils.getEncodedUserId(),
                        config.name,
                    ).toJson()
                )
                try {
                    val act = config.activityContext
                    val result =
                        credentialManager.createCredential(act, request) as CreatePublicKeyCredentialResponse
                    Log.i("PasskeyLog", "response.registrationResponseJson:" + result.registrationResponseJson)
                    // The registration JSON is parsed only for rawId and response.publicKey, which
                    // together identify the smart account.
                    val credentialResponse = GsonUtils.fromJson(
                        result.registrationResponseJson, CredentialResponse::class.java
                    )
                    val rawId = credentialResponse.rawId
                    val publicKey: String = credentialResponse.response.publicKey
                    // The rawId-to-public-key mapping is stored before the account lookup and
                    // removed after it; if the lookup throws, removal is skipped and the entry
                    // stays.
                    PasskeyUtils.saveRID2PublicKey(rawId, publicKey)

                    // Every lookup in this class passes the zero address as owner, so the account
                    // is keyed by the passkey alone.
                    val info = ParticleNetwork.getAAService().getSmartAccount(
                        Constants.NATIVE_ADDRESS_ZERO,
                        PasskeyOptions(
                            rawId,
                            publicKey
                        )
                    )
                    // A null info or address throws NullPointerException here, which the generic
                    // catch reports as ConnectError.System.
                    val address = info?.smartAccountAddress!!
                    Log.i("PasskeyLog", "server smartAccountAddress:$address")
                    // Logging only: this synchronous local lookup with rawId alone has no effect
                    // on the result.
                    Log.i(
                        "PasskeyLog", "local smartAccount:${
                            ParticleNetwork.getAAService().getSmartAccountSync(
                                Constants.NATIVE_ADDRESS_ZERO,
                                PasskeyOptions(rawId)
                            )
                        }"
                    )

                    PasskeyUtils.removeRID(rawId)

                    // Connect results are delivered on the main thread.
                    withContext(Dispatchers.Main) {
                        callback.onConnected(Account(address))
                    }
                } catch (e: CreateCredentialException) {
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        callback.onError(ConnectError.System(e))
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        callback.onError(ConnectError.System(e))
                    }
                }
            }
        } else if (config is ConnectConfigLogin) {
            // Passkey login
            passkeyScope.launch {
                // Login uses an assertion rather than a registration; its request is built from
                // rpId alone.
                val getPublicKeyCredentialOption =
                    GetPublicKeyCredentialOption(
                        PasskeySignRequest.create(
                            rpId
                        ).toJson()
                    )
                try {
                    val act = config.activityContext
                    val request = GetCredentialRequest(
                        listOf(
                            getPublicKeyCredentialOption
                        )
                    )
                    val credentialResponse = credentialManager.getCredential(
                        act, request
                    )
                    // Only a PublicKeyCredential result continues to the account lookup.
                    val credential = credentialResponse.credential
                    if (credential is PublicKeyCredential) {
                        Log.i("PasskeyLog", credential.authenticationResponseJson)
                        val res = GsonUtils.fromJson(
                            credential.authenticationResponseJson,
                            CredentialResponse::class.java
                        )
                        val rawID = res.rawId
                        // Reads the public key saved by an earlier registration for this rawId; it
                        // can be null, which the removal check below relies on.
                        val publicKey = PasskeyUtils.getPublicKeyByRID(rawID)
                        Log.i(
                            "PasskeyLog", "rawId: " + rawID + ", publicKey: " + publicKey
                        )

                        // The address is resolved from rawID and the possibly null publicKey and
                        // must be non-null, otherwise the catch reports an error.
                        val address = ParticleNetwork.getAAService().getSmartAccount(
                            Constants.NATIVE_ADDRESS_ZERO,
                            PasskeyOptions(
                                rawID, publicKey
                            )
                        )?.smartAccountAddress!!
                        Log.i(
                            "PasskeyLog", "smartAccountAddress:$address"
                        )
                        withContext(Dispatchers.Main) {
                            callback.onConnected(Account(address))
                        }
                        // The stored mapping is cleared only when one was found, and only after
                        // the callback has been queued.
                        if (publicKey != null) {
                            PasskeyUtils.removeRID(rawID)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        callback.onError(ConnectError.System(e))
                    }
                }
            }
        }
    }

    /**
     * Deletes the stored smart account record for aaAddress on the IO scope, then reports on the
     * main thread; connected reads the same records.
     */
    override fun disconnect(aaAddress: String, callback: DisconnectCallback) {
        passkeyScope.launch {
            ParticleNetwork.getAAService().deleteSmartAccountByAAAddressSync(aaAddress)
            withContext(Dispatchers.Main) {
                callback.onDisconnected()
            }
        }
    }

    /**
     * True exactly when the AA service holds a stored smart account record for aaAddress.
     */
    override fun connected(aaAddress: String): Boolean =
        ParticleNetwork.getAAService().getSmartAccountByAAAddressSync(aaAddress) != null

    fun getSmartAccount(aaAddress: String): SmartAccountInfo? =
        ParticleNetwork.getAAService().getSmartAccountByAAAddressSync(aaAddress)

    /**
     * Rebuilds the credential id and public key pair from the stored record, or returns null when
     * aaAddress has no record.
     */
    fun getPasskeyOptions(aaAddress: String): PasskeyOptions? {
        val smartAccountInfo =
            ParticleNetwork.getAAService().getSmartAccountByAAAddressSync(aaAddress)
        return if (smartAccountInfo != null) PasskeyOptions(
            smartAccountInfo.passkeyCredentialId, smartAccountInfo.passkeyPublicKey
        ) else null
    }

    /**
     * Works only for a connected address while AA mode is on; otherwise it reports
     * UnConnectedWallet or UnSupportMethod and returns without sending.
     */
    override fun signAndSendTransaction(
        aaAddress: String,
        transaction: String,
        feeMode: FeeMode,
        callback: TransactionCallback,
        chainId: Long?,
        activityContext: Context?
    ) {
        if (!connected(aaAddress)) {
            callback.onError(ConnectError.UnConnectedWallet())
            return
        }
        // Safe to force-unwrap: connected just confirmed a record exists for aaAddress.
        val smartAccountInfo = getSmartAccount(aaAddress)!!
        val passkeyOptions = PasskeyOptions(
            smartAccountInfo.passkeyCredentialId,
            smartAccountInfo.passkeyPublicKey
        )
        // iAAService is checked for null before getAAService is called on it.
        if (ParticleNetwork.iAAService != null && ParticleNetwork.getAAService().isAAModeEnable()) {
            CoroutineScope(Dispatchers.IO).launch {
                val iaaService = ParticleNetwork.getAAService()
                // Bridges the AA service's signer interface to this adapter's passkey signMessage,
                // so each signature the service requests triggers a passkey prompt in
                // activityContext.
                val messageSigner = object : MessageSigner {
                    override fun signMessage(
                        message: String, callback: WebServiceCallback<SignOutput>, chainId: Long?
                    ) {
                        signMessage(aaAddress, message, object : SignCallback {
                            override fun onSigned(signature: String) {
                                callback.success(SignOutput(signature));
                            }

                            override fun onError(error: ConnectError) {
                                // A passkey signing error is converted into ErrorInfo with the
                                // same message and code.
                                callback.failure(ErrorInfo(error.message, error.code));
                            }
                        }, chainId, activityContext)
                    }

                    // Reports the zero address as owner, matching the zero address used for every
                    // account lookup in this class.
                    override fun eoaAddress(): String {
                        return Constants.NATIVE_ADDRESS_ZERO
                    }
                }
                val webCallback = object : WebServiceCallback<SignOutput> {
                    override fun success(output: SignOutput) {
                        // The signature field of the service output is what is passed to
                        // onTransaction and must be non-null.
                        callback.onTransaction(output.signature!!);
                    }

                    override fun failure(errMsg: ErrorInfo) {
                        // Service failures come back to the caller as ConnectError.Custom carrying
                        // the service's code and message.
                        callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
                    }
                }
                // passkeyOptions tells the service which passkey account is sending; the signer
                // above produces the signatures.
                iaaService.quickSendTransaction(
                    transaction,
                    feeMode,
                    messageSigner,
                    webCallback,
                    chainId,
                    passkeyOptions
                )
            }
        } else {
            callback.onError(ConnectError.UnSupportMethod())
        }
    }

    override fun signTransaction(
        publicAddress: String,
        transaction: ITransactionData,
        callback: SignCallback,
        chainId: Long?,
    ) {
        // Raw transaction signing is not offered for passkey accounts.
        callback.onError(ConnectError.UnSupportMethod())
    }

    override fun signTransaction(
        publicAddress: String,
        transaction: String,
        callback: SignCallback,
        chainId: Long?,
    ) {
        // Raw transaction signing is not offered for passkey accounts.
        callback.onError(ConnectError.UnSupportMethod())
    }

    override fun verify(
        publicAddress: String,
        signedMessage: String,
        originalMessage: String,
    ): Boolean {
        // A passkey account signs as its smart account, which can't be checked here; no signature
        // is reported valid.
        return false
    }

    override fun signAllTransactions(
        publicAddress: String,
        transactions: List<ITransactionData>,
        callback: SignAllCallback,
        chainId: Long?,
    ) {
        // Batch signing of transaction objects is not offered for passkey accounts.
        callback.onError(ConnectError.UnSupportMethod())
    }

    override fun signAllTransactions(
        publicAddress: String,
        transactions: Array<String>,
        callback: SignAllCallback,
        chainId: Long?,
    ) {
        if (ParticleNetwork.isEvmChain()) {
            callback.onError(ConnectError.UnSupportMethod())
        }
    }

    /**
     * Signs message with the stored passkey of aaAddress and reports the smart account signature
     * that the AA service builds from the assertion.
     */
    override fun signMessage(
        aaAddress: String,
        message: String,
        callback: SignCallback,
        chainId: Long?,
        activityContext: Context?
    ) {
        if (!connected(aaAddress)) {
            callback.onError(ConnectError.UnConnectedWallet())
            return
        }
        val smartAccountInfo = getSmartAccount(aaAddress)!!;
        // An optional 0x prefix is removed before hashing, so "0xabcd" and "abcd" are hashed the
        // same way.
        val originMessage = Numeric.cleanHexPrefix(message)
        val bytesData = EthersUtils.hashPersonalMessage(originMessage)
        // The hash becomes the WebAuthn challenge in the encoding Base64Utils.encodePassKey
        // produces, so the assertion commits to exactly this message.
        val hashMessage = Base64Utils.encodePassKey(bytesData)
        passkeyScope.launch {
            val getPublicKeyCredentialOption =
                GetPublicKeyCredentialOption(
                    PasskeySignRequest.create(
                        rpId, hashMessage, smartAccountInfo.passkeyCredentialId
                    ).toJson()
                )
            try {
                val request = GetCredentialRequest(
                    listOf(
                        getPublicKeyCredentialOption
                    )
                )
                // activityContext must be non-null; a null one throws here and is reported through
                // onError.
                val credentialResponse = credentialManager.getCredential(
                    activityContext!!, request
                )
                val credential = credentialResponse.credential
                if (credential is PublicKeyCredential) {
                    Log.i("PasskeyLog", credential.authenticationResponseJson)
                    val res = GsonUtils.fromJson(
                        credential.authenticationResponseJson,
                        CredentialResponse::class.java
                    );
                    // The public key comes from a fresh lookup after the prompt; if the record was
                    // deleted meanwhile, the force-unwrap throws and reaches onError.
                    val latestSmartAccountInfo = getSmartAccount(aaAddress)!!;
                    val publicKey = latestSmartAccountInfo.passkeyPublicKey
                    val authenticatorData = res.response.authenticatorData
                    val clientDataJSON = res.response.clientDataJSON
                    val signatureData = res.response.signature
                    val iaaService = ParticleNetwork.getAAService()
                    // The AA service combines the raw assertion signature with authenticatorData
                    // and clientDataJSON into the smart account signature; only the public key is
                    // passed, with a null credential id.
                    val signature = iaaService.rpcGetSmartAccountSignature(
                        Constants.NATIVE_ADDRESS_ZERO,
                        signatureData,
                        PasskeyVerifyData(authenticatorData, clientDataJSON),
                        PasskeyOptions(null, publicKey)
                    )
                    // The result must be non-null; callbacks in this method run on the IO
                    // dispatcher, not the main thread.
                    callback.onSigned(signature.result!!)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure, including a cancelled prompt or a null result, is reported as
                // ConnectError.System.
                callback.onError(ConnectError.System(e))
            }
        }
    }

    /**
     * Follows the same challenge and assertion steps as signMessage, but asks the AA service for a
     * WebAuthn signature instead of a smart account signature.
     */
    fun signMessageForUniversal(
        aaAddress: String, message: String, callback: SignCallback, activityContext: Context?
    ) {
        if (!connected(aaAddress)) {
            callback.onError(ConnectError.UnConnectedWallet())
            return
        }
        val smartAccountInfo = getSmartAccount(aaAddress)!!;
        // An optional 0x prefix is removed before hashing, so both forms of the same hex hash
        // alike.
        val originMessage = Numeric.cleanHexPrefix(message)
        val bytesData = EthersUtils.hashPersonalMessage(originMessage)
        val hashMessage = Base64Utils.encodePassKey(bytesData)
        passkeyScope.launch {
            val getPublicKeyCredentialOption =
                GetPublicKeyCredentialOption(
                    PasskeySignRequest.create(
                        rpId, hashMessage, smartAccountInfo.passkeyCredentialId
                    ).toJson()
                )
            try {
                val request = GetCredentialRequest(
                    listOf(
                        getPublicKeyCredentialOption
                    )
                )

                // A null activityContext throws here and is reported through onError.
                val credentialResponse = credentialManager.getCredential(
                    activityContext!!, request
                )
                val credential = credentialResponse.credential
                if (credential is PublicKeyCredential) {
                    val res = GsonUtils.fromJson(
                        credential.authenticationResponseJson,
                        CredentialResponse::class.java
                    );
                    // The public key comes from a fresh lookup after the prompt; a missing record
                    // makes the force-unwrap throw into onError.
                    val latestSmartAccountInfo = getSmartAccount(aaAddress)!!;
                    val publicKey = latestSmartAccountInfo.passkeyPublicKey
                    val authenticatorData = res.response.authenticatorData
                    val clientDataJSON = res.response.clientDataJSON
                    val signatureData = res.response.signature
                    val iaaService = ParticleNetwork.getAAService()
                    // Differs from signMessage only in this call: the same assertion parts go to
                    // the WebAuthn signature RPC.
                    val signature = iaaService.rpcGetGetWebAuthSignature(
                        Constants.NATIVE_ADDRESS_ZERO,
                        signatureData,
                        PasskeyVerifyData(authenticatorData, clientDataJSON),
                        PasskeyOptions(null, publicKey)
                    )
                    // The result must be non-null; the callback runs on the IO dispatcher.
                    callback.onSigned(signature.result!!)
                }
            } catch (e: Exception) {
                // Failures, including a cancelled prompt, are reported as ConnectError.System.
                e.printStackTrace()
                callback.onError(ConnectError.System(e))
            }
        }
    }

    override fun signTypedData(
        publicAddress: String,
        data: String,
        callback: SignCallback,
        chainId: Long?,
    ) {
        // Typed data isn't signed with a passkey on any chain.
        callback.onError(ConnectError.UnSupportMethod())
    }

    override fun request(
        publicAddress: String,
        method: String,
        params: List<Any>,
        callback: RequestCallback
    ) {

    }

    override fun login(publicAddress: String, message: Eip4361Message, callback: SignCallback) {
    }

    override fun signAndSendTransaction(
        publicAddress: String,
        transaction: String,
        callback: TransactionCallback,
        chainId: Long?
    ) {

    }

    override fun signAndSendTransaction(
        publicAddress: String,
        transaction: ITransactionData,
        callback: TransactionCallback,
        chainId: Long?
    ) {
    }

}
