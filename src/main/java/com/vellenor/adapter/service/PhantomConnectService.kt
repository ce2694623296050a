/*
 * Runs a deep-link round trip with the Phantom wallet app. Each request method builds a Phantom
 * universal link, opens it with an ACTION_VIEW intent, and registers setResultUri to handle the
 * redirect that comes back. connect makes a fresh key pair and holds it in connectAccountInfo
 * until the reply supplies the wallet's encryption key, public key and session; the account is
 * then saved through AccountDao. Each sign method looks up the stored account by address, encrypts
 * a JSON payload with the shared box and a new nonce, and keeps that account in logicAccount so
 * the reply opens with the same keys. Only one callback is held, so a new request replaces a
 * pending one.
 */
package com.vellenor.adapter.service

import android.content.Intent
import android.net.Uri
import android.util.Log
import com.alvalix.common.ConnectManager
import org.p2p.solanaj.utils.TweetNaclFast
import com.zendetor.base.utils.Base58Utils
import com.blankj.utilcode.util.GsonUtils
import com.vellenor.adapter.model.AccountDao
import com.vellenor.adapter.model.AccountInfo
import com.vellenor.adapter.model.TransactionsResp
import com.vellenor.adapter.tools.TweetNacl
import org.json.JSONObject

object PhantomConnectService {
    /**
     * Callback for the request in flight; each request method overwrites it, and setResultUri
     * reports the outcome to it.
     */
    private var phantomCallback: PhantomServiceCallback<PhantomOutput>? = null

    /**
     * Account of the latest sign or disconnect call; setResultUri reads its otherPublicKey and
     * secretKey to open the reply, so it must still be the account the request was sent for.
     */
    var logicAccount: AccountInfo? = null

    /**
     * Key pair made by connect; it has no wallet key or session until the connect reply fills them
     * in through connected().
     */
    private var connectAccountInfo: AccountInfo? = null

    private val baseUrl: String = "https://phantom.app/ul/v1"

    /**
     * The redirect link is the redirect URL with the path appended directly, so setResultUri can
     * recover the request type from the last path segment; for example, path signMessage gives a
     * redirect ending in signMessage.
     */
    private fun buildUri(path: String, publicKey: String): Uri {
        return Uri.parse("$baseUrl/$path").buildUpon()
            .appendQueryParameter("dapp_encryption_public_key", publicKey)
            .appendQueryParameter(
                "redirect_link",
                ConnectManager.getRedirectUrl() + path
            ).build()
    }
    fun connect(phantomCallback: PhantomServiceCallback<ConnectOutput>) {
        this.phantomCallback = phantomCallback as PhantomServiceCallback<PhantomOutput>?
        val keyPair = TweetNacl.generateKeyPair()
        connectAccountInfo = AccountInfo(keyPair.publicKey, keyPair.secretKey)
        val uri = buildUri("connect", keyPair.publicKey)
        // chainId 102 selects testnet, 103 selects devnet, and any other value stays on
        // mainnet-beta.
        var cluster = "mainnet-beta"
        if(ConnectManager.chainId == 102L) {
            cluster = "testnet"
        } else if(ConnectManager.chainId == 103L) {
            cluster = "devnet"
        }
        // Without dApp metadata this throws before any intent starts; app_url is taken from that
        // metadata.
        val connectUri = if (ConnectManager.dAppData == null) {
            throw RuntimeException("DAppMetadata is null, please init with DAppMetadata")
        } else {
            uri.buildUpon().appendQueryParameter("app_url", ConnectManager.dAppData?.url)
                .appendQueryParameter(
                    "cluster",
                    cluster,
                ).build()
        }

        this.startIntentWithURI(connectUri)
    }

    fun disconnect(
        publicAddress: String,
        phantomCallback: PhantomServiceCallback<DisConnectOutput>
    ) {
        // Disconnect is handled locally: the account is looked up, deleted from AccountDao and
        // reported at once, with no link to the wallet.
        logicAccount = AccountDao.getAccount(publicAddress)
        if (logicAccount == null) {
            phantomCallback.failure(PhantomServiceError("Account not found", -1))
            return
        }
        AccountDao.delAccount(publicAddress)
        phantomCallback.success(DisConnectOutput(true))
    }

