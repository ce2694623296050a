/*
 * Connects an Android app to wallets over WalletConnect for EVM chains, signs messages and typed
 * data, sends transactions, and keeps sessions in a file-backed store. Each connect, sign or send
 * cancels the shared top-level job and starts a new collector on
 * ParticleSignDappDelegate.wcEventModels. It then sends the request through ConnectLogic or
 * SignClient and opens the wallet app, and the collector later passes the wallet's answer to the
 * callback on the main dispatcher. Accounts and request topics both come from the stored sessions,
 * grouped by first account with the highest updateTime winning. The signTransaction and
 * signAllTransactions overloads only report UnSupportMethod.
 */
package com.wallet.connect.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.alvalix.common.ConnectCallback
import com.alvalix.common.ConnectConfig
import com.alvalix.common.ConnectManager
import com.alvalix.common.DisconnectCallback
import com.alvalix.common.IConnectAdapter
import com.alvalix.common.RequestCallback
import com.alvalix.common.SignAllCallback
import com.alvalix.common.SignCallback
import com.alvalix.common.TransactionCallback
import com.alvalix.common.eip4361.Eip4361Message
import com.alvalix.common.eip4361.Web3jSignatureVerifier
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.alvalix.common.utils.AppUtils
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.iaa.FeeMode
import com.zendetor.base.model.ChainType
import com.zendetor.base.model.EIP1559TransactionData
import com.zendetor.base.model.EVMTransaction
import com.zendetor.base.model.EVMTransactionUtil
import com.zendetor.base.model.LegacyTransactionData
import com.zendetor.base.model.MobileWCWallet
import com.blankj.utilcode.util.GsonUtils
import com.zendetor.base.utils.HexUtils
import com.zendetor.connect.ParticleConnect
import com.zendetor.walletconnect.ParticleWalletConnect
import com.wallet.connect.adapter.model.Constants
import com.walletconnect.sign.client.Sign
import com.walletconnect.sign.client.SignClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.p2p.solanaj.core.ITransactionData
import org.teldevo.ConnectLogic
import org.teldevo.Session
import org.teldevo.dapp.domain.ParticleSignDappDelegate
import org.teldevo.impls.FileWCSessionStore
import org.teldevo.impls.WCSessionStore
import java.io.File

/**
 * The one listener on ParticleSignDappDelegate.wcEventModels that a WalletConnect adapter's pending
 * connect or request holds; starting another cancels it.
 */
internal var job: Job? = null

/**
 * Subclasses supply name and may override mobileWallet; connect branches on whether the instance
 * is a WalletConnectAdapter or a BinanceWalletConnectAdapter.
 */
abstract class BaseWalletConnectAdapter : IConnectAdapter {

    /**
     * Created with no replay and no buffer, so emit reaches only collectors already subscribed
     * when connect runs; a late subscriber misses the value and can read qrUri instead.
     */
    internal val _qrUriModel: MutableSharedFlow<String> = MutableSharedFlow()
    val qrUriModel: SharedFlow<String> = _qrUriModel.asSharedFlow()

    /**
     * Set to the pairing URI on every proposal, for every subclass, even though only
     * WalletConnectAdapter emits it on qrUriModel.
     */
    var qrUri: String? = null

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so event collectors keep
     * running; the work runs on IO and callbacks switch to Main with explicit launches.
     */
    var connectScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * With none, openWalletApp launches nothing and returns true, so requests never fail with
     * NotDetected.
     */
    open val mobileWallet: MobileWCWallet = MobileWCWallet.none

    /**
     * Built on first access, so the folder and file appear only once a method reads sessions, and
     * each adapter name gets its own folder.
     */
    internal val storage: WCSessionStore by lazy {
        createSessionStore()
    }

    private fun createSessionStore(): WCSessionStore {
        val walletFolder = File(
            ConnectManager.context.filesDir,
            "Particle/Connect/${this@BaseWalletConnectAdapter.name}/"
        )
        // The folder must exist before createNewFile, which throws an IOException when the parent
        // directory is missing.
        if (!walletFolder.isDirectory) {
            walletFolder.mkdirs()
        }
        val file = File(walletFolder, "session_store_v2.json")
        // createNewFile does nothing when the file already exists, so sessions saved earlier stay
        // on disk.
        file.createNewFile()
        return FileWCSessionStore(file)
    }

