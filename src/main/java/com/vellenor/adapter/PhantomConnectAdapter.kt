/*
 * Adapts a wallet app reached through PhantomConnectService to the IConnectAdapter contract, for
 * the Solana chain only. Connect, disconnect and the signing calls pass work to the service with
 * an anonymous PhantomServiceCallback, which hands success output to the caller's callback and
 * turns each PhantomServiceError into ConnectError.Custom with the same code and message.
 * AccountDao is the record of known addresses: accounts, connected and verify all read it, and the
 * signing calls refuse any address it does not hold. Signing calls check the global chain, then
 * the connection, then the input, and stop at the first failure; string overloads decode Base58
 * into a Transaction and delegate. Base58 results from the service are re-encoded as Base64 before
 * they reach the caller.
 */
package com.vellenor.adapter

import android.content.Context
import com.alvalix.common.ConnectCallback
import com.alvalix.common.ConnectConfig
import com.alvalix.common.ConnectManager
import com.alvalix.common.DisconnectCallback
import com.alvalix.common.IConnectAdapter
import com.alvalix.common.RequestCallback
import com.alvalix.common.SignAllCallback
import com.alvalix.common.SignCallback
import com.alvalix.common.TransactionCallback
import com.alvalix.common.activeConnectSuccess
import com.alvalix.common.activeSignSuccess
import com.alvalix.common.eip4361.Eip4361Message
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.alvalix.common.model.WalletReadyState
import com.alvalix.common.utils.AppUtils
import com.zendetor.base.iaa.FeeMode
import com.zendetor.base.model.ChainType
import com.zendetor.base.utils.Base58Utils
import com.zendetor.mpc.data.ServerException
import com.vellenor.adapter.model.AccountDao
import com.vellenor.adapter.service.ConnectOutput
import com.vellenor.adapter.service.DisConnectOutput
import com.vellenor.adapter.service.PhantomConnectService
import com.vellenor.adapter.service.PhantomServiceCallback
import com.vellenor.adapter.service.PhantomServiceError
import com.vellenor.adapter.service.SignAllTransactionsOutput
import com.vellenor.adapter.service.SignAndSendTransactionOutput
import com.vellenor.adapter.service.SignMessageOutput
import com.vellenor.adapter.service.SignTransactionOutput
import org.p2p.solanaj.core.ITransactionData
import org.p2p.solanaj.core.SolanaTransaction
import org.p2p.solanaj.core.Transaction
import org.p2p.solanaj.utils.TweetNaclFast
import com.zendetor.base.utils.Base64Utils

/**
 * phantom wallet connect adapter
 */
class PhantomConnectAdapter : IConnectAdapter {

    /**
     * The same name, url and icon are copied into every Account this adapter builds, both in
     * accounts and in connect.
     */
    override val name: String = "Phantom"

    override val icon: String = "https://static.wallet-sdk.example/wallet-icons/Phantom.png"

    override val url: String = "https://phantom.app"

    override val supportChains: List<ChainType> = listOf(ChainType.Solana)

    /**
     * Computed on each read, so installing or removing the app changes the result without
     * recreating the adapter; it reads ConnectManager.context at that moment.
     */
    override val readyState: WalletReadyState
        get() {
            return if (AppUtils.isAppInstalled(ConnectManager.context, "app.phantom"))
                WalletReadyState.Installed
            else
                WalletReadyState.NotDetected
        }

    /**
     * Rebuilt from AccountDao on each read, so it reflects the stored accounts at that moment
     * rather than a cached list.
     */
    override val accounts: List<Account>
        get() = AccountDao.getAdapterAccount().map { Account(it.publicAddress, name, url, null, listOf(icon)) }

    /**
     * config is ignored; on success activeConnectSuccess runs with the returned public key before
     * onConnected, so that shared state is updated before the caller sees the account.
     */
    override fun <T : ConnectConfig> connect(config: T?, callback: ConnectCallback) {
        PhantomConnectService.connect(object : PhantomServiceCallback<ConnectOutput> {
            override fun success(output: ConnectOutput) {
                this@PhantomConnectAdapter.activeConnectSuccess(output.publicKey)
                callback.onConnected(
                    Account(
                        output.publicKey,
                        name,
                        url,
                        null,
                        listOf(icon),
                    )
                )
            }

            override fun failure(errMsg: PhantomServiceError) {
                callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
            }

        })
    }

    /**
     * The outcome depends only on the service result; this method does not touch AccountDao
     * itself.
     */
    override fun disconnect(publicAddress: String, callback: DisconnectCallback) {
        PhantomConnectService.disconnect(
            publicAddress,
            object : PhantomServiceCallback<DisConnectOutput> {
                override fun success(output: DisConnectOutput) {
                    callback.onDisconnected()
                }

                override fun failure(errMsg: PhantomServiceError) {
                    callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
                }
            })
    }

