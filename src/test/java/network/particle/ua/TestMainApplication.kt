package network.particle.ua

import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsForTests
import com.facebook.soloader.ExternalSoMapping
import com.facebook.soloader.SoLoader
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper

/**
 * Robolectric starts this in place of MainApplication (it looks for Test<name>): it does the host's
 * part that a JVM without native libraries lacks around the app's own start. The merged-library
 * mapping the app registers would call JNI_OnLoad of libraries that aren't here: a no-op one
 * replaces it. WorkManager, which the merged manifest's start-up provider would initialise, is
 * initialised here with a synchronous executor.
 */
class TestMainApplication : MainApplication() {
  override fun onCreate() {
    SoLoader.setInTestMode()
    ReactNativeFeatureFlagsForTests.setUp()
    super.onCreate()
    SoLoader.init(this, object : ExternalSoMapping {
      override fun mapLibName(input: String) = input
      override fun invokeJniOnload(libraryName: String) {}
    })
    WorkManagerTestInitHelper.initializeTestWorkManager(this, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
  }
}