    fun signMessage(
        publicAddress: String,
        message: String,
        phantomCallback: PhantomServiceCallback<SignMessageOutput>
    ) {
        // The lookup both checks the address and sets logicAccount, which setResultUri uses to
        // decrypt the reply.
        logicAccount = AccountDao.getAccount(publicAddress)
        if (logicAccount == null) {
            phantomCallback.failure(PhantomServiceError("Account not found", -1))
            return
        }
        this.phantomCallback = phantomCallback as PhantomServiceCallback<PhantomOutput>?

        val account: TweetNaclFast.SecretBox = TweetNacl.getSharedBox(
            logicAccount!!.otherPublicKey,
            logicAccount!!.secretKey
        )
        // The nonce is used in two forms: Base58-decoded to bytes for box(), and as the string
        // sent in the query, so both sides work from the same value.
        val nonce = TweetNacl.nonce
        // The payload is the session saved at connect plus the message, serialized to JSON and
        // then encrypted as a whole.
        val params = HashMap<String, Any>().apply {
            put("session", logicAccount!!.session)
            put("message", message)
        }
        val encryptedMessage: ByteArray = account.box(
            GsonUtils.toJson(params).toByteArray(),
            Base58Utils.decode(nonce)
        )
        // The link carries the stored account's public key rather than a new one, matching the key
        // pair whose secret key built the shared box.
        val uri = buildUri("signMessage", logicAccount!!.publicKey).buildUpon()
            .appendQueryParameter("nonce", nonce)
            .appendQueryParameter("payload", Base58Utils.encode(encryptedMessage))
            .build()
        startIntentWithURI(uri)
    }

    fun signTransaction(
        publicAddress: String,
        transaction: String,
        phantomCallback: PhantomServiceCallback<SignTransactionOutput>
    ) {
        // Same flow as signMessage; only the path and the payload field differ.
        logicAccount = AccountDao.getAccount(publicAddress)
        if (logicAccount == null) {
            phantomCallback.failure(PhantomServiceError("Account not found", -1))
            return
        }
        this.phantomCallback = phantomCallback as PhantomServiceCallback<PhantomOutput>?
        val account: TweetNaclFast.SecretBox = TweetNacl.getSharedBox(
            logicAccount!!.otherPublicKey,
            logicAccount!!.secretKey
        )
        val nonce = TweetNacl.nonce
        // The transaction string goes under a transaction key beside the session.
        val params = HashMap<String, Any>().apply {
            put("session", logicAccount!!.session)
            put("transaction", transaction)
        }
        val encryptedMessage: ByteArray = account.box(
            GsonUtils.toJson(params).toByteArray(),
            Base58Utils.decode(nonce)
        )
        val uri = buildUri("signTransaction", logicAccount!!.publicKey).buildUpon()
            .appendQueryParameter("nonce", nonce)
            .appendQueryParameter("payload", Base58Utils.encode(encryptedMessage))
            .build()
        startIntentWithURI(uri)
    }

    fun signAllTransaction(
        publicAddress: String,
        transaction: List<String>,
        phantomCallback: PhantomServiceCallback<SignAllTransactionsOutput>
    ) {
        // Same lookup and state setup as the other sign calls.
        logicAccount = AccountDao.getAccount(publicAddress)
        if (logicAccount == null) {
            phantomCallback.failure(PhantomServiceError("Account not found", -1))
            return
        }
        this.phantomCallback = phantomCallback as PhantomServiceCallback<PhantomOutput>?
        val account: TweetNaclFast.SecretBox = TweetNacl.getSharedBox(
            PhantomConnectService.logicAccount!!.otherPublicKey,
            logicAccount!!.secretKey
        )
        val nonce = TweetNacl.nonce
        val params = HashMap<String, Any>().apply {
            put("session", logicAccount!!.session)
            // The list is put as is, so the payload's transactions field holds an array.
            put("transactions", transaction)
        }
        val encryptedMessage: ByteArray = account.box(
            GsonUtils.toJson(params).toByteArray(),
            Base58Utils.decode(nonce)
        )
        // The path is the plural signAllTransactions, and setResultUri matches that exact
        // spelling.
        val uri = buildUri("signAllTransactions", logicAccount!!.publicKey).buildUpon()
            .appendQueryParameter("nonce", nonce)
            .appendQueryParameter("payload", Base58Utils.encode(encryptedMessage))
            .build()
        startIntentWithURI(uri)
    }