    /**
     * An address counts as connected exactly when AccountDao holds an account for it; the signing
     * calls use this as their authorization check.
     */
    override fun connected(publicAddress: String): Boolean {
        return AccountDao.getAccount(publicAddress) != null
    }

    override fun login(
        publicAddress: String,
        message: Eip4361Message,
        callback: SignCallback
    ) {
        // Signs the message's Base58 form through signMessage, so login gets the same chain and
        // connection checks; the omitted chainId and activityContext take their default values.
        signMessage(publicAddress, message.toBase58(), callback)
    }

    /**
     * Checks an ed25519 detached signature locally, without calling the service: the stored Base58
     * address is decoded into the public key, signedMessage is decoded as Base64 (the form
     * signMessage returns), and originalMessage is turned into bytes as it stands. An unknown
     * address gives false. The empty secret key is enough because this object is only used to
     * verify.
     */
    override fun verify(publicAddress: String, signedMessage: String, originalMessage: String): Boolean {
        val account = AccountDao.getAccount(publicAddress) ?: return false
        val signObj = TweetNaclFast.Signature(Base58Utils.decode(account.address), byteArrayOf())
        val signedMessageBytes = Base64Utils.decode(signedMessage)
        val originalMessageBytes = originalMessage.toByteArray()
        return signObj.detached_verify(
            originalMessageBytes,
            signedMessageBytes
        )
    }

    override fun request(
        publicAddress: String,
        method: String,
        params: List<Any>,
        callback: RequestCallback
    ) {
        // Generic requests are not supported, so every method name is rejected through the
        // callback.
        callback.onError(ConnectError.UnSupportMethod())
    }

    override fun signAndSendTransaction(
        publicAddress: String,
        transaction: ITransactionData,
        callback: TransactionCallback,
        chainId: Long?
    ) {
        // The check uses the global ConnectManager.chainType; the chainId argument is never read.
        if (!supportChains.contains(ConnectManager.chainType)) {
            callback.onError(ConnectError.UnSupportChain())
            return
        }
        if (!connected(publicAddress)) {
            callback.onError(ConnectError.Unauthorized())
            return
        }
        // The guards run in the order chain, connection, type, and each one returns after
        // reporting its error, so the service is only called with a connected address and a
        // SolanaTransaction.
        if (transaction !is SolanaTransaction) {
            callback.onError(ConnectError.Params())
            return
        }
        PhantomConnectService.signAndSendTransaction(
            publicAddress,
            transaction.encode(),
            object : PhantomServiceCallback<SignAndSendTransactionOutput> {
                override fun success(output: SignAndSendTransactionOutput) {
                    // activeSignSuccess runs before the caller is notified, in the same way in
                    // every signing success path.
                    this@PhantomConnectAdapter.activeSignSuccess(publicAddress)
                    // The signature comes back in Base58; its raw bytes are re-encoded as Base64,
                    // so a 64-byte signature, for example, becomes 88 characters with standard
                    // padding.
                    callback.onTransaction(
                        Base64Utils.encode(
                            Base58Utils.decode(output.signature)
                        )
                    )
                }

                override fun failure(errMsg: PhantomServiceError) {
                    callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
                }
            })
    }


    @Throws(ServerException::class)
    override fun signAndSendTransaction(
        publicAddress: String,
        transaction: String,
        callback: TransactionCallback,
        chainId: Long?
    ) {
        // The string is taken as Base58, decoded and parsed into a Transaction, then sent through
        // the ITransactionData overload so that all its checks still apply; chainId is dropped.
        signAndSendTransaction(
            publicAddress,
            Transaction.from(Base58Utils.decode(transaction)),
            callback
        )
    }

    override fun signAndSendTransaction(
        publicAddress: String,
        transaction: String,
        feeMode: FeeMode,
        callback: TransactionCallback,
        chainId: Long?,
        activityContext: Context?
    ) {
        // Throws instead of reporting through the callback, so callers of this overload must
        // handle the exception themselves.
        throw UnsupportedOperationException("Not supported")
    }

