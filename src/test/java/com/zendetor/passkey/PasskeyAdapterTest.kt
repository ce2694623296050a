/*
 * Takes the passkey adapter through its whole life. It creates an account for a username, logs
 * back in, signs a message and is refused typed data. It then sends a gasless transfer and
 * disconnects. Each asynchronous call goes through result, which stores what the callback got in
 * an AtomicReference and polls it with AppHost.waitFor while running the main looper; a
 * ConnectError turns into a test failure. The host's request count, ledger and signature check
 * confirm what the adapter did.
 */
package com.zendetor.passkey

import android.app.Activity
import com.alvalix.common.ConnectCallback
import com.alvalix.common.DisconnectCallback
import com.alvalix.common.SignCallback
import com.alvalix.common.TransactionCallback
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.iaa.FeeModeGasless
import com.wallet.connect.AppWallets
import com.zendetor.erc4337.AAHost
import network.particle.ua.AppHost
import java.math.BigInteger
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.web3j.crypto.Keys
import org.web3j.utils.Numeric

/** The app's passkey adapter, with the device's credential service answering for the user. */
@RunWith(RobolectricTestRunner::class)
class PasskeyAdapterTest {
  /**
   * A created, started and resumed activity, handed to the adapter calls that take one.
   */
  private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
  /**
   * The adapter registered under the name "Passkey".
   */
  private val adapter = AppWallets.adapter("Passkey") as PasskeyAdapter

  /** What a callback got: a value, or the ConnectError it failed with. */
  private fun <T> result(what: String, start: (AtomicReference<Any>) -> Unit): T {
    // An AtomicReference because the callback may fire on a thread other than the one polling.
    val out = AtomicReference<Any>()
    start(out)
    val got = AppHost.waitFor(what, 10_000) { out.get() }
    // Turns the adapter's error into a failure that names the step, instead of a
    // ClassCastException at the caller.
    if (got is ConnectError) throw AssertionError("$what failed: ${got.message}")
    // The cast to T is unchecked; a value of the wrong type fails only where the caller uses it.
    @Suppress("UNCHECKED_CAST") return got as T
  }

  private fun connect(config: com.alvalix.common.ConnectConfig): Account = result("connect") { out ->
    adapter.connect(config, object : ConnectCallback {
      override fun onConnected(account: Account) = out.set(account)
      override fun onError(error: ConnectError) = out.set(error)
    })
  }

  @Test
  fun passkeyCreatesLogsInSignsSendsAndDisconnects() {
    val created = connect(ConnectConfigCreate(activity, "alice"))
    val address = created.publicAddress
    // The adapter counts the new address as connected right after creation.
    assertTrue(adapter.connected(address))
    // Baseline for the login below: logging in again must not ask the host for the smart account.
    val rpcCalls = AAHost.served("particle_aa_getSmartAccount")
    // The login gives back the address that creation returned.
    assertEquals(address, connect(ConnectConfigLogin(activity)).publicAddress)
    assertEquals(rpcCalls, AAHost.served("particle_aa_getSmartAccount"))

    val message = "hello".toByteArray()
    val signature: String = result("signMessage") { out ->
      adapter.signMessage(address, Numeric.toHexString(message), object : SignCallback {
        override fun onSigned(signature: String) = out.set(signature)
        override fun onError(error: ConnectError) = out.set(error)
      }, null, activity)
    }
    // The host checks the signature against the raw bytes of "hello", not their hex.
    assertTrue(AAHost.aa.isValidSignature(address, message, signature))
    // The same signature must not verify for a different message.
    assertFalse(adapter.verify(address, signature, "goodbye"))
    // typed data isn't signed with a passkey: the caller is told so
    val typed = AtomicReference<Any>()
    // Uses its own reference instead of result, because here the ConnectError is the expected
    // outcome.
    adapter.signTypedData(address, "0x7b7d", object : SignCallback {
      override fun onSigned(signature: String) = typed.set(signature)
      override fun onError(error: ConnectError) = typed.set(error)
    }, null)
    assertTrue(AppHost.waitFor("signTypedData", 10_000) { typed.get() } is ConnectError)

    val chainId = ParticleNetwork.getChainId()
    val to = "0x" + Keys.getAddress(Keys.createEcKeyPair())
    // Funds exactly the value sent below: 0x1388 is 5000, and gasless mode leaves no fee to pay.
    AAHost.aa.fund(chainId, address, BigInteger.valueOf(5000))
    val tx = Numeric.toHexString("""{"from":"$address","to":"$to","value":"0x1388","data":"0x"}""".toByteArray())
    val hash: String = result("signAndSendTransaction") { out ->
      adapter.signAndSendTransaction(address, tx, FeeModeGasless(), object : TransactionCallback {
        override fun onTransaction(transactionId: String) = out.set(transactionId)
        override fun onError(error: ConnectError) = out.set(error)
      }, null, activity)
    }
    // The transaction id is a 64-digit lowercase hex hash.
    assertTrue(hash.matches(Regex("0x[0-9a-f]{64}")))
    // The whole 5000 arrived at the recipient.
    assertEquals(BigInteger.valueOf(5000), AAHost.aa.balance(chainId, to))

    // Unit stands in for the callback's lack of a value so that result can wait on it.
    result<Unit>("disconnect") { out ->
      adapter.disconnect(address, object : DisconnectCallback {
        override fun onDisconnected() = out.set(Unit)
        override fun onError(error: ConnectError) = out.set(error)
      })
    }
    assertFalse(adapter.connected(address))
    // After disconnecting, the adapter no longer has a smart account for the address.
    assertEquals(null, adapter.getSmartAccount(address))
  }
}