    fun signAndSendTransaction(
        publicAddress: String,
        transaction: String,
        phantomCallback: PhantomServiceCallback<SignAndSendTransactionOutput>
    ) {
        // Same envelope as signTransaction; the reply is handled in a separate branch that reads a
        // signature field.
        logicAccount = AccountDao.getAccount(publicAddress)
        if (logicAccount == null) {
            phantomCallback.failure(PhantomServiceError("Account not found", -1))
            return
        }
        this.phantomCallback = phantomCallback as PhantomServiceCallback<PhantomOutput>?

        val account: TweetNaclFast.SecretBox = TweetNacl.getSharedBox(
            logicAccount!!.otherPublicKey,
            logicAccount!!.secretKey
        )
        val nonce = TweetNacl.nonce
        val params = HashMap<String, Any>().apply {
            put("session", logicAccount!!.session)
            put("transaction", transaction)
        }
        val encryptedMessage: ByteArray = account.box(
            GsonUtils.toJson(params).toByteArray(),
            Base58Utils.decode(nonce)
        )
        val uri = buildUri("signAndSendTransaction", logicAccount!!.publicKey).buildUpon()
            .appendQueryParameter("nonce", nonce)
            .appendQueryParameter("payload", Base58Utils.encode(encryptedMessage))
            .build()
        startIntentWithURI(uri)
    }



    /**
     * Starts the link from ConnectManager.context with FLAG_ACTIVITY_NEW_TASK, which Android
     * requires when that context is not an activity, then routes the redirect back into
     * setResultUri.
     */
    private fun startIntentWithURI(uri: Uri) {
        Log.d("PhantomConnectService", "startIntentWithURI: $uri")
        val activity = ConnectManager.context
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.data = uri
        activity.startActivity(intent)
        ConnectManager.handleRedirectResult {
            this.setResultUri(it)
        }
    }

