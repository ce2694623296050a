/*
 * The React Native host is an object built with the application. It serves the package list, the
 * JS entry module and build-flag switches read from BuildConfig. onCreate loads native libraries
 * first, then initialises the connect SDK with the environment, starting chain, dApp metadata and
 * a lambda that supplies the adapters, and last sets up smart accounts. Everything runs before any
 * activity or bridge module exists, so bridge calls find the SDK ready.
 */
package network.particle.ua

import android.app.Application
import auth.core.adapter.AuthCoreAdapter
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.react.shell.MainReactPackage
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.soloader.SoLoader
import com.vellenor.adapter.PhantomConnectAdapter
import com.wallet.connect.adapter.BitGetConnectAdapter
import com.wallet.connect.adapter.BitKeepConnectAdapter
import com.wallet.connect.adapter.ImTokenConnectAdapter
import com.wallet.connect.adapter.MetaMaskConnectAdapter
import com.wallet.connect.adapter.OKXConnectAdapter
import com.wallet.connect.adapter.ParticleWalletConnectAdapter
import com.wallet.connect.adapter.RainbowConnectAdapter
import com.wallet.connect.adapter.TrustConnectAdapter
import com.wallet.connect.adapter.WalletConnectAdapter
import com.wallet.connect.adapter.secondory.AlphaWalletConnectAdapter
import com.wallet.connect.adapter.secondory.BitpieConnectAdapter
import com.wallet.connect.adapter.secondory.TokenPocketConnectAdapter
import com.zendetor.base.Env
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.DAppMetadata
import com.zendetor.connect.ParticleConnect
import com.zendetor.erc4337.ParticleNetworkAA.initAAMode
import com.zendetor.erc4337.aa.UNIVERSALAAService
import com.zendetor.passkey.PasskeyAdapter
import network.particle.chains.ChainInfo
import network.particle.ua.bridge.UABridgePackage
import network.particle.ua.bridge.UAEventPackage

/**
 * The ReactApplication whose host MainActivity reads: it registers React Native's core package and
 * the app's bridge packages, and starts the SDK with the wallets the connect sheet offers (and
 * passkeys for the app's domain) and its smart accounts before any bridge call.
 */
open class MainApplication : Application(), ReactApplication {

  /**
   * Created once with the application and read by React Native whenever it needs the host;
   * getPackages builds a new list on each call.
   */
  override val reactNativeHost: ReactNativeHost = object : DefaultReactNativeHost(this) {
    override fun getPackages(): List<ReactPackage> = listOf(MainReactPackage(), UAEventPackage(), UABridgePackage())

    // The JS bundle's entry module name, which has to match the module the bundler serves.
    override fun getJSMainModuleName(): String = "index"

    // Developer support, such as reloading the bundle from a dev server, is on only in debug
    // builds.
    override fun getUseDeveloperSupport(): Boolean = BuildConfig.DEBUG

    override val isNewArchEnabled: Boolean = BuildConfig.IS_NEW_ARCHITECTURE_ENABLED

    override val isHermesEnabled: Boolean = BuildConfig.IS_HERMES_ENABLED
  }

  override fun onCreate() {
    super.onCreate()
    // SoLoader has to be initialised before React Native loads any native library; the mapping
    // points library names at the merged .so files it ships.
    SoLoader.init(this, OpenSourceMergedSoMapping)
    // The SDK starts in the production environment with Ethereum as its initial chain; the
    // trailing lambda supplies the adapters the SDK offers.
    ParticleConnect.init(
      this, Env.PRODUCTION, ChainInfo.Ethereum,
      DAppMetadata("UA", "https://web.example/icon.png", "https://web.example", "UA app")
    ) {
      // PasskeyAdapter gets the same domain as the metadata URLs.
      listOf(
        MetaMaskConnectAdapter(), RainbowConnectAdapter(), TrustConnectAdapter(), ImTokenConnectAdapter(),
        BitKeepConnectAdapter(), BitGetConnectAdapter(), OKXConnectAdapter(), ParticleWalletConnectAdapter(),
        WalletConnectAdapter(), AlphaWalletConnectAdapter(), BitpieConnectAdapter(), TokenPocketConnectAdapter(),
        PhantomConnectAdapter(), AuthCoreAdapter(), PasskeyAdapter("web.example"),
      )
    }
    // Smart accounts: the Universal Account service, with AA mode on (passkeys send through it)
    ParticleNetwork.initAAMode(UNIVERSALAAService)
    // UABridgeModule offers the passkey option only while isAAModeEnable() is true, so this has to
    // follow initAAMode, which sets the service that getAAService() returns.
    ParticleNetwork.getAAService().enableAAMode()
  }
}
