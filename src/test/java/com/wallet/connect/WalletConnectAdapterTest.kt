package com.wallet.connect

import android.content.pm.PackageInfo
import android.net.Uri
import com.alvalix.common.ConnectCallback
import com.alvalix.common.ConnectConfig
import com.alvalix.common.TransactionCallback
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.google.gson.JsonParser
import com.walletconnect.android.Core
import com.walletconnect.sign.client.Sign
import com.wallet.connect.adapter.WalletConnectAdapter
import com.zendetor.base.model.EIP1559TransactionData
import com.zendetor.connect.ParticleConnect
import network.particle.chains.ChainInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import network.particle.ua.AppHost
import network.particle.ua.MainActivity
import network.particle.ua.bridge.UABridgeModule
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.web3j.crypto.Credentials
import org.web3j.crypto.Hash
import org.web3j.crypto.Keys
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.TransactionEncoder
import org.web3j.utils.Numeric
import java.math.BigInteger

/**
 * The MetaMask adapter as the app registers it, with the test acting as the MetaMask app on the
 * relay stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class WalletConnectAdapterTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A fresh secp256k1 key pair per test; its address is the account the wallet peer approves
     * with and signs for.
     */
    private val key = Credentials.create(Keys.createEcKeyPair())
    private val address = key.address
    private val metaMask = WalletApp(Core.Model.AppMetaData("MetaMask", "MetaMask wallet", "https://metamask.io",
        listOf("https://metamask.io/icon.png"), "metamask://"))
    private val adapter get() = AppWallets.adapter("MetaMask")

    @Before
    fun setUp() {
        // Ethereum is chain 1, which is why the proposal must require eip155:1.
        ParticleConnect.setChain(ChainInfo.Ethereum)
        // Registers the wallet's package with the shadow package manager, so the adapter finds the
        // app installed and targets the started intent at it.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "io.metamask" })
    }

    /**
     * Polls through AppWallets.await for up to 5 seconds, since the activity start need not happen
     * within connect itself.
     */
    private fun startedIntent() = AppWallets.await("an activity started") {
        shadowOf(app).nextStartedActivity
    }

    /** Connects as the app does; the test's MetaMask approves with its account. Returns the session topic. */
    private fun connect(): String {
        var connected: Account? = null
        adapter.connect(object : ConnectConfig {}, object : ConnectCallback {
            override fun onConnected(account: Account) { connected = account }
            override fun onError(error: ConnectError) = throw AssertionError(error.message)
        })
        val link = startedIntent()
        assertEquals("io.metamask", link.`package`)
        val pairingUri = link.data!!.getQueryParameter("uri")!!
        // The link must be the wallet scheme's wc path with the pairing URI encoded once;
        // getQueryParameter above has already decoded it back.
        assertEquals("metamask://wc?uri=" + Uri.encode(pairingUri), link.data.toString())
        // Pairing from the wallet side is what delivers the adapter's session proposal to this
        // peer.
        metaMask.peer.pair(Core.Params.Pair(pairingUri), {}, { throw it.throwable })
        val proposal = metaMask.next<Sign.Model.SessionProposal>()
        assertEquals(listOf("eip155:1"), proposal.requiredNamespaces["eip155"]!!.chains)
        // Approves with one account, eip155:1:<address>, and the two methods later tests call;
        // connected must still end up holding the bare address.
        metaMask.peer.approve(Sign.Params.Approve(proposal.proposerPublicKey, mapOf("eip155" to
            Sign.Model.Namespace.Session(listOf("eip155:1"), listOf("eip155:1:$address"), listOf("personal_sign", "eth_sendTransaction"), emptyList()))
        )) { throw it.throwable }
        // The callback arrives asynchronously, so it is awaited rather than read.
        assertEquals(address, AppWallets.await("the account") { connected }.publicAddress)
        // The wallet's settle response carries the topic the adapter stores the session under.
        return metaMask.next<Sign.Model.SettledSessionResponse.Result>().session.topic
    }

    @Test
    fun connectStoresTheApprovedSession() {
        val topic = connect()
        // sessionFile picks whichever application's files directory holds a non-empty store.
        val store = AppWallets.sessionFile("MetaMask").readText()
        val state = JsonParser.parseString(store).asJsonObject.getAsJsonObject(topic)
        // Stored accounts are bare addresses, not the eip155:1: form the wallet approved.
        assertEquals(address, state["accounts"].asJsonArray[0].asString)
        // The address in upper case must still count as connected, so the lookup ignores letter
        // case.
        assertTrue(adapter.connected(address.uppercase()))
        assertTrue(adapter.accounts.any { it.publicAddress == address && it.name == "MetaMask" })
    }

    @Test
    fun walletRejectingTheProposalFailsTheConnect() {
        // The error goes to the errorSeen field so await can poll it.
        adapter.connect(object : ConnectConfig {}, object : ConnectCallback {
            override fun onConnected(account: Account) = throw AssertionError("connected")
            override fun onError(error: ConnectError) { errorSeen = error }
        })
        metaMask.peer.pair(Core.Params.Pair(startedIntent().data!!.getQueryParameter("uri")!!), {}, { throw it.throwable })
        // Rejecting the proposal must reach the connect callback as UnConnectedWallet.
        metaMask.peer.reject(Sign.Params.Reject(metaMask.next<Sign.Model.SessionProposal>().proposerPublicKey, "no")) { throw it.throwable }
        assertTrue(AppWallets.await("the error") { errorSeen } is ConnectError.UnConnectedWallet)
    }

    @Test
    fun qrConnectNeedsTheApprovingWalletInstalled() {
        // The plain QR adapter, cast to reach qrCodeUri, which is awaited until it yields a link.
        val qr = AppWallets.adapter("WalletConnect") as WalletConnectAdapter
        // A second wallet peer whose package setUp does not install, and whose metadata has no
        // redirect.
        val rainbow = WalletApp(Core.Model.AppMetaData("Rainbow", "Rainbow wallet", "https://rainbow.me", emptyList(), null))
        qr.connect(object : ConnectConfig {}, object : ConnectCallback {
            override fun onConnected(account: Account) = throw AssertionError("connected")
            override fun onError(error: ConnectError) { errorSeen = error }
        })
        val uri = AppWallets.await("the QR link") { qr.qrCodeUri() }
        rainbow.peer.pair(Core.Params.Pair(uri), {}, { throw it.throwable })
        rainbow.peer.approve(Sign.Params.Approve(rainbow.next<Sign.Model.SessionProposal>().proposerPublicKey, mapOf("eip155" to
            Sign.Model.Namespace.Session(listOf("eip155:1"), listOf("eip155:1:$address"), listOf("personal_sign"), emptyList())
        ))) { throw it.throwable }
        // Even a valid approval from that peer must fail the connect with InvalidWalletApp.
        assertTrue(AppWallets.await("the error") { errorSeen } is ConnectError.InvalidWalletApp)
    }

    /**
     * Shared by the two connect-failure tests; JUnit's fresh instance per test means it starts
     * null each time.
     */
    private var errorSeen: ConnectError? = null

    /** JS's call into the app's bridge module; returns what JS receives. */
    private fun bridge(method: String, json: String): () -> String? {
        var received: String? = null
        // A fully set up MainActivity hosts the bridge module; AppHost.call invokes method with
        // the JSON as its only argument and the callback keeps what JS would receive.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.call(AppHost.module(UABridgeModule.NAME, main), method, listOf(json)) { received = it }
        // Returns a reader rather than the value, since the reply may arrive only after the wallet
        // answers.
        return { received }
    }

    @Test
    fun signMessageFromJsGoesToTheWalletAndBack() {
        connect()
        val received = bridge("signMessage", """{"message":"hello UA","public_address":"$address","wallet_type":"MetaMask"}""")
        val request = metaMask.next<Sign.Model.SessionRequest>()
        assertEquals("personal_sign", request.request.method)
        // The request must go out on the session's chain, eip155:1.
        assertEquals("eip155:1", request.chainId)
        // The first param is the message to sign; signPrefixedMessage applies the Ethereum
        // signed-message prefix that personal_sign expects.
        val message = JsonParser.parseString(request.request.params).asJsonArray[0].asString
        val sig = org.web3j.crypto.Sign.signPrefixedMessage(message.toByteArray(), key.ecKeyPair)
        metaMask.peer.respond(request.topic, Sign.Model.JsonRpcResponse.JsonRpcResult(request.request.id,
            Numeric.toHexString(sig.r + sig.s + sig.v)))
        val reply = JsonParser.parseString(AppWallets.await("JS's reply") { received() }).asJsonObject
        // Status 1 is ReactCallBack.success, and data holds the signature the adapter got from the
        // wallet.
        assertEquals(1, reply["status"].asInt)
        assertTrue(adapter.verify(address, reply["data"].asString, "hello UA"))
    }

    @Test
    fun sendTransactionThroughTheSession() {
        connect()
        var hash: String? = null
        // Chain 0x1, value 0x1, empty data, gas limit 0x5208 (21000) and nonce 0x7.
        val tx = EIP1559TransactionData("0x1", address, "0x000000000000000000000000000000000000dEaD", "0x1", "0x",
            nonce = "0x7", gasLimit = "0x5208", maxPriorityFeePerGas = "0x1", maxFeePerGas = "0x2")
        adapter.signAndSendTransaction(address, tx, object : TransactionCallback {
            override fun onTransaction(transactionId: String) { hash = transactionId }
            override fun onError(error: ConnectError) = throw AssertionError(error.message)
        })
        val request = metaMask.next<Sign.Model.SessionRequest>()
        assertEquals("eth_sendTransaction", request.request.method)
        val params = JsonParser.parseString(request.request.params).asJsonArray[0].asJsonObject
        // The nonce 0x7 set on tx must not be forwarded to the wallet.
        assertFalse("the wallet picks the nonce", params.has("nonce"))
        // Rebuilds an EIP-1559 transaction from the forwarded fields with nonce 0 on chain 1,
        // signs it with the test key, and reports the Keccak-256 hash of the signed bytes as the
        // transaction hash.
        val raw = RawTransaction.createTransaction(1, BigInteger.ZERO, Numeric.toBigInt(params["gasLimit"].asString),
            params["to"].asString, Numeric.toBigInt(params["value"].asString), params["data"].asString,
            Numeric.toBigInt(params["maxPriorityFeePerGas"].asString), Numeric.toBigInt(params["maxFeePerGas"].asString))
        val sent = Numeric.toHexString(Hash.sha3(TransactionEncoder.signMessage(raw, 1L, key)))
        metaMask.peer.respond(request.topic, Sign.Model.JsonRpcResponse.JsonRpcResult(request.request.id, sent))
        // The adapter must pass the wallet's hash string through to the callback unchanged.
        assertEquals(sent, AppWallets.await("the transaction hash") { hash })
    }

    @Test
    fun disconnectFromJsEndsTheSessionOnBothSides() {
        val topic = connect()
        val received = bridge("disconnect", """{"public_address":"$address","wallet_type":"MetaMask"}""")
        // The reply is read at once, so the bridge answers within the call: status 1 with empty
        // data.
        assertEquals("""{"status":1,"data":""}""", received())
        assertFalse(adapter.connected(address))
        // The wallet peer must be told the session was deleted, on the topic connect returned.
        assertEquals(topic, metaMask.next<Sign.Model.DeletedSession.Success>().topic)
    }
}
