/*
 * Drives the sign screen end to end under Robolectric. A fresh email user signs in, then a request
 * arrives either through the JS bridge (signMessage or signTypedData) or straight from the adapter
 * (EVM or Solana transfers). The test waits until the screen's content is visible before reading
 * its texts. Confirming, closing or typing a payment password then produces a bridge reply or a
 * transaction callback. The tests check that result by recovering the signer, reading the error
 * code or looking at the server's chain balances. Each test instance starts its own server, and
 * end tears down the screen and the session.
 */
package com.zendetor.auth.ui

import android.view.View
import android.hardware.biometrics.BiometricManager
import com.alvalix.common.TransactionCallback
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zendetor.auth.AuthCore
import com.zendetor.auth.R
import com.zendetor.auth.SignIn
import com.zendetor.auth.standin.ChainRpc
import com.zendetor.auth.ui.sign.fragment.SignFragment
import com.zendetor.auth.ui.sign.widget.SignSendContentView
import com.zendetor.auth.utils.formatDisplayAddress
import com.zendetor.base.model.EIP1559TransactionData
import com.zendetor.base.utils.Base58Utils
import network.particle.chains.ChainInfo
import network.particle.ua.AppHost
import network.particle.ua.MainActivity
import network.particle.ua.bridge.UABridgeModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.sol4k.instruction.TransferInstruction
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.crypto.StructuredDataEncoder
import org.web3j.utils.Numeric
import java.math.BigInteger
import java.security.NoSuchProviderException
import java.util.concurrent.CompletableFuture

/** The sign screen, opened when JS asks the signed-in account to sign through the bridge. */
@RunWith(RobolectricTestRunner::class)
class SignScreenTest {
    /**
     * JUnit builds a new instance for each test, so every test starts its own server with screens;
     * SignIn.end in end is its counterpart.
     */
    private val server = SignIn.startWithScreens()

    /**
     * Set by signScreen when the sign screen's activity is found, so end can tear it down; it
     * stays null in tests that never reach the screen.
     */
    private var screen: org.robolectric.android.controller.ActivityController<out android.app.Activity>? = null

    @After
    fun end() {
        // the screen is destroyed, as the system would once it finished (a failed test leaves it open)
        screen?.pause()?.stop()?.destroy()
        SignIn.end()
    }

    /**
     * Completed with the raw JSON string JS gets back from the bridge. askBridge and bridgeReply
     * default to it, and a test passes its own future to keep a second request's reply apart.
     */
    private val received = CompletableFuture<String>()
    /**
     * Hex of the UTF-8 bytes, the form personal_sign messages take through the bridge; verify
     * later checks the signature against this same hex.
     */
    private val message = Numeric.toHexString("gm from the app".toByteArray())

    /** Signs in by email, a new user for each test; returns the EVM address. */
    private fun signIn(): String {
        // nanoTime makes the address unique per call, so no test inherits a payment password or
        // session set by another.
        val email = "quinn${System.nanoTime()}@example.com"
        // The cast fails the test with ClassCastException if login returns anything other than an
        // Account.
        return (SignIn.login(email) as Account).publicAddress
    }

    /** JS asks the bridge ([method]: signMessage / signTypedData) to have [address] sign [message]; [into] gets the reply. */
    private fun askBridge(method: String, address: String, message: String, into: CompletableFuture<String> = received) {
        // A fresh MainActivity hosts the bridge module; setup takes it through create, start and
        // resume so the module has a live activity.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Built by string templating, so message and address must not contain quotes; hex strings
        // and addresses keep it valid JSON.
        val json = """{"message":"$message","public_address":"$address","wallet_type":"AuthCore"}"""
        // The reply comes through the callback, not as a return value, so callers wait on the
        // future with bridgeReply.
        AppHost.call(AppHost.module(UABridgeModule.NAME, activity), method, listOf(json)) { into.complete(it) }
    }

    /** The sign screen that was asked for, once its details are shown. */
    private fun signScreen(): SignFragment {
        // The lambda receives the screen's activity controller, which is kept in screen for
        // teardown.
        val sign = SignIn.screen<SignFragment>("sign") { screen = it }
        // The fragment can exist before its details are shown; polling until the content's parent
        // is VISIBLE makes the assertions read the shown details.
        SignIn.poll { content(sign).root.takeIf { (it.parent as View).visibility == View.VISIBLE } }
        return sign
    }