    /**
     * Recomputed on every read from storage. For example, two sessions for 0xA with updateTime 5
     * and 9 plus one for 0xB give two accounts, and 0xA takes its metadata from the updateTime-9
     * session.
     */
    override val accounts: List<Account> get() {
        val accountsMap = mutableMapOf<String, MutableList<WCSessionStore.State>>()

        val sessions = storage.list()

        // Uses only the first account of each state as the key, and expects every stored state to
        // hold at least one account.
        sessions.forEach { state ->
            val key = state.accounts[0]
            accountsMap.getOrPut(key) { mutableListOf() }.add(state)
        }
        // Keep only the most recently updated session per account
        val latestSessions = accountsMap.mapValues { (_, sessionList) ->
            sessionList.maxByOrNull { it.updateTime }
        }

        // The non-null assertion holds because getOrPut gives every list at least one element, so
        // maxByOrNull finds a value.
        return latestSessions.values.map { state ->
            val metaData = state!!.metaData
            Account(
                state.accounts[0],
                metaData?.name,
                metaData?.url,
                metaData?.description,
                metaData?.icons
            )
        }
    }

    /**
     * Completes through callback only: onConnected or onError comes later from the event
     * collector, or onError comes at once from the pairing step.
     */
    override fun <T : ConnectConfig> connect(
        config: T?,
        callback: ConnectCallback
    ) {
        // Returns before touching job, so a collector for an earlier call keeps running.
        if (!ParticleWalletConnect.isWalletConnectInitSuccess()) {
            callback.onError(ConnectError.UnConnectedWallet())
            return
        }
        // job is top-level and shared by every adapter instance, so starting a connect drops
        // whatever request collector was waiting.
        job?.cancel()
        job = ParticleSignDappDelegate.wcEventModels.onEach { walletEvent ->
            Log.i("WalletConnect", "walletEvent: $walletEvent")
            when (walletEvent) {
                is Sign.Model.ApprovedSession -> {
                    // The branch runs on Main because the callbacks and the package lookup below
                    // expect the UI thread.
                    connectScope.launch(Dispatchers.Main) {
                        // The QR adapter accepts only a registered wallet app installed here;
                        // every other wallet adapter stores the session and reports its account.
                        if (this@BaseWalletConnectAdapter is WalletConnectAdapter) {
                            val mobileWCWallet = walletConnectWallet(walletEvent)
                            if (mobileWCWallet == null) {
                                callback.onError(ConnectError.InvalidWalletApp())
                                return@launch
                            }
                            // getPackageInfo throws when the package is not installed, so the try
                            // expression yields false and the session is refused with
                            // InvalidWalletApp.
                            if (try {
                                    ConnectManager.context.packageManager.getPackageInfo(mobileWCWallet.packageName, 0)
                                    true
                                } catch (e: Exception) {
                                    false
                                }
                            ) {
                                ConnectApprovedSessionAction(walletEvent, this@BaseWalletConnectAdapter, callback).execute()
                            } else {
                                callback.onError(
                                    ConnectError.InvalidWalletApp()
                                )
                            }
                        } else if (this@BaseWalletConnectAdapter is BinanceWalletConnectAdapter) {
                            // Reports the first stored account instead of reading the approved
                            // event, so it depends on the session store already holding the new
                            // session.
                            if (accounts.isNotEmpty()) {
                                callback.onConnected(accounts[0])
                            } else {
                                callback.onError(ConnectError.UnConnectedWallet())
                            }
                        } else {
                            ConnectApprovedSessionAction(walletEvent, this@BaseWalletConnectAdapter, callback).execute()
                        }
                    }
                }

                is Sign.Model.RejectedSession -> {
                    connectScope.launch(Dispatchers.Main) {
                        callback.onError(ConnectError.UnConnectedWallet())
                    }
                    job?.cancel()
                }

                else -> {
                    // DO NOTHING
                }
            }

        }.launchIn(connectScope)

        // Inside this lambda `this` is still the adapter, so the type check picks whether the QR
        // URI is emitted. openWalletApp gets the URI so that a registered wallet opens through its
        // pairing deep link.
        ConnectLogic.connectToWallet(onProposedSequence = { uri ->
            qrUri = uri
            if (this is WalletConnectAdapter) {
                connectScope.launch(Dispatchers.Main) {
                    _qrUriModel.emit(uri)
                }
            }

            if (!openWalletApp(uri)) {
                callback.onError(ConnectError.NotDetected())
            }

        }, onError = {
            callback.onError(ConnectError.UnConnectedWallet())
        })
    }

