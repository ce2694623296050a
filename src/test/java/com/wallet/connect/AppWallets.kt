package com.wallet.connect

import android.app.Application
import auth.core.adapter.AuthCoreAdapter
import android.os.Looper
import com.alvalix.common.ConnectManager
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
import com.walletconnect.android.relay.RelayServer
import com.zendetor.base.Env
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.DAppMetadata
import com.zendetor.connect.ParticleConnect
import network.particle.chains.ChainInfo
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The app's wiring of the external wallets (README): the relay stand-in, started once, and
 * ParticleConnect.init with the adapter list the connect sheet expects.
 */
object AppWallets {
    /** The relay stand-in the app is pointed at: one already set for this process, else a new one. */
    val relayUrl: String by lazy {
        System.getProperty("endpoint.walletconnect.relay")
            ?: RelayServer().url.also { System.setProperty("endpoint.walletconnect.relay", it) }
    }

    fun init(app: Application) {
        relayUrl
        ParticleConnect.init(
            app, Env.DEV, ChainInfo.Ethereum,
            DAppMetadata("UniversalX", "https://web.example/icon.png", "https://web.example", "UniversalX app")
        ) {
            listOf(
                AuthCoreAdapter(),
                MetaMaskConnectAdapter(), RainbowConnectAdapter(), TrustConnectAdapter(), ImTokenConnectAdapter(),
                BitKeepConnectAdapter(), BitGetConnectAdapter(), OKXConnectAdapter(), ParticleWalletConnectAdapter(),
                WalletConnectAdapter(), AlphaWalletConnectAdapter(), BitpieConnectAdapter(), TokenPocketConnectAdapter(),
                PhantomConnectAdapter(),
            )
        }
        // Robolectric gives each test a new Application, while the SDK, set up once, outlives it:
        // point ConnectManager at this test's one, as the process's only Application would be.
        ConnectManager.init(app, ConnectManager.chainInfo, ConnectManager.chain, ConnectManager.dAppData, ConnectManager.isDebug)
    }

    /** Where an adapter's sessions are kept: under the files of the Application they were first read in. */
    fun sessionFile(adapterName: String) = listOf(ParticleNetwork.context, ConnectManager.context)
        .map { File(it.filesDir, "Particle/Connect/$adapterName/session_store_v2.json") }.first { it.length() > 0 }

    fun adapter(name: String) = ParticleConnect.getAdapters().first { it.name == name }

    /** Runs the main looper until [done] holds (other apps answer on their own threads). */
    fun <T> await(what: String, done: () -> T?): T {
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            done()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }
}
