package com.zendetor.erc4337

import android.os.Looper
import com.zendetor.erc4337.standin.AAMethods
import com.zendetor.erc4337.standin.AAServer
import org.robolectric.Shadows.shadowOf

/**
 * The AA JSON-RPC stand-in the app talks to in tests (TestMainApplication points the app at it
 * before the app starts), and helpers to wait for the SDK's callbacks.
 */
object AAHost {
  private var server: AAServer? = null

  /** The host's methods and state (ledger, request log). */
  val aa: AAMethods get() = server!!.aa

  /** Starts the stand-in once per process and points `endpoint.rpc` at it, unless already set. */
  fun useAsEndpoint() {
    if (System.getProperty("endpoint.rpc") == null) {
      server = AAServer().start()
      System.setProperty("endpoint.rpc", server!!.url)
    }
  }

  /** How many requests of [method] the host has served. */
  fun served(method: String) = aa.log.count { it == method }

  /** Runs the main looper until [done] gives a value (the SDK answers from its own threads). */
  fun <T> await(what: String, done: () -> T?): T {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle()
      done()?.let { return it }
      Thread.sleep(10)
    }
    throw AssertionError("timed out waiting for $what")
  }
}