    /**
     * Address matching ignores case, and the results of SignClient.disconnect are dropped through
     * empty lambdas. onDisconnected is called even when no stored session matched.
     */
    override fun disconnect(publicAddress: String, callback: DisconnectCallback) {
        storage.list().forEach { state ->
            if (state.accounts.map { it.uppercase() }
                    .contains(publicAddress.uppercase())) {
                storage.remove(state.topic)
                SignClient.disconnect(Sign.Params.Disconnect(state.topic),
                    { },
                    { })
            }
        }
        callback.onDisconnected()
    }

    override fun signTransaction(
        publicAddress: String,
        transaction: ITransactionData,
        callback: SignCallback,
        chainId: Long?
    ) {
        callback.onError(ConnectError.UnSupportMethod())
    }

    override fun signTransaction(
        publicAddress: String,
        transaction: String,
        callback: SignCallback,
        chainId: Long?
    ) {
        callback.onError(ConnectError.UnSupportMethod())
    }

    override fun signAllTransactions(
        publicAddress: String,
        transactions: List<ITransactionData>,
        callback: SignAllCallback,
        chainId: Long?
    ) {
        callback.onError(ConnectError.UnSupportMethod())
    }

    override fun signAllTransactions(
        publicAddress: String,
        transactions: Array<String>,
        callback: SignAllCallback,
        chainId: Long?
    ) {
        callback.onError(ConnectError.UnSupportMethod())
    }



    /**
     * Only EVM is listed, and request, signMessage, signTypedData and the non-AA send all check
     * ConnectManager.chainType against this list.
     */
    override val supportChains: List<ChainType> = listOf(ChainType.EVM)

    /**
     * True when any account of any stored session equals the address, ignoring case, whether or
     * not that session is the newest.
     */
    override fun connected(publicAddress: String): Boolean =
        storage.list().any { state ->
            state.accounts.map { it.uppercase() }
                .contains(publicAddress.uppercase())
        }

    /**
     * Checks only the chain and, for methods in Constants.signerMethods, opens the wallet app,
     * reporting NotDetected when the required app is missing.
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

        try {
            if (Constants.signerMethods.contains(method) && !openWalletApp()) {
                callback.onError(ConnectError.NotDetected())
            }
        } catch (e: Exception) {
            callback.onError(
                ConnectError.System(
                    e
                )
            )
            return
        }
    }


    /**
     * The input is hex of a JSON text: the prefix is removed, the hex is decoded to bytes, and the
     * bytes are read as a string and parsed into a transaction. The target chain comes from
     * ParticleNetwork.getChainId(), not from chainId.
     */
    override fun signAndSendTransaction(
        publicAddress: String,
        transaction: String,
        callback: TransactionCallback,
        chainId: Long?,
    ) {
        val json = String(HexUtils.decode(HexUtils.removePrefix(transaction)))
        val transactionData = EVMTransactionUtil.createTransactionWithJson(json)
        signAndSendTransaction(publicAddress, transactionData, callback)
    }

