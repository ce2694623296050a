/*
 * Drives the registered deep-link Solana adapter end to end under Robolectric. Each test connects
 * first, then checks the wallet link the adapter opens, lets DeepLinkWallet decrypt and answer it,
 * and feeds the encrypted redirect back through ConnectRedirectActivity; the tests expect the
 * adapter's callback to have fired by the time that returns. Signed transactions are checked by
 * parsing them with Transaction.from and serializing with both signature checks on, which throws
 * if any signer's signature is missing or fails Ed25519 verification.
 */
package com.vellenor.adapter

import android.content.Intent
import android.net.Uri
import com.alvalix.common.ConnectCallback
import com.alvalix.common.ConnectConfig
import com.alvalix.common.ConnectManager
import com.alvalix.common.ConnectRedirectActivity
import com.alvalix.common.DisconnectCallback
import com.alvalix.common.SignAllCallback
import com.alvalix.common.SignCallback
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.wallet.connect.AppWallets
import com.zendetor.base.utils.Base58Utils
import com.zendetor.base.utils.Base64Utils
import com.zendetor.connect.ParticleConnect
import network.particle.chains.ChainInfo
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.p2p.solanaj.core.SerializeConfig
import org.p2p.solanaj.core.Transaction
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.sol4k.Keypair
import org.sol4k.VersionedTransaction
import org.sol4k.instruction.TransferInstruction

/**
 * The deep-link wallet adapter as the app registers it; the test plays the wallet app, and its
 * redirects come back through the connect<app id>:// activity.
 */
@RunWith(RobolectricTestRunner::class)
class PhantomConnectAdapterTest {
    /**
     * The Robolectric application; its shadow records every activity started, which is how
     * openedLink sees the links the adapter opens.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new test instance per test, so each test gets a wallet with fresh keys,
     * account and session.
     */
    private val wallet = DeepLinkWallet()
    private val address = wallet.account.publicKey.toBase58()
    /**
     * A getter, so the adapter is looked up by name from ParticleConnect's list at each use rather
     * than held.
     */
    private val adapter get() = AppWallets.adapter("Phantom")

    @Before
    fun setUp() {
        // Puts ParticleConnect on the Solana chain before every test.
        ParticleConnect.setChain(ChainInfo.Solana)
    }

    private fun openedLink(path: String): Uri {
        // nextStartedActivity removes the oldest recorded start, so successive calls return
        // successive links.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // Only the part before '?' is compared, so the query parameters don't affect this check;
        // path is the wallet method, such as connect or signMessage.
        assertEquals("https://phantom.app/ul/v1/$path", intent.data.toString().substringBefore('?'))
        return intent.data!!
    }