    override fun signTransaction(
        publicAddress: String,
        transaction: ITransactionData,
        callback: SignCallback,
        chainId: Long?
    ) {
        // Same guard order as signAndSendTransaction, each guard reporting and returning before
        // the service is reached.
        if (!supportChains.contains(ConnectManager.chainType)) {
            callback.onError(ConnectError.UnSupportChain())
            return
        }
        if (!connected(publicAddress)) {
            callback.onError(ConnectError.Unauthorized())
            return
        }
        if (transaction !is SolanaTransaction) {
            callback.onError(ConnectError.Params())
            return
        }
        PhantomConnectService.signTransaction(
            publicAddress,
            transaction.encode(),
            object : PhantomServiceCallback<SignTransactionOutput> {
                override fun success(output: SignTransactionOutput) {
                    this@PhantomConnectAdapter.activeSignSuccess(publicAddress)
                    // The signed transaction returns as Base58 and is passed to the caller as
                    // Base64 of the same bytes.
                    callback.onSigned(Base64Utils.encode(Base58Utils.decode(output.transaction)))
                }

                override fun failure(errMsg: PhantomServiceError) {
                    callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
                }
            }
        )
    }

    override fun signTransaction(
        publicAddress: String,
        transaction: String,
        callback: SignCallback,
        chainId: Long?
    ) {
        // Parses the Base58 string the same way as the string overload of signAndSendTransaction;
        // chainId is dropped.
        signTransaction(
            publicAddress,
            Transaction.from(Base58Utils.decode(transaction)),
            callback
        )
    }

    override fun signAllTransactions(
        publicAddress: String,
        transactions: List<ITransactionData>,
        callback: SignAllCallback,
        chainId: Long?
    ) {
        if (!supportChains.contains(ConnectManager.chainType)) {
            callback.onError(ConnectError.UnSupportChain())
            return
        }
        if (!connected(publicAddress)) {
            callback.onError(ConnectError.Unauthorized())
            return
        }
        // An empty batch is rejected with Params before any element is looked at.
        if (transactions.isEmpty()) {
            callback.onError(ConnectError.Params())
            return
        }
        // The whole batch is rejected if any element is not a SolanaTransaction: for a list of
        // three whose second element is of another type, one Params error is reported and the
        // service is never called.
        transactions.forEach {
            if (it !is SolanaTransaction) {
                callback.onError(ConnectError.Params())
                // A return inside the inline forEach lambda leaves signAllTransactions itself, not
                // only the current iteration.
                return
            }
        }
        // The cast cannot fail because the loop above has checked every element; the encoded list
        // keeps the input order.
        PhantomConnectService.signAllTransaction(publicAddress,
            transactions.map { (it as SolanaTransaction).encode() },
            object : PhantomServiceCallback<SignAllTransactionsOutput> {
                override fun success(output: SignAllTransactionsOutput) {
                    this@PhantomConnectAdapter.activeSignSuccess(publicAddress)
                    // Each returned transaction is converted from Base58 to Base64, keeping the
                    // order the service returned.
                    callback.onSigned(output.transactions.map {
                        Base64Utils.encode(Base58Utils.decode(it))
                    })
                }

                override fun failure(errMsg: PhantomServiceError) {
                    callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
                }
            })
    }

    override fun signAllTransactions(
        publicAddress: String,
        transactions: Array<String>,
        callback: SignAllCallback,
        chainId: Long?
    ) {
        // Each Base58 string is parsed in turn; an empty array becomes an empty list and therefore
        // gets the Params error from the overload above.
        signAllTransactions(
            publicAddress,
            transactions.map { Transaction.from(Base58Utils.decode(it)) },
            callback
        )
    }

    override fun signMessage(
        publicAddress: String,
        message: String,
        callback: SignCallback,
        chainId: Long?,
        activityContext: Context?
    ) {
        if (!supportChains.contains(ConnectManager.chainType)) {
            callback.onError(ConnectError.UnSupportChain())
            return
        }
        if (!connected(publicAddress)) {
            callback.onError(ConnectError.Unauthorized())
            return
        }
        // The message string is passed to the service as given; unlike the transaction calls,
        // nothing about its format is checked here.
        PhantomConnectService.signMessage(
            publicAddress,
            message,
            object : PhantomServiceCallback<SignMessageOutput> {
                override fun success(output: SignMessageOutput) {
                    // The Base58 signature is converted to Base64, the same form that verify
                    // decodes.
                    val signedMessage = Base64Utils.encode(Base58Utils.decode(output.signature))
                    this@PhantomConnectAdapter.activeSignSuccess(publicAddress)
                    callback.onSigned(signedMessage)
                }

                override fun failure(errMsg: PhantomServiceError) {
                    callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
                }
            })
    }

    override fun signTypedData(
        publicAddress: String,
        data: String,
        callback: SignCallback,
        chainId: Long?
    ) {
        // Typed-data signing is not supported, so every call is reported as an unsupported method.
        callback.onError(ConnectError.UnSupportMethod())
    }


}