    override fun signAndSendTransaction(
        publicAddress: String,
        transaction: ITransactionData,
        callback: TransactionCallback,
        chainId: Long?,
    ) {
        // The checks run in order: connection, then chain, then transaction type, so an unknown
        // address reports UnConnectedWallet even on a wrong chain.
        if (!connected(publicAddress)) {
            callback.onError(ConnectError.UnConnectedWallet())
            return
        }
        if (!supportChains.contains(ConnectManager.chainType)) {
            callback.onError(ConnectError.UnSupportChain())
            return
        }
        if (transaction !is EVMTransaction) {
            callback.onError(ConnectError.Params())
            return
        }
        try {
            job?.cancel()
            // The collector cancels itself on the first result or JSON-RPC error and ignores every
            // other event type.
            job = ParticleSignDappDelegate.wcEventModels.onEach { wcEventModel ->
                if (wcEventModel is Sign.Model.SessionRequestResponse) {
                    if (wcEventModel.result is Sign.Model.JsonRpcResponse.JsonRpcResult) {
                        job?.cancel()
                        val result =
                            wcEventModel.result as Sign.Model.JsonRpcResponse.JsonRpcResult
                        connectScope.launch(Dispatchers.Main) {
                            TransactionSuccessAction(callback, result).execute()
                        }
                    } else if (wcEventModel.result is Sign.Model.JsonRpcResponse.JsonRpcError) {
                        job?.cancel()
                        val result =
                            wcEventModel.result as Sign.Model.JsonRpcResponse.JsonRpcError
                        connectScope.launch(Dispatchers.Main) {
                            callback.reportTransactionError(result)
                        }
                    }
                }
            }.launchIn(connectScope)

            try {
                // Throws IndexOutOfBoundsException when no newest session holds the address, and
                // the inner catch reports it as a System error.
                val currChainTopic = getCurrChainTopic(publicAddress)
                // The chain is written as a CAIP-2 id, for example chain id 1 becomes "eip155:1";
                // the params are a JSON array holding the one transaction without its nonce.
                val request = Sign.Params.Request(
                    currChainTopic,
                    "eth_sendTransaction",
                    removeNonceFromJson(listOf(transaction)),
                    "eip155:" + ParticleNetwork.getChainId()
                )
                // On a send failure the error is logged on IO and reported on Main as two separate
                // launches.
                SignClient.request(request) { error ->
                    connectScope.launch {
                        logTransactionError(error)
                    }
                    connectScope.launch(Dispatchers.Main) {
                        callback.onError(ConnectError.System(Exception(error.throwable)))
                    }
                }
                // The wallet opens only after the request is handed to SignClient, so the wallet
                // can find the pending request.
                if (!openWalletApp()) {
                    callback.onError(ConnectError.NotDetected())
                }
            } catch (e: Exception) {
                callback.onError(
                    ConnectError.System(
                        e
                    )
                )
            }
        } catch (e: Exception) {
            callback.onError(
                ConnectError.System(
                    e
                )
            )
        }
    }

    /**
     * An EIP1559TransactionData fills both fee caps and leaves gasPrice null. Any other type is
     * cast to LegacyTransactionData, which throws ClassCastException when the cast fails.
     */
    internal open fun createTxData(transaction: ITransactionData): Session.TxData {
        val txData: Session.TxData = if (transaction is EIP1559TransactionData) {
            Session.TxData(
                transaction.from,
                transaction.to,
                transaction.nonce,
                null,
                transaction.gasLimit,
                transaction.value,
                transaction.data,
                transaction.type,
                transaction.maxPriorityFeePerGas,
                transaction.maxFeePerGas,
                transaction.chainId
            )
        } else {
            val legacyTransactionData = transaction as LegacyTransactionData
            Session.TxData(
                legacyTransactionData.from,
                legacyTransactionData.to,
                legacyTransactionData.nonce,
                legacyTransactionData.gasPrice,
                legacyTransactionData.gasLimit,
                legacyTransactionData.value,
                legacyTransactionData.data,
                legacyTransactionData.type,
                null,
                null,
                legacyTransactionData.chainId
            )
        }
        return txData
    }

    /**
     * assertAASend runs on the caller's thread before any work. The action then runs in a new IO
     * scope that connectScope does not own.
     */
    override fun signAndSendTransaction(
        publicAddress: String,
        transaction: String,
        feeMode: FeeMode,
        callback: TransactionCallback,
        chainId: Long?,
        activityContext: Context?
    ) {
        ParticleNetwork.assertAASend()
        CoroutineScope(Dispatchers.IO).launch {
            SignAndSendTransactionAction(
                transaction,
                feeMode,
                this@BaseWalletConnectAdapter,
                publicAddress,
                callback).execute()
        }
    }