    /**
     * Looked up afresh on each call, so it reads whatever view the fragment has now; requireView
     * throws if the fragment has none.
     */
    private fun content(sign: SignFragment) = sign.requireView().findViewById<SignSendContentView>(R.id.signSendContentView).binding

    /** Signs in, asks for personal_sign through the bridge; returns the address and the sign screen. */
    private fun askToSign(): Pair<String, SignFragment> {
        val address = signIn()
        // Must follow signIn, since the request names the signed-in address.
        askBridge("signMessage", address, message)
        return address to signScreen()
    }

    /** A callback for the adapter's transaction calls, completing [sent] with the result or the error. */
    private val sent = CompletableFuture<Any>()
    /**
     * onTransaction completes with the id string and onError with the ConnectError object, so
     * tests that expect success cast the awaited value to String.
     */
    private val sentCallback = object : TransactionCallback {
        override fun onTransaction(transactionId: String) { sent.complete(transactionId) }
        override fun onError(error: ConnectError) { sent.complete(error) }
    }

    /** The texts of the details sheet that the sign screen's "data" link opens. */
    private fun details(sign: SignFragment): List<String> {
        // Tapping the data link adds a child fragment tagged signDetails; the poll waits for its
        // view before its texts are collected.
        content(sign).tvSignContentDetail.performClick()
        return AppHost.texts(SignIn.poll { sign.childFragmentManager.findFragmentByTag("signDetails")?.view })
    }

