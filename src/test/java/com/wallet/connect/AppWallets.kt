package com.wallet.connect

import android.app.Application
import com.alvalix.common.ConnectManager
import com.zendetor.base.ParticleNetwork
import com.zendetor.connect.ParticleConnect
import network.particle.ua.AppHost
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
    fun <T : Any> await(what: String, done: () -> T?): T = AppHost.waitFor(what, 5_000, get = done)
}