    /**
     * Here the chain is checked before the connection, the reverse of the non-AA send.
     */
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
            callback.onError(ConnectError.UnConnectedWallet())
            return
        }
        job?.cancel()
        job = ParticleSignDappDelegate.wcEventModels.onEach { wcEventModel ->
            if (wcEventModel is Sign.Model.SessionRequestResponse) {
                if (wcEventModel.result is Sign.Model.JsonRpcResponse.JsonRpcResult) {
                    val result = wcEventModel.result as Sign.Model.JsonRpcResponse.JsonRpcResult
                    connectScope.launch(Dispatchers.Main) {
                        callback.reportSigned(result)
                    }
                    job?.cancel()
                } else if (wcEventModel.result is Sign.Model.JsonRpcResponse.JsonRpcError) {
                    val result = wcEventModel.result as Sign.Model.JsonRpcResponse.JsonRpcError
                    connectScope.launch(Dispatchers.Main) {
                        callback.reportSignError(result)
                    }
                    job?.cancel()
                }
            }
        }.launchIn(connectScope)
        try {
            val currChainTopic = getCurrChainTopic(publicAddress)
            // personal_sign params are ordered message first, then address, for example
            // ["0x68656c6c6f","0xA"].
            val params = Gson().toJson(listOf(message, publicAddress))
            val request = Sign.Params.Request(
                currChainTopic,
                "personal_sign",
                params,
                "eip155:" + ParticleNetwork.getChainId()
            )
            SignClient.request(request) { error ->
                connectScope.launch {
                    logSignError(error)
                }
                connectScope.launch(Dispatchers.Main) {
                    callback.onError(ConnectError.System(Exception(error.throwable)))
                }
            }
            // A non-empty redirect from the active session is opened as a browsable view; NEW_TASK
            // is needed because ConnectManager.context may not be an Activity. A missing handler
            // throws, and the catch below reports it as a System error.
            val redirect = SignClient.getActiveSessionByTopic(request.sessionTopic)?.redirect
            if (!redirect.isNullOrEmpty()) {
                val uri = Uri.parse(redirect)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ConnectManager.context.startActivity(intent)
            } else if (!openWalletApp()) {
                callback.onError(ConnectError.NotDetected())
            }
        } catch (e: Exception) {
            callback.onError(
                ConnectError.System(
                    e
                )
            )
        }
    }

    override fun login(
        publicAddress: String,
        message: Eip4361Message,
        callback: SignCallback
    ) {
        // The EIP-4361 message goes to signMessage as hex, so it gets the same checks, event
        // collector and wallet launch.
        signMessage(publicAddress, message.toHex(), callback)
    }

    /**
     * Checks the signature locally through Web3jSignatureVerifier and sends nothing to the wallet.
     */
    override fun verify(publicAddress: String, signedMessage: String, originalMessage: String): Boolean = Web3jSignatureVerifier.verifySignature(
        publicAddress, signedMessage, originalMessage
    )

    override fun signTypedData(
        publicAddress: String,
        data: String,
        callback: SignCallback,
        chainId: Long?
    ) {
        if (!supportChains.contains(ConnectManager.chainType)) {
            callback.onError(ConnectError.UnSupportChain())
            return
        }
        if (!connected(publicAddress)) {
            callback.onError(ConnectError.UnConnectedWallet())
            return
        }
        job?.cancel()
        // The collector passes every event to handleTypedDataResult on Main with no filter here,
        // and this collector does not cancel itself.
        job = ParticleSignDappDelegate.wcEventModels
            .onEach { event ->

                connectScope.launch(Dispatchers.Main) {
                    handleTypedDataResult(event, callback)
                }


            }.launchIn(connectScope)
        try {
            val currChainTopic = getCurrChainTopic(publicAddress)
            // eth_signTypedData params are ordered address first, then data, the reverse of
            // personal_sign.
            val params = GsonUtils.toJson(
                listOf(
                    publicAddress,
                    data
                )
            )
            val request = Sign.Params.Request(
                currChainTopic,
                "eth_signTypedData",
                params,
                "eip155:" + ParticleNetwork.getChainId()
            )
            SignClient.request(request) { error ->
                connectScope.launch {
                    logTypedDataError(error)
                }
                connectScope.launch(Dispatchers.Main) {
                    callback.onError(ConnectError.System(Exception(error.throwable)))
                }
            }
            if (!openWalletApp()) {
                callback.onError(ConnectError.NotDetected())
            }
        } catch (e: Exception) {
            callback.onError(
                ConnectError.System(
                    e
                )
            )
        }
    }

    /**
     * The wallet app that approved [session]: the registered WalletConnect adapter's wallet of the
     * same name, or null when it is none of them.
     */
    private fun walletConnectWallet(session: Sign.Model.ApprovedSession): MobileWCWallet? =
        ParticleConnect.getAdapters().filterIsInstance<BaseWalletConnectAdapter>().map { it.mobileWallet }
            .firstOrNull { it != MobileWCWallet.none && it.name.equals(session.metaData?.name, ignoreCase = true) }

    // Returns true when no specific wallet app is required or the wallet app was launched
    private fun openWalletApp(uri: String? = null): Boolean {
        // The launch below uses mobileWallet.packageName; with none there is no app to launch.
        if (this.mobileWallet == MobileWCWallet.none) {
            return true
        }

        // When the app is missing, false is returned, and the callers turn that into NotDetected.
        if (AppUtils.isAppInstalled(ConnectManager.context, mobileWallet.packageName)) {
            val intent = Intent(Intent.ACTION_VIEW)
            if (uri != null) {
                if (mobileWallet.scheme != "wc") {
                    intent.data = Uri.parse(mobileWallet.scheme + "://wc?uri=" + Uri.encode(uri))
                } else {
                    // With the "wc" scheme the pairing URI itself serves as the deep link.
                    intent.data = Uri.parse(uri)
                }

            } else {

                if (mobileWallet.scheme != "wc") {
                    intent.data = Uri.parse(mobileWallet.scheme + "://wc")
                } else {
                    intent.data = Uri.parse(mobileWallet.scheme + "://")
                }
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // setPackage keeps the intent from opening any other app that handles the same scheme.
            intent.setPackage(mobileWallet.packageName)
            ConnectManager.context.startActivity(intent)
            return true
        } else {
            return false
        }
    }

    // Topic of the latest session per account that contains the given address
    private fun getCurrChainTopic(pubKey: String): String {
        // Groups by first account, keeps the newest session of each group, then returns the topic
        // of the first one whose accounts hold pubKey, ignoring case. It throws
        // IndexOutOfBoundsException when none match, and requestMethod does not catch it.
        return storage.list()
            .groupBy { it.accounts[0] }
            .map { (_, states) -> states.maxByOrNull { it.updateTime } }
            .filter { state ->
                state?.accounts?.map { it.uppercase() }
                    ?.contains(pubKey.uppercase()) == true
            }.map { it!!.topic }[0]
    }
    /**
     * Sends a personal_sign like signMessage but skips the chain and connection checks and starts
     * no event collector. Failures are only logged, and the session redirect goes to the caller's
     * lambda instead of starting an activity.
     */
    fun requestMethod(
        publicAddress: String,
        message: String,
        sendSessionRequestDeepLink: (Uri) -> Unit
    ) {
        val currChainTopic = getCurrChainTopic(publicAddress)
        val params = Gson().toJson(listOf(message, publicAddress))
        val request = Sign.Params.Request(
            currChainTopic,
            "personal_sign",
            params,
            "eip155:" + ParticleNetwork.getChainId()
        )
        SignClient.request(request) { error ->
            connectScope.launch {
                RequestMethodErrorLogger(error).execute()
            }
        }
        val session = SignClient.getActiveSessionByTopic(request.sessionTopic)
        session?.redirect?.let {
            Uri.parse(it)?.let { uri: Uri ->
                sendSessionRequestDeepLink(uri)
            }
        }
    }

    /**
     * Goes through the Gson tree so that any element can drop its "nonce" key; for example
     * [{"to":"0x1","nonce":"0x5"}] becomes [{"to":"0x1"}]. Elements that are not objects pass
     * through unchanged.
     */
    private fun removeNonceFromJson(transactions: List<Any>): String {
        val gson = Gson()
        val jsonArray = JsonParser.parseString(gson.toJson(transactions)).asJsonArray
        jsonArray.forEach { jsonElement ->
            if (jsonElement.isJsonObject) {
                val jsonObject = jsonElement.asJsonObject
                jsonObject.remove("nonce")
            }
        }
        return gson.toJson(jsonArray).apply {
            Log.i("adapter-dev", "removeNonceFromJson: $this ")
        }
    }
}
