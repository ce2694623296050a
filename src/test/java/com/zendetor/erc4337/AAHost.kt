package com.zendetor.erc4337

import android.os.Looper
import com.zendetor.erc4337.standin.AAMethods
import network.particle.ua.TestMainApplication
import org.robolectric.Shadows.shadowOf

/** The AA JSON-RPC methods of the sign-in stand-in the app talks to, and a wait for the SDK's callbacks. */
object AAHost {
  /** The host's methods and state (ledger, request log). */
  val aa: AAMethods get() = TestMainApplication.signIn.aa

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
