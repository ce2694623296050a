/*
 * Adapts the AuthCore login and signing service to the IConnectAdapter and IParticleConnectAdapter
 * interfaces, so one object can log a user in, sign messages and transactions, and run JSON-RPC
 * requests. Each method forwards to AuthCore or to its evm or solana members, then turns their
 * success and failure callbacks into the adapter's callback types. Failures usually become
 * ConnectError.Custom with the same code and message. Two global settings steer the work:
 * ConnectManager.chainType picks which of the user's wallets is reported as the Account, while
 * ParticleNetwork.isEvmChain() picks the EVM or Solana path for signing and requests. The adapter
 * holds no state of its own; accounts, userInfo and connection status are read from AuthCore on
 * each call.
 */
package auth.core.adapter

import android.content.Context
import android.text.TextUtils

import com.alvalix.common.ConnectCallback
import com.alvalix.common.ConnectConfig
import com.alvalix.common.ConnectManager
import com.alvalix.common.DisconnectCallback
import com.alvalix.common.IConnectAdapter
import com.alvalix.common.IParticleConnectAdapter
import com.alvalix.common.RequestCallback
import com.alvalix.common.SignAllCallback
import com.alvalix.common.SignCallback
import com.alvalix.common.TransactionCallback
import com.alvalix.common.eip4361.Eip4361Message
import com.alvalix.common.eip4361.Web3jSignatureVerifier
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.alvalix.common.model.WalletReadyState
import com.alvalix.common.utils.AddressUtils
import com.alvalix.common.utils.ConnectScope
import com.zendetor.auth.AuthCore
import com.zendetor.auth.AuthCore.evm
import com.zendetor.auth.AuthCore.solana
import com.zendetor.auth.data.AuthCoreServiceCallback
import com.zendetor.auth.data.AuthCoreSignCallback
import com.zendetor.auth.data.MasterPwdServiceCallback
import com.zendetor.auth.data.SyncUserInfoStatus
import com.zendetor.auth.data.req.LoginReq
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.SignAllOutput
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.iaa.FeeMode
import com.zendetor.base.model.ChainType
import com.zendetor.base.model.CodeReq
import com.zendetor.base.model.EVMTransaction
import com.zendetor.base.model.EVMTransactionUtil
import com.zendetor.base.model.LoginPrompt
import com.zendetor.base.model.LoginType
import com.zendetor.base.model.Result1Callback
import com.zendetor.base.model.ResultCallback
import com.zendetor.base.model.SupportLoginType
import com.zendetor.base.model.UserInfo
import com.zendetor.base.utils.Base58Utils
import com.zendetor.base.utils.HexUtils
import com.zendetor.auth.data.req.JsonRpcRequest

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import network.particle.chains.ChainInfo

import org.p2p.solanaj.core.ITransactionData
import org.p2p.solanaj.utils.TweetNaclFast
import com.zendetor.base.utils.Base64Utils

/**
 * Of the methods shown, only verify reads its publicAddress argument, and none reads chainId or
 * activityContext; the account that signs is whichever user AuthCore has logged in.
 */
class AuthCoreAdapter: IConnectAdapter, IParticleConnectAdapter {
    override val name: String = "AuthCore"
    /**
     * icon and url go into every Account this adapter builds, with the icon as the only element of
     * that Account's icon list.
     */
    override val icon: String = "https://static.wallet.example/wallet-icons/icon.png"
    override val url: String = "https://wallet.example"
    /**
     * Only request checks this list, comparing it against ConnectManager.chainType.
     */
    override val supportChains: List<ChainType> = listOf(
            ChainType.EVM, ChainType.Solana
    )
    override val readyState: WalletReadyState = WalletReadyState.Loadable