    /** Hands a redirect to whatever the manifest routes connect<app id>:// to, as Android would. */
    private fun redirect(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Resolving through the package manager proves the manifest routes the redirect URI to
        // ConnectRedirectActivity before that activity is built with it.
        assertEquals(ConnectRedirectActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        // create() runs onCreate with the redirect intent; callers assert on the adapter's result
        // right after this returns.
        Robolectric.buildActivity(ConnectRedirectActivity::class.java, intent).create()
    }

    private fun connect() {
        var connected: Account? = null
        // Any error fails the test at once by throwing from the callback.
        adapter.connect(object : ConnectConfig {}, object : ConnectCallback {
            override fun onConnected(account: Account) { connected = account }
            override fun onError(error: ConnectError) = throw AssertionError(error.message)
        })
        val link = openedLink("connect")
        // The wallet must answer at the redirect URL plus the method name, which is the URI
        // redirect() later hands back.
        assertEquals(ConnectManager.getRedirectUrl() + "connect", link.getQueryParameter("redirect_link"))
        assertEquals(ConnectManager.dAppData!!.url, link.getQueryParameter("app_url"))
        // approveConnect sets up the wallet's box from the dapp key in this link, so request() and
        // reply() in later steps depend on this having run.
        redirect(wallet.approveConnect(link))
        // connected is non-null only if the redirect completed the connect before this line.
        assertEquals(address, connected!!.publicAddress)
    }

    /**
     * A legacy transfer of 1000 from the wallet account to a fresh key, with a blockhash of 32
     * bytes each 7 and the wallet account as fee payer; nothing signs it here, so the wallet's
     * signature is what the tests check.
     */
    private fun unsignedTransfer(): String = Base58Utils.encode(
        org.sol4k.Transaction(Base58Utils.encode(ByteArray(32) { 7 }),
            TransferInstruction(wallet.account.publicKey, Keypair.generate().publicKey, 1000), wallet.account.publicKey).serialize()
    )

    /** Signs a transaction the link carries, as the wallet app does. */
    private fun signed(base58: String): String = Base58Utils.encode(
        VersionedTransaction.from(Base64Utils.encode(Base58Utils.decode(base58))).apply { sign(wallet.account) }.serialize()
    )

    @Test
    fun connectExchangesKeysAndReadsTheEncryptedReply() {
        connect()
        // connected() and accounts must both now report the address.
        assertTrue(adapter.connected(address))
        assertTrue(adapter.accounts.any { it.publicAddress == address })
    }

    @Test
    fun signMessageThenVerify() {
        connect()
        var signature: String? = null
        // The signature reaches this callback only after the redirect below.
        adapter.signMessage(address, "hello UA", object : SignCallback {
            override fun onSigned(signed: String) { signature = signed }
            override fun onError(error: ConnectError) = throw AssertionError(error.message)
        })
        val link = openedLink("signMessage")
        // The wallet signs the message text it decrypted from the link, so what is verified is
        // what the adapter actually sent.
        val message = wallet.request(link).getString("message")
        val sig = wallet.account.sign(message.toByteArray())
        redirect(wallet.reply(link, JSONObject().put("signature", Base58Utils.encode(sig))))
        assertTrue(adapter.verify(address, signature!!, "hello UA"))
        // The same signature must fail for a different message, showing verify binds it to the
        // text.
        assertFalse(adapter.verify(address, signature!!, "hello"))
    }

    @Test
    fun signTransaction() {
        connect()
        var result: String? = null
        // The transaction goes out Base58-encoded; the signed result comes back Base64, as the
        // decode after the redirect shows.
        adapter.signTransaction(address, unsignedTransfer(), object : SignCallback {
            override fun onSigned(signed: String) { result = signed }
            override fun onError(error: ConnectError) = throw AssertionError(error.message)
        })
        val link = openedLink("signTransaction")
        // The wallet answers with the very transaction it was sent, now carrying the account's
        // signature.
        redirect(wallet.reply(link, JSONObject().put("transaction", signed(wallet.request(link).getString("transaction")))))
        // every signature present and valid, or serialize throws
        Transaction.from(Base64Utils.decode(result!!)).serialize(SerializeConfig(true, true))
    }

    @Test
    fun signAllTransactions() {
        connect()
        var results: List<String>? = null
        // Two separate unsigned transfers; the link must carry both and the callback must return
        // both.
        adapter.signAllTransactions(address, arrayOf(unsignedTransfer(), unsignedTransfer()), object : SignAllCallback {
            override fun onSigned(signatures: List<String>) { results = signatures }
            override fun onError(error: ConnectError) = throw AssertionError(error.message)
        })
        val link = openedLink("signAllTransactions")
        val sent = wallet.request(link).getJSONArray("transactions")
        // Each transaction is signed separately and kept in the order it was sent.
        val signedAll = JSONArray((0 until sent.length()).map { signed(sent.getString(it)) })
        redirect(wallet.reply(link, JSONObject().put("transactions", signedAll)))
        assertEquals(2, results!!.size)
        // Every result must parse and pass the full signature check.
        results!!.forEach { Transaction.from(Base64Utils.decode(it)).serialize(SerializeConfig(true, true)) }
    }

    @Test
    fun disconnectForgetsTheAccount() {
        connect()
        var done = false
        // The callback must fire before disconnect returns, since done is asserted right after.
        adapter.disconnect(address, object : DisconnectCallback {
            override fun onDisconnected() { done = true }
            override fun onError(error: ConnectError) = throw AssertionError(error.message)
        })
        assertTrue(done)
        assertFalse(adapter.connected(address))
        // null means the adapter started no activity, so disconnecting opens no link to the wallet
        // app.
        assertTrue(shadowOf(app).nextStartedActivity == null)
    }
}
