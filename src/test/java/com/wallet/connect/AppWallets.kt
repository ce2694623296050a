package com.wallet.connect

import android.app.Application
import android.os.Looper
import com.alvalix.common.ConnectManager
import com.zendetor.base.ParticleNetwork
import com.zendetor.connect.ParticleConnect
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Helpers for the wallet tests: the app itself (MainApplication) starts the SDK with its adapters,
 * and TestMainApplication the relay stand-in.
 */
object AppWallets {
    /** The relay stand-in the app is pointed at (TestMainApplication starts it). */
    val relayUrl: String get() = System.getProperty("endpoint.walletconnect.relay")!!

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
