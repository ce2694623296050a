package com.zendetor.erc4337.aa

import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.iaa.FeeMode
import com.zendetor.base.iaa.FeeModeGasless
import com.zendetor.base.iaa.FeeModeNative
import com.zendetor.base.iaa.FeeModeToken
import com.zendetor.base.iaa.MessageSigner
import com.zendetor.erc4337.AAHost
import java.math.BigInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import network.particle.chains.ChainInfo
import network.particle.ua.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric

/** Fee quotes and quickSendTransaction of the app's AA service, signed by an EOA key the test holds. */
@RunWith(RobolectricTestRunner::class)
class QuickSendTest {
  private val keys = Keys.createEcKeyPair()
  private val eoa = "0x" + Keys.getAddress(keys)
  /**
   * Starts at 0 in each test, since JUnit makes a new instance per test method.
   */
  private var signed = 0
  private val signer = object : MessageSigner {
    override fun signMessage(message: String, callback: WebServiceCallback<SignOutput>, chainId: Long?) {
      signed++
      val sig = Sign.signPrefixedMessage(Numeric.hexStringToByteArray(message), keys)
      callback.success(SignOutput(Numeric.toHexString(sig.r + sig.s + sig.v)))
    }

    override fun eoaAddress() = eoa
  }
  private val aa = ParticleNetwork.getAAService()
  private val recipient = "0x" + Keys.getAddress(Keys.createEcKeyPair())
  private val value = BigInteger.TEN.pow(16)
  /**
   * The transaction is the hex of a JSON object's bytes; value 10^16 appears as 0x2386f26fc10000.
   */
  private val tx = Numeric.toHexString("""{"from":"$eoa","to":"$recipient","value":"${Numeric.toHexStringWithPrefix(value)}","data":"0x"}""".toByteArray())

  /**
   * Returns whatever the callback received: a SignOutput on success, the ErrorInfo on failure.
   */
  private fun send(feeMode: FeeMode, chainId: Long? = null): Any {
    var out: Any? = null
    val callback = object : WebServiceCallback<SignOutput> {
      override fun success(output: SignOutput) { out = output }
      override fun failure(errMsg: ErrorInfo) { out = errMsg }
    }
    // Launched on IO rather than run with runBlocking, so this thread stays free to run the main
    // looper inside waitFor while the send goes on.
    CoroutineScope(Dispatchers.IO).launch { aa.quickSendTransaction(tx, feeMode, signer, callback, chainId) }
    // Fails with an AssertionError if neither callback has fired within 10 s.
    return AppHost.waitFor("quickSendTransaction", 10_000) { out }
  }

  @Test
  fun quotedFeeIsPaidNativelyThenSponsoredThenInTheQuotedToken() {
    val account = runBlocking { aa.getSmartAccount(eoa) }!!.smartAccountAddress
    val chainId = ParticleNetwork.getChainId()
    val token = AAHost.aa.feeToken(chainId)
    AAHost.aa.fund(chainId, account, BigInteger.TEN.pow(18))
    AAHost.aa.fund(chainId, account, BigInteger.valueOf(100_000_000), token)
    // The native quote reports the balance just funded, 10^18.
    val native = runBlocking { aa.rpcGetFeeQuotes(eoa, listOf(tx)) }.result!!.verifyingPaymasterNative.feeQuote
    assertEquals(BigInteger.TEN.pow(18).toString(), native.balance)

    // The signature field of this output holds a 64-digit hex value.
    assertTrue((send(FeeModeNative()) as SignOutput).signature!!.matches(Regex("0x[0-9a-f]{64}")))
    // Worked number: 10^18 − 10^16 − fee; a native fee of 10^14 would leave 989 × 10^15.
    val afterNative = BigInteger.TEN.pow(18) - value - BigInteger(native.fee)
    assertEquals(afterNative, AAHost.aa.balance(chainId, account))

    assertTrue(send(FeeModeGasless()) is SignOutput)
    // Sponsored: only the value leaves the account, no fee.
    assertEquals(afterNative - value, AAHost.aa.balance(chainId, account))

    // Quotes are fetched again here because the token paymaster's quote is used for the third
    // send.
    val tokenPaymaster = runBlocking { aa.rpcGetFeeQuotes(eoa, listOf(tx)) }.result!!.tokenPaymaster!!
    val quote = tokenPaymaster.feeQuotes.single()
    assertEquals("USDC", quote.tokenInfo.symbol)
    assertTrue(send(FeeModeToken(quote, tokenPaymaster.tokenPaymasterAddress)) is SignOutput)
    assertEquals(afterNative - value - value, AAHost.aa.balance(chainId, account))
    // The token fee comes out of the 10^8 units funded, not from the native balance.
    assertEquals(BigInteger.valueOf(100_000_000) - BigInteger(quote.fee), AAHost.aa.balance(chainId, account, token))
    assertEquals(value * BigInteger.valueOf(3), AAHost.aa.balance(chainId, recipient))
    // One signature per send, three sends.
    assertEquals(3, signed)
  }

  @Test
  fun unsupportedChainEndsWithTheCodesErrorBeforeAnythingIsSigned() {
    assertEquals(ErrorInfo("verifyingPaymasterNative is null", -1), send(FeeModeNative(), ChainInfo.Solana.id))
    assertEquals(0, signed)
  }
}
