package com.zendetor.erc4337

import com.zendetor.erc4337.standin.AAMethods
import network.particle.ua.TestMainApplication

/** The AA JSON-RPC methods of the sign-in stand-in the app talks to. */
object AAHost {
  /** The host's methods and state (ledger, request log). */
  val aa: AAMethods get() = TestMainApplication.signIn.aa

  /** How many requests of [method] the host has served. */
  fun served(method: String) = aa.log.count { it == method }

}
