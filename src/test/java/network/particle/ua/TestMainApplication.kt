package network.particle.ua

import android.content.Context
import android.credentials.ICredentialManager
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.alvalix.common.ConnectManager
import com.blankj.utilcode.util.Utils
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsForTests
import com.facebook.soloader.ExternalSoMapping
import com.facebook.soloader.SoLoader
import com.walletconnect.android.relay.RelayServer
import com.zendetor.auth.standin.SignInServer
import com.zendetor.passkey.standin.CredentialServiceStandIn
import org.robolectric.shadows.ShadowServiceManager
import standin.RadarServer

/**
 * Robolectric starts this in place of MainApplication (it looks for Test<name>): it does the host's
 * part that a JVM without native libraries lacks around the app's own start. The merged-library
 * mapping the app registers would call JNI_OnLoad of libraries that aren't here: a no-op one
 * replaces it. WorkManager, which the merged manifest's start-up provider would initialise, is
 * initialised here with a synchronous executor. The stand-in servers (WalletConnect relay, radar
 * host, sign-in service) run on this machine, once a process. Robolectric gives each test a new Application in the same process, while the SDK's
 * singletons, set up by the first, outlive it: they are pointed at the current one, as the
 * process's only Application would be. The device's credential service (passkeys) is a stand-in,
 * registered for each Application.
 */
class TestMainApplication : MainApplication() {
  override fun onCreate() {
    SoLoader.setInTestMode()
    ReactNativeFeatureFlagsForTests.setUp()
    if (System.getProperty("endpoint.walletconnect.relay") == null) {
      System.setProperty("endpoint.walletconnect.relay", RelayServer().url)
      System.setProperty("endpoint.pub_api", RadarServer().start().url)
    }
    signIn
    ShadowServiceManager.addBinderService(Context.CREDENTIAL_SERVICE, ICredentialManager::class.java, CredentialServiceStandIn(this))
    super.onCreate()
    SoLoader.init(this, object : ExternalSoMapping {
      override fun mapLibName(input: String) = input
      override fun invokeJniOnload(libraryName: String) {}
    })
    WorkManagerTestInitHelper.initializeTestWorkManager(this, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    Utils.init(this)
    ConnectManager.init(this, ConnectManager.chainInfo, ConnectManager.chain, ConnectManager.dAppData, ConnectManager.isDebug)
  }

  companion object {
    /** The sign-in stand-in (auth API, chain RPC, Cognito, KMS) the app's clients are pointed at. */
    val signIn: SignInServer by lazy { SignInServer().start().useAsEndpoints() }
  }
}