    /**
     * Computed again on every read, so it follows AuthCore's current user and the current
     * ConnectManager.chainType. Only wallets whose chainName equals chainType.value are kept; the
     * list is empty when no user is logged in or when no wallet matches.
     */
    override val accounts: List<Account> get() {
        val userInfo = AuthCore.userInfo
        return if (userInfo != null) {
            userInfo.wallets.filter { it.chainName == ConnectManager.chainType.value }.map {
                Account(it.publicAddress, name, url, null, listOf(icon))
            }
        } else {
            listOf()
        }
    }

    /**
     * Picks a login flow from the runtime type of config, and each flow reports through the same
     * callback. On success the output argument is ignored: the account is read back from
     * AuthCore.userInfo and filtered by chain type, as in accounts.
     */
    override fun <T : ConnectConfig> connect(config: T?, callback: ConnectCallback) {
        if (config == null) {
            // A null config opens the interactive login with the EMAIL type, an empty account
            // string, every SupportLoginType value, no prompt and no page config.
            AuthCore.connect(
                LoginType.EMAIL,
                "",
                SupportLoginType.values().toList(),
                LoginPrompt.None,
                null,
                object : AuthCoreServiceCallback<UserInfo> {
                    override fun success(output: UserInfo) {
                        // first takes the first wallet whose chainName matches the current chain
                        // type and wraps its address in an Account built from this adapter's name,
                        // url and icon.
                        callback.onConnected(AuthCore.userInfo!!.wallets.first { it.chainName == ConnectManager.chainType.value }.run {
                            Account(publicAddress, name, url, null, listOf(icon))
                        })
                    }

                    override fun failure(errMsg: ErrorInfo) {
                        // The AuthCore error code and message are carried over unchanged; every
                        // failure handler in connect maps them this way.
                        callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
                    }

                })
            // Without this return, the when below would run as well.
            return
        }
        when(config) {
            is ConnectConfigJWT -> {
                // The token is handed to AuthCore as is; this branch makes no check of its own.
                AuthCore.connect(config.jwt, object : AuthCoreServiceCallback<UserInfo> {
                    override fun success(output: UserInfo) {
                        callback.onConnected(AuthCore.userInfo!!.wallets.first { it.chainName == ConnectManager.chainType.value }.run {
                            Account(publicAddress, name, url, null, listOf(icon))
                        })
                    }

                    override fun failure(errMsg: ErrorInfo) {
                        callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
                    }

                })
            }
            is ConnectConfigPhone -> {
                // TextUtils.isEmpty is true for both null and "", so the direct login below runs
                // only when both phone and code are present. For example, a phone with an empty
                // code opens the login page with that phone filled in, using the config's login
                // types, prompt and page config.
                if (TextUtils.isEmpty(config.phone) || TextUtils.isEmpty(config.code)) {
                    AuthCore.connect(
                        LoginType.PHONE,
                        config.phone,
                        config.supportLoginTypes,
                        config.prompt,
                        config.loginPageConfig,
                        object : AuthCoreServiceCallback<UserInfo> {
                            override fun success(output: UserInfo) {
                                callback.onConnected(AuthCore.userInfo!!.wallets.first { it.chainName == ConnectManager.chainType.value }.run {
                                    Account(
                                        publicAddress,
                                        name,
                                        url,
                                        null,
                                        listOf(icon)
                                    )
                                })
                            }

                            override fun failure(errMsg: ErrorInfo) {
                                callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
                            }

                        })
                    // Ends the method so the direct code login below is not also started with a
                    // missing value.
                    return
                }
                // Both values are present, so AuthCore receives the phone and verification code in
                // a LoginReq and no login page is shown.
                AuthCore.connect(LoginReq(phone = config.phone, code = config.code), object : AuthCoreServiceCallback<UserInfo> {
                    override fun success(output: UserInfo) {
                        callback.onConnected(AuthCore.userInfo!!.wallets.first { it.chainName == ConnectManager.chainType.value }.run {
                            Account(publicAddress, name, url, null, listOf(icon))
                        })
                    }

                    override fun failure(errMsg: ErrorInfo) {
                        callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
                    }

                })
            }
            is ConnectConfigEmail -> {
                // Same rule as the phone branch: a missing email or code falls back to the
                // interactive EMAIL login, with the email filled in when it is given.
                if (TextUtils.isEmpty(config.email) || TextUtils.isEmpty(config.code)) {
                    AuthCore.connect(
                        LoginType.EMAIL,
                        config.email,
                        config.supportLoginTypes,
                        config.prompt,
                        config.loginPageConfig,
                        object : AuthCoreServiceCallback<UserInfo> {
                            override fun success(output: UserInfo) {
                                callback.onConnected(AuthCore.userInfo!!.wallets.first { it.chainName == ConnectManager.chainType.value }.run {
                                    Account(
                                        publicAddress,
                                        name,
                                        url,
                                        null,
                                        listOf(icon)
                                    )
                                })
                            }

                            override fun failure(errMsg: ErrorInfo) {
                                callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
                            }

                        })
                    return
                }
                // Email and code are both present, so the login is sent directly as a LoginReq.
                AuthCore.connect(LoginReq(email = config.email, code = config.code), object : AuthCoreServiceCallback<UserInfo> {
                    override fun success(output: UserInfo) {
                        callback.onConnected(AuthCore.userInfo!!.wallets.first { it.chainName == ConnectManager.chainType.value }.run {
                            Account(publicAddress, name, url, null, listOf(icon))
                        })
                    }

                    override fun failure(errMsg: ErrorInfo) {
                        callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
                    }

                })
            }
            is ConnectConfigSocialLogin -> {
                // Social login passes only the login type and prompt; the page config and login
                // type list are not used here.
                AuthCore.connect(config.loginType, config.prompt, object : AuthCoreServiceCallback<UserInfo> {
                    override fun success(output: UserInfo) {
                        callback.onConnected(AuthCore.userInfo!!.wallets.first { it.chainName == ConnectManager.chainType.value }.run {
                            Account(publicAddress, name, url, null, listOf(icon))
                        })
                    }

                    override fun failure(errMsg: ErrorInfo) {
                        callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
                    }

                })
            }
        }
    }

