/*
 * Checks the SDK state left by app start under Robolectric, then its setters, chain switching,
 * chain catalogue lookups, the buy page launch and the connect settings read from the manifest.
 * ParticleNetwork and ConnectManager hold process-wide state. A test that adds listeners or
 * switches the chain therefore clears them and switches back, as the chain-switch test does.
 */
package com.zendetor.base

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.appcompat.app.AppCompatDelegate
import com.alvalix.common.ChainChangeCallback
import com.alvalix.common.ConnectManager
import com.alvalix.common.model.Chain
import com.zendetor.base.ParticleNetwork.fiatCoin
import com.zendetor.base.model.ChainType
import com.zendetor.connect.ParticleConnect
import network.particle.chains.ChainInfo
import network.particle.ua.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Base64

/** The SDK as the app starts it (MainApplication → ParticleConnect.init → ParticleNetwork.init). */
@RunWith(RobolectricTestRunner::class)
class ParticleNetworkTest {
  /**
   * The Application Robolectric built for this test; the buy test teaches its package manager
   * about a browser.
   */
  private val app = RuntimeEnvironment.getApplication()

  @Test
  fun appStartInitialisesTheSdkWithItsChainAndSettings() {
    // Nothing here calls init: the application's startup has already run it, so the default chain
    // is Ethereum with chain id 1.
    assertTrue(ParticleNetwork.isSdkInitialized)
    assertEquals(ChainInfo.Ethereum, ParticleNetwork.getChainInfo())
    assertEquals(1L, ConnectManager.chainId)

    ParticleNetwork.setLanguage(LanguageEnum.JA)
    assertEquals(LanguageEnum.JA, ParticleNetwork.language)
    ParticleNetwork.fiatCoin = CurrencyEnum.JPY
    assertEquals(CurrencyEnum.JPY, ParticleNetwork.fiatCoin)
    // Setting appearence to DARK also sets AppCompat's default night mode to MODE_NIGHT_YES, and
    // isDarkMode agrees.
    ParticleNetwork.appearence = ThemeEnum.DARK
    assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    assertTrue(ParticleNetwork.isDarkMode())
  }

  @Test
  fun chainSwitchTellsListenersOnlyWhenTheChainChanges() {
    // Records every chain the listener is told of, so a duplicate switch would show up as a second
    // entry.
    val seen = mutableListOf<Chain>()
    ConnectManager.addChainChangeCallback(object : ChainChangeCallback {
      override fun onChainChange(chain: Chain) { seen += chain }
    })
    ParticleConnect.setChain(ChainInfo.Solana)
    ParticleConnect.setChain(ChainInfo.Solana)
    // Two identical switches give one callback, with Solana's chain id 101 and type Solana.
    assertEquals(listOf(Chain(101, ChainType.Solana)), seen)
    assertEquals(ChainInfo.Solana, ParticleNetwork.getChainInfo())
    // Clearing the callbacks and switching back to Ethereum restores the shared state for later
    // tests; this last switch is not recorded.
    ConnectManager.clearChainChangeCallbacks()
    ParticleConnect.setChain(ChainInfo.Ethereum)
  }

  @Test
  fun chainCatalogueLooksUpByLowercaseNameAndIdAndByChainType() {
    // Lookup goes by the lowercased name and the id together, so "BSC" with 56 finds BNBChain,
    // while a wrong id or a name whose key differs gives null.
    assertEquals(ChainInfo.BNBChain, ChainInfo.getChain(56, "BSC"))
    assertNull(ChainInfo.getChain(196, "XLayer")) // its key is "okbc-196"
    assertNull(ChainInfo.getChain(1, "Solana"))
    assertEquals(ChainInfo.Solana, ChainInfo.getSolanaChain(101))
    // getEvmChain finds nothing for Solana's id 101, yet it returns Tron for Tron's id.
    assertNull(ChainInfo.getEvmChain(101))
    assertEquals(ChainInfo.Tron, ChainInfo.getEvmChain(ChainInfo.Tron.id))
    // getAllChains lists Ethereum ahead of its Sepolia testnet.
    assertTrue(ChainInfo.getAllChains().indexOf(ChainInfo.Ethereum) < ChainInfo.getAllChains().indexOf(ChainInfo.EthereumSepolia))
  }

  @Test
  fun openBuyHandsTheBuyUrlToTheCustomTabsBrowser() {
    // A made-up browser with a VIEW activity for https and a service answering the Custom Tabs
    // action, the two things a Custom Tabs provider lookup searches for.
    val browser = ComponentName("org.example.browser", "org.example.browser.Main")
    val pm = shadowOf(app.packageManager)
    pm.addActivityIfNotPresent(browser)
    pm.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("https"); addCategory(Intent.CATEGORY_DEFAULT) })
    pm.addServiceIfNotPresent(ComponentName(browser.packageName, "org.example.browser.Tabs"))
    pm.addIntentFilterForService(ComponentName(browser.packageName, "org.example.browser.Tabs"), IntentFilter("android.support.customtabs.action.CustomTabsService"))
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    // walletAddress, fiatCoin and language are passed in; cryptoCoin and chainName come from the
    // current chain, Ethereum.
    ParticleNetwork.openBuy(activity, walletAddress = "0xabc", fiatCoin = "eur", language = "en")

    // The started intent is aimed at the browser package, and its data is the buy URL carrying the
    // five query parameters.
    val intent = shadowOf(activity).nextStartedActivity
    assertEquals(browser.packageName, intent.`package`)
    val uri: Uri = intent.data!!
    assertEquals("buy.example", uri.host)
    assertEquals(listOf("0xabc", "eur", "eth", "Ethereum", "en"), listOf("walletAddress", "fiatCoin", "cryptoCoin", "chainName", "language").map { uri.getQueryParameter(it) })
  }

  @Test
  fun connectManagerBuildsRedirectUrlAndBasicCredentialsFromTheManifest() {
    // The redirect URL is "connect" followed by the manifest's project id, then "://".
    assertEquals("connect00000000-0000-0000-0000-000000000000://", ConnectManager.getRedirectUrl())
    // The credentials are the Base64 of project id and client key joined by a colon, as in HTTP
    // Basic auth.
    val expected = Base64.getEncoder().encodeToString("ua-project:ua-client-key".toByteArray())
    assertEquals("Basic $expected", ConnectManager.getParticleBasicCredentials())
  }
}