    /**
     * Turns a redirect into a callback result. A non-empty errorCode fails the callback; otherwise
     * the endpoint name selects how the data parameter is decrypted and parsed. Any exception,
     * such as a missing parameter, a failed open or a URI without a question mark, lands in the
     * catch and fails with code 100000.
     */
    fun setResultUri(uri: Uri?) {
        try {
            val errorCode = uri?.getQueryParameter("errorCode")
            val errorMessage = uri?.getQueryParameter("errorMessage")
            // An empty errorCode counts as no error; a non-numeric one makes toInt throw and go to
            // the catch block.
            errorCode?.let {
                if (it.isNotEmpty()) {
                    phantomCallback?.failure(PhantomServiceError(errorMessage!!, errorCode.toInt()))
                    return
                }
            }
            // the last path segment of the redirect names the request being answered
            val mUrl = uri.toString()
            // For a URI ending in /signMessage?nonce=a&data=b, the text between the last slash and
            // the last question mark is signMessage.
            val endPoint = mUrl.substring(mUrl.lastIndexOf("/") + 1, mUrl.lastIndexOf("?"))
            when (endPoint) {
                "connect" -> {
                    // The connect reply is opened with the wallet's encryption key from the query
                    // and the secret key kept since connect, because no stored account exists yet.
                    val secretKey = connectAccountInfo!!.secretKey
                    val nonce = uri?.getQueryParameter("nonce")!!
                    val data = uri.getQueryParameter("data")!!
                    val phantom_encryption_public_key =
                        uri.getQueryParameter("phantom_encryption_public_key")!!
                    val account = TweetNacl.getBox(
                        phantom_encryption_public_key,
                        secretKey
                    )
                    // If open returns null, the !! below throws and the catch reports the failure.
                    val open =
                        account.open(Base58Utils.decode(data), Base58Utils.decode(nonce))
                    val decryptedJson = String(open!!)
                    val jsonObject = JSONObject(decryptedJson)
                    val public_key = jsonObject.getString("public_key")
                    val session = jsonObject.getString("session")
                    // The wallet public key, session and wallet encryption key are recorded on the
                    // pending account before addAccount saves it for later sign calls.
                    connectAccountInfo!!.connected(public_key, session, phantom_encryption_public_key)
                    AccountDao.addAccount(connectAccountInfo!!)
                    phantomCallback?.success(
                        ConnectOutput(
                            public_key
                        )
                    )
                }
                "signMessage" -> {
                    val nonce = uri?.getQueryParameter("nonce")!!
                    val data = uri.getQueryParameter("data")!!
                    // The reply is opened with the same logicAccount keys that sealed the request.
                    val account = TweetNacl.getSharedBox(
                        logicAccount!!.otherPublicKey,
                        logicAccount!!.secretKey
                    )
                    val open =
                        account.open(Base58Utils.decode(data), Base58Utils.decode(nonce))
                    val decryptedJson = String(open)
                    val jsonObject = JSONObject(decryptedJson)
                    val signature = jsonObject.getString("signature")
                    phantomCallback?.success(
                        SignMessageOutput(
                            signature
                        )
                    )
                }
                "disconnect" -> {
                    // The callback is told first, then the account is deleted by logicAccount's
                    // publicKey.
                    phantomCallback?.success(
                        DisConnectOutput(
                            true
                        )
                    )
                    AccountDao.delAccount(logicAccount!!.publicKey)
                }
                "signTransaction" -> {
                    val nonce = uri?.getQueryParameter("nonce")!!
                    val data = uri.getQueryParameter("data")!!
                    val account = TweetNacl.getSharedBox(
                        logicAccount!!.otherPublicKey,
                        logicAccount!!.secretKey
                    )
                    val open =
                        account.open(Base58Utils.decode(data), Base58Utils.decode(nonce))
                    val decryptedJson = String(open)
                    val jsonObject = JSONObject(decryptedJson)
                    // The decrypted reply's transaction field is passed on as the result.
                    val signature = jsonObject.getString("transaction")
                    phantomCallback?.success(
                        SignTransactionOutput(
                            signature
                        )
                    )
                }
                "signAllTransactions" -> {
                    val nonce = uri?.getQueryParameter("nonce")!!
                    val data = uri.getQueryParameter("data")!!
                    val account = TweetNacl.getSharedBox(
                        logicAccount!!.otherPublicKey,
                        logicAccount!!.secretKey
                    )
                    val open =
                        account.open(Base58Utils.decode(data), Base58Utils.decode(nonce))
                    // Gson parses the reply into TransactionsResp because its transactions field
                    // is an array, matching the list sent in the request.
                    val resp = GsonUtils.fromJson(String(open), TransactionsResp::class.java)
                    phantomCallback?.success(
                        SignAllTransactionsOutput(resp.transactions)
                    )
                }
                "signAndSendTransaction" -> {
                    // The decrypted reply's signature field is the result here.
                    val nonce = uri?.getQueryParameter("nonce")!!
                    val data = uri.getQueryParameter("data")!!
                    val account = TweetNacl.getSharedBox(
                        logicAccount!!.otherPublicKey,
                        logicAccount!!.secretKey
                    )
                    val open =
                        account.open(Base58Utils.decode(data), Base58Utils.decode(nonce))
                    val decryptedJson = String(open)
                    val jsonObject = JSONObject(decryptedJson)
                    val signature = jsonObject.getString("signature")
                    phantomCallback?.success(
                        SignAndSendTransactionOutput(
                            signature
                        )
                    )
                }
            }
            // Reached after any endpoint, matched or not; the errorCode return and the catch block
            // leave the callback set.
            phantomCallback = null
        } catch (e: Exception) {
            e.printStackTrace()
            // Errors without a message are reported as Unknown error, always with code 100000.
            phantomCallback?.failure(
                PhantomServiceError(
                    e.message ?: "Unknown error", 100000
                )
            )
        }
    }

}