    /**
     * Both success and failure report onDisconnected, so the caller sees a disconnect even when
     * AuthCore returns an error. The address is not read.
     */
    override fun disconnect(publicAddress: String, callback: DisconnectCallback) {
        AuthCore.disconnect(object : ResultCallback {
            override fun success() {
                callback.onDisconnected()
            }

            override fun failure(error: ErrorInfo) {
                callback.onDisconnected()
            }

        })
    }

    /**
     * Passes an empty address, which the override above ignores anyway.
     */
    fun disconnect(callback: DisconnectCallback) {
        disconnect("", callback)
    }

    /**
     * Connection status covers all of AuthCore, not one address, so any publicAddress gives the
     * same answer.
     */
    override fun connected(publicAddress: String): Boolean {
        return isConnected()
    }

    fun connected(): Boolean {
        return connected("")
    }

    /**
     * Encodes the EIP-4361 message as Base58 when ConnectManager.chainType is Solana and as hex
     * otherwise, then signs it through signMessage. That method picks its path from
     * ParticleNetwork.isEvmChain() instead, so the encoding and the signing path follow two
     * separate settings.
     */
    override fun login(publicAddress: String, message: Eip4361Message, callback: SignCallback) {
        val message = when {
            ConnectManager.chainType == ChainType.Solana -> message.toBase58()
            else -> message.toHex()
        }
        signMessage(publicAddress, message!!, callback)
    }

    /**
     * Picks the check by the address format, not by the current chain. An EVM address goes to
     * Web3jSignatureVerifier. Otherwise the address is Base58-decoded as an Ed25519 public key,
     * the signature is Base64-decoded, and a detached verify runs over the UTF-8 bytes of
     * originalMessage. The empty byte array fills the secret key slot, which verifying does not
     * use.
     */
    override fun verify(publicAddress: String, signedMessage: String, originalMessage: String): Boolean {
        return if (AddressUtils.isEVMAddress(publicAddress)) {
            Web3jSignatureVerifier.verifySignature(publicAddress, signedMessage, originalMessage)
        } else {
            val sign = TweetNaclFast.Signature(Base58Utils.decode(publicAddress), byteArrayOf())
            sign.detached_verify(originalMessage.toByteArray(), Base64Utils.decode(signedMessage))
        }
    }