    /** The device's biometrics as Robolectric's BiometricManager reports them (available unless told). */
    private fun biometrics(available: Boolean) =
        Shadow.extract<ShadowBiometricManager>(AppHost.app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(available)

    /** Types [digits] on the sign screen's keypad (keys 1-9, then an empty key, 0, delete). */
    private fun type(sign: SignFragment, digits: String) = digits.forEach {
        // Grid positions 0 to 8 are keys 1 to 9, 9 is the empty key, 10 is 0 and 11 is delete; so
        // '1' maps to 0, '7' to 6 and '0' to 10.
        content(sign).keyBoardView.gridView.performItemClick(null, if (it == '0') 10 else it - '1', 0)
    }

    /** JS's reply through the bridge, parsed (the clock runs 200 ms a round until it comes). */
    private fun bridgeReply(from: CompletableFuture<String> = received): JsonObject =
        JsonParser.parseString(SignIn.poll(step = { AppHost.idleFor(200) }) { from.getNow(null) }).asJsonObject

    /**
     * For personal_sign the title must read as a signature message; a reply with status 1 carries
     * the signature in data, checked against the address and the hex message.
     */
    @Test
    fun confirmingAPersonalSignRepliesWithTheMpcSignature() {
        val (address, sign) = askToSign()
        assertEquals(sign.getString(R.string.ac_sign_title_signature_message),
            sign.requireView().findViewById<android.widget.TextView>(R.id.tvSignTitle).text.toString())
        sign.requireView().findViewById<View>(R.id.btConfirm).performClick()
        val reply = bridgeReply()
        assertEquals(1, reply.get("status").asInt)
        assertTrue(SignIn.adapter.verify(address, reply.get("data").asString, message))
    }

    /**
     * While the first screen is up, a second signMessage is answered at once with status 0, and
     * the open screen goes on to sign the first message.
     */
    @Test
    fun aSecondRequestWhileTheScreenIsUpIsRefusedAndTheScreenSignsTheFirst() {
        val (address, sign) = askToSign()
        val second = CompletableFuture<String>()
        askBridge("signMessage", address, Numeric.toHexString("another".toByteArray()), second)
        assertEquals(0, bridgeReply(second).get("status").asInt)
        sign.requireView().findViewById<View>(R.id.btConfirm).performClick()
        // Verifying against message, not "another", shows that the confirm signed the first
        // request.
        assertTrue(SignIn.adapter.verify(address, bridgeReply().get("data").asString, message))
    }

    /**
     * Closing sends status 0 with an error object in data, whose code 4011 is the one these tests
     * expect for a user cancel.
     */
    @Test
    fun closingTheSignScreenRepliesWithTheUserCancelError() {
        val (_, sign) = askToSign()
        sign.requireView().findViewById<View>(R.id.close).performClick()
        val reply = bridgeReply()
        assertEquals(0, reply.get("status").asInt)
        assertEquals(4011, reply.getAsJsonObject("data").get("code").asInt)
    }

    @Test
    fun aSeaportListingShowsWhatTheRpcDeserialisedAndConfirmingSignsTheTypedData() {
        val address = signIn()
        // Minimal typed data with one offer item: token id 7 and startAmount 1 should be shown as
        // "List 1 #7 on", followed by the domain name in lowercase.
        val typed = """{"types":{"EIP712Domain":[{"name":"name","type":"string"},{"name":"chainId","type":"uint256"}],""" +
            """"OrderComponents":[{"name":"offerer","type":"address"},{"name":"offer","type":"OfferItem[]"}],""" +
            """"OfferItem":[{"name":"token","type":"address"},{"name":"identifierOrCriteria","type":"uint256"},{"name":"startAmount","type":"uint256"}]},""" +
            """"primaryType":"OrderComponents","domain":{"name":"Seaport","chainId":1},""" +
            """"message":{"offerer":"$address","offer":[{"token":"0x${"b0".repeat(20)}","identifierOrCriteria":"7","startAmount":"1"}]}}"""
        // The typed JSON travels hex-encoded, like personal_sign messages.
        askBridge("signTypedData", address, Numeric.toHexString(typed.toByteArray()))
        val sign = signScreen()
        assertEquals(sign.getString(R.string.ac_sign_title_list), content(sign).tvSignTitle.text.toString())
        assertEquals("List 1 #7 on seaport", content(sign).tvSignContent.text.toString())
        content(sign).btConfirm.performClick()
        // The reply is 65 bytes: r in bytes 0 to 31, s in 32 to 63 and v at 64, which the slices
        // below rebuild into SignatureData.
        val sig = Numeric.hexStringToByteArray(bridgeReply().get("data").asString)
        // Recovers the public key from the EIP-712 hash of the same JSON; a signature over any
        // other hash would recover a different address.
        val signer = Sign.signedMessageHashToKey(StructuredDataEncoder(typed).hashStructuredData(),
            Sign.SignatureData(sig[64], sig.copyOfRange(0, 32), sig.copyOfRange(32, 64)))
        // Keys.getAddress returns lowercase hex with no prefix, hence the added 0x and the
        // lowercased expected address.
        assertEquals(address.lowercase(), "0x" + Keys.getAddress(signer))
    }

    @Test
    fun anEvmTransferShowsTheDeserialisedAmountAndConfirmingSendsIt() {
        val address = signIn()
        // Funds the sender with 10^18 wei, one ETH, enough for the 0.01 ETH transfer and its fee.
        server.chain.fund(ChainRpc.EVM, ChainInfo.Ethereum.id, address, BigInteger.TEN.pow(18))
        val to = "0x" + "ab".repeat(20)
        // The value 0x2386f26fc10000 is 10^16 wei, shown as 0.01 ETH. gasLimit 0x5208 is 21000 and
        // maxFeePerGas 0x77359400 is 2 gwei, so the fee in the details reads 21000 × 2 gwei =
        // 0.000042 ETH.
        val tx = EIP1559TransactionData("0x1", address, to, "0x2386f26fc10000", gasLimit = "0x5208",
            maxPriorityFeePerGas = "0x3b9aca00", maxFeePerGas = "0x77359400")
        // Goes straight to the adapter, not the bridge, so the outcome arrives in sentCallback
        // rather than received.
        SignIn.adapter.signAndSendTransaction(address, tx, sentCallback)
        val sign = signScreen()
        assertEquals(sign.getString(R.string.ac_sign_title_confirm_sending), content(sign).tvSignTitle.text.toString())
        assertEquals("Send 0.01 ETH to ${to.formatDisplayAddress()}", content(sign).tvSignContent.text.toString())
        val details = details(sign)
        // Passing the list as the message prints every detail text if any expected one is missing.
        assertTrue(details.toString(), details.containsAll(listOf(address.formatDisplayAddress(), "#0", "0.000042 ETH")))
        content(sign).btConfirm.performClick()
        // Success yields a 0x-prefixed transaction id; an error would make the String cast fail.
        assertTrue((SignIn.await(sent) as String).startsWith("0x"))
        // The recipient holds exactly 10^16 wei afterwards, the transfer's value.
        assertEquals(BigInteger.TEN.pow(16), server.chain.balances[server.chain.key(ChainRpc.EVM, 1, to)])
    }

    @Test
    fun aSolanaTransferShowsTheDeserialisedChangeAndConfirmingSendsItSigned() {
        signIn()
        // result gives a future and the callback that completes it; awaiting it makes sure the
        // switch to Solana is done before the Solana address is read.
        val (switched, cb) = SignIn.result()
        SignIn.adapter.switchChain(ChainInfo.Solana, cb)
        SignIn.await(switched)
        // The payer is the signed-in user's Solana address; !! fails the test if there is none.
        val payer = org.sol4k.PublicKey(AuthCore.solana.getAddress()!!)
        val to = org.sol4k.Keypair.generate().publicKey
        // The blockhash is 32 bytes of value 3, Base58-encoded. The transfer moves 1_500_000
        // lamports, shown as 0.0015 SOL at 10^9 lamports per SOL.
        val tx = org.sol4k.Transaction(Base58Utils.encode(ByteArray(32) { 3 }), TransferInstruction(payer, to, 1_500_000), payer)
        // The transaction is handed over serialised and Base58-encoded, the string form the
        // adapter takes for Solana.
        SignIn.adapter.signAndSendTransaction(payer.toBase58(), Base58Utils.encode(tx.serialize()), sentCallback)
        val sign = signScreen()
        assertEquals("Send 0.0015 SOL to ${to.toBase58().formatDisplayAddress()}", content(sign).tvSignContent.text.toString())
        val details = details(sign)
        // -0.0015 is the payer's balance change, 0.000005 SOL the fee, and "#1 Transfer SOL"
        // labels the single instruction.
        assertTrue(details.toString(), details.containsAll(listOf("-0.0015", "0.000005 SOL", "#1 Transfer SOL")))
        content(sign).btConfirm.performClick()
        // the chain stand-in takes the transaction only when the payer's signature verifies
        assertEquals(64, Base58Utils.decode(SignIn.await(sent) as String).size)
    }

    @Test
    fun aUserWithAPaymentPasswordTypesItOnTheKeypadAndAWrongOneShowsTheError() {
        val address = signIn()
        // Setting a password for this user's uuid makes the sign screen ask for six digits on the
        // keypad.
        server.setPaymentPassword(AuthCore.userInfo!!.uuid, "135790") // as on the account and security page
        biometrics(false) // no face pay to offer after signing
        askBridge("signMessage", address, message)
        val sign = signScreen()
        // With a payment password the confirm button is GONE and the keypad takes its place.
        assertEquals(View.GONE, content(sign).btConfirm.visibility)
        // A wrong code is submitted as soon as the sixth digit is typed, so the test only waits
        // for the error text to appear.
        type(sign, "246801")
        SignIn.poll { content(sign).tvPasswordInputError.takeIf { it.visibility == View.VISIBLE } }
        // The right code needs no tap either: the sixth digit submits it and the bridge reply
        // follows.
        type(sign, "135790")
        val reply = bridgeReply()
        assertTrue(SignIn.adapter.verify(address, reply.get("data").asString, message))
    }

    @Test
    fun enablingFacePayAfterAPaymentPasswordSignReachesTheDevicesKeystore() {
        val address = signIn()
        server.setPaymentPassword(AuthCore.userInfo!!.uuid, "135790")
        // With biometrics available, a successful password sign goes on to offer face pay.
        biometrics(true)
        askBridge("signMessage", address, message)
        val sign = signScreen()
        type(sign, "135790")
        // Polls until the enable button is visible after the password is accepted.
        val enable = SignIn.poll { sign.view?.findViewById<View>(R.id.btEnableFacePay)?.takeIf { it.visibility == View.VISIBLE } }
        // the key "_particle_auth_payment_" is the device's AndroidKeyStore's, which the JVM has not
        val thrown = assertThrows(NoSuchProviderException::class.java) { enable.performClick() }
        assertTrue(thrown.message!!.contains("AndroidKeyStore"))
        // Closing after the password sign still yields the signature, because the request was
        // signed when the password was accepted.
        sign.requireView().findViewById<View>(R.id.close).performClick()
        assertTrue(SignIn.adapter.verify(address, bridgeReply().get("data").asString, message))
    }
}