    /**
     * Refuses at once when ConnectManager.chainType is not EVM or Solana. Otherwise the call runs
     * in ConnectScope on Dispatchers.IO, so onRequestCallback and onError are called on a
     * background thread, not the main thread.
     */
    override fun request(
            publicAddress: String,
            method: String,
            params: List<Any>,
            callback: RequestCallback
    ) {
        if (!supportChains.contains(ConnectManager.chainType)) {
            callback.onError(ConnectError.UnSupportChain())
            return
        }

        // The handler reports a failed RPC call or a null result through callback.onError.
        val coroutineExceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
            callback.onError(ConnectError.Custom(10000, throwable.message ?: throwable.toString()))
        }
        ConnectScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            // The method name and params are wrapped unchanged into one JSON-RPC request.
            val req = JsonRpcRequest(method, params)
            // The chain check above reads ConnectManager.chainType, while this branch reads
            // ParticleNetwork.isEvmChain(); the two are separate settings.
            val res = if (!ParticleNetwork.isEvmChain()) {
                solana.request(req)
            } else {
                evm.request(req)
            }
            // The result is delivered as a string through asString.
            callback.onRequestCallback(res.result!!.asString)
        }
    }

    /**
     * Object form used on EVM only; on other chains it returns a Custom 10000 error that points to
     * the string overload. The cast accepts only an EVMTransaction, and any other ITransactionData
     * throws ClassCastException.
     */
    override fun signAndSendTransaction(
        publicAddress: String,
        transaction: ITransactionData,
        callback: TransactionCallback,
        chainId: Long?
    ) {
        if (!ParticleNetwork.isEvmChain()) {
            callback.onError(ConnectError.Custom(
                10000,
                "This method is only supported on EVM chain, use transaction Base58 string instead."
            ))
            return
        }
        evm.sendTransaction((transaction as EVMTransaction),
            object : AuthCoreSignCallback<SignOutput> {
                override fun success(output: SignOutput) {
                    // output.signature is what the caller receives through onTransaction.
                    callback.onTransaction(output.signature!!)
                }

                override fun failure(errMsg: ErrorInfo) {
                    callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
                }

            })
    }

    /**
     * On EVM the string holds hex-encoded JSON text. After HexUtils.removePrefix it is decoded to
     * bytes, read as a string and parsed into an EVMTransaction, then sent through the object
     * overload above. For example, "7b7d" decodes to "{}". On Solana the string goes to
     * solana.signAndSendTransaction unchanged.
     */
    override fun signAndSendTransaction(
        publicAddress: String,
        transaction: String,
        callback: TransactionCallback,
        chainId: Long?
    ) {
        if (ParticleNetwork.isEvmChain()) {
            val tx = String(HexUtils.decode(HexUtils.removePrefix(transaction)))
            signAndSendTransaction(
                publicAddress,
                EVMTransactionUtil.createTransactionWithJson(tx),
                callback
            )
        } else {
            solana.signAndSendTransaction(transaction, object : AuthCoreSignCallback<SignOutput> {
                override fun success(output: SignOutput) {
                    callback.onTransaction(output.signature!!)
                }

                override fun failure(errMsg: ErrorInfo) {
                    callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
                }

            })
        }
    }

    /**
     * EVM only. Unlike the overload above, the transaction string is passed to evm.sendTransaction
     * without hex decoding, together with the fee mode. Other chains get UnSupportMethod rather
     * than the Custom 10000 error.
     */
    override fun signAndSendTransaction(
        publicAddress: String,
        transaction: String,
        feeMode: FeeMode,
        callback: TransactionCallback,
        chainId: Long?,
        activityContext: Context?
    ) {
        if (!ParticleNetwork.isEvmChain()) {
            callback.onError(ConnectError.UnSupportMethod())
            return
        }
        evm.sendTransaction(transaction,
                object : AuthCoreSignCallback<SignOutput> {
                    override fun success(output: SignOutput) {
                        callback.onTransaction(output.signature!!)
                    }

                    override fun failure(errMsg: ErrorInfo) {
                        callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
                    }

                },
                feeMode)
    }

    /**
     * Signing without sending is not offered for transaction objects on any chain.
     */
    override fun signTransaction(
        publicAddress: String,
        transaction: ITransactionData,
        callback: SignCallback,
        chainId: Long?
    ) {
        callback.onError(ConnectError.UnSupportMethod())
    }

    /**
     * Solana only: on EVM this returns UnSupportMethod, and on Solana the string is passed to
     * solana.signTransaction unchanged.
     */
    override fun signTransaction(
        publicAddress: String,
        transaction: String,
        callback: SignCallback,
        chainId: Long?
    ) {
        if (ParticleNetwork.isEvmChain()) {
            callback.onError(ConnectError.UnSupportMethod())
            return
        }
        solana.signTransaction(transaction, object : AuthCoreSignCallback<SignOutput> {
            override fun success(output: SignOutput) {
                callback.onSigned(output.signature!!)
            }

            override fun failure(errMsg: ErrorInfo) {
                callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
            }

        })
    }

    /**
     * The object form of batch signing is never supported.
     */
    override fun signAllTransactions(
        publicAddress: String,
        transactions: List<ITransactionData>,
        callback: SignAllCallback,
        chainId: Long?
    ) {
        callback.onError(ConnectError.UnSupportMethod())
    }

    /**
     * Solana only. The array is copied into a list for AuthCore, and the signatures come back as
     * one list.
     */
    override fun signAllTransactions(
        publicAddress: String,
        transactions: Array<String>,
        callback: SignAllCallback,
        chainId: Long?
    ) {
        if (ParticleNetwork.isEvmChain()) {
            callback.onError(ConnectError.UnSupportMethod())
            return
        }
        solana.signAllTransactions(
            transactions.toList(),
            object : AuthCoreSignCallback<SignAllOutput> {
                override fun success(output: SignAllOutput) {
                    callback.onSigned(output.signatures)
                }

                override fun failure(errMsg: ErrorInfo) {
                    callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
                }

            })
    }

    /**
     * Branches on ParticleNetwork.isEvmChain(): EVM uses personalSign, other chains use
     * solana.signMessage. The message is passed unchanged either way, so any encoding, such as the
     * one login applies, must already be in place.
     */
    override fun signMessage(
            publicAddress: String,
            message: String,
            callback: SignCallback,
            chainId: Long?,
            activityContext: Context?
    ) {
        if (ParticleNetwork.isEvmChain()) {
            evm.personalSign(
                message,
                object : AuthCoreSignCallback<SignOutput> {
                    override fun success(output: SignOutput) {
                        callback.onSigned(output.signature!!)
                    }

                    override fun failure(errMsg: ErrorInfo) {
                        callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
                    }

                },
            )
        } else {
            solana.signMessage(message, object : AuthCoreSignCallback<SignOutput> {
                override fun success(output: SignOutput) {
                    callback.onSigned(output.signature!!)
                }

                override fun failure(errMsg: ErrorInfo) {
                    callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
                }

            })
        }
    }

    /**
     * Typed data signing exists only on EVM, so other chains get UnSupportMethod before AuthCore
     * is called.
     */
    override fun signTypedData(publicAddress: String, data: String, callback: SignCallback, chainId: Long?) {
        if (!ParticleNetwork.isEvmChain()) {
            callback.onError(ConnectError.UnSupportMethod())
            return
        }
        evm.signTypedData(
                data,
                object : AuthCoreSignCallback<SignOutput> {
                    override fun success(output: SignOutput) {
                        callback.onSigned(output.signature!!)
                    }

                    override fun failure(errMsg: ErrorInfo) {
                        callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
                    }

                },
        )
    }

    /**
     * Read live from AuthCore on each access; null when no user is logged in.
     */
    override val userInfo: UserInfo?
        get() = AuthCore.userInfo

    /**
     * Opens with ParticleNetwork.context, not an activity context; the callback may be null and is
     * passed through as is.
     */
    override fun openAccountAndSecurity(callback: WebServiceCallback<WebOutput>?) {
        AuthCore.openAccountAndSecurity(ParticleNetwork.context, callback)
    }

    /**
     * The callback goes straight to AuthCore without any error mapping.
     */
    override fun switchChain(
        chain: ChainInfo,
        callback: ResultCallback
    ) {
       AuthCore.switchChain(chain, callback)
    }

    /**
     * On EVM this uses personalSignUnique. Solana has no unique variant here and falls back to the
     * ordinary solana.signMessage, so both methods act the same on Solana.
     */
    override fun signMessageUnique(
        publicAddress: String,
        message: String,
        callback: SignCallback
    ) {
        if (ParticleNetwork.isEvmChain()) {
            evm.personalSignUnique(message, object : AuthCoreSignCallback<SignOutput> {
                override fun success(output: SignOutput) {
                    callback.onSigned(output.signature!!)
                }

                override fun failure(errMsg: ErrorInfo) {
                    callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
                }

            })
        } else {
            solana.signMessage(message, object : AuthCoreSignCallback<SignOutput> {
                override fun success(output: SignOutput) {
                    callback.onSigned(output.signature!!)
                }

                override fun failure(errMsg: ErrorInfo) {
                    callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
                }

            })
        }
    }

    /**
     * EVM only, like signTypedData, but this one calls signTypedDataUnique.
     */
    override fun signTypedDataUnique(
        publicAddress: String,
        data: String,
        callback: SignCallback
    ) {
        if (!ParticleNetwork.isEvmChain()) {
            callback.onError(ConnectError.UnSupportMethod())
            return
        }
        evm.signTypedDataUnique(data, object : AuthCoreSignCallback<SignOutput> {
            override fun success(output: SignOutput) {
                callback.onSigned(output.signature!!)
            }

            override fun failure(errMsg: ErrorInfo) {
                callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
            }

        })
    }

    /**
     * Unlike the signing methods, failures reach resultCallback as the raw ErrorInfo, without
     * being wrapped in ConnectError.
     */
    fun changeMasterPassword(resultCallback: Result1Callback) {
        AuthCore.changeMasterPassword(object : MasterPwdServiceCallback {
            override fun success() {
                resultCallback.success()
            }

            override fun failure(errMsg: ErrorInfo) {
                resultCallback.failure(errMsg)
            }

        })
    }

    fun isConnected(): Boolean {
        return AuthCore.isConnected()
    }

    /**
     * setPwdSkipStep1 defaults to false and is passed to AuthCore unchanged; errors again arrive
     * as raw ErrorInfo.
     */
    fun setMasterPassword(resultCallback: Result1Callback, setPwdSkipStep1: Boolean = false) {
        AuthCore.setMasterPassword(object : MasterPwdServiceCallback {
            override fun success() {
                resultCallback.success()
            }

            override fun failure(errMsg: ErrorInfo) {
                resultCallback.failure(errMsg)
            }

        }, setPwdSkipStep1)
    }

    /**
     * A suspend function, so it must be called from a coroutine; it returns AuthCore's sync status
     * directly.
     */
    suspend fun syncUserInfo(): SyncUserInfoStatus {
        return AuthCore.syncUserInfo()
    }

    /**
     * The request and callback both go straight to AuthCore with no mapping.
     */
    fun sendCode(req: CodeReq, callback: Result1Callback) {
        AuthCore.sendCode(req, callback)
    }
}
