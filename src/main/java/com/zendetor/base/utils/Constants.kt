/*
 * Shared string constants: a preference key, a zero-valued address and a relay host name.
 */
package com.zendetor.base.utils

object Constants {
    internal val KEY_CURRENCY = "KEY_CURRENCY"
    val NATIVE_ADDRESS_ZERO = "0x0000000000000000000000000000000000000000"

    val WALLET_CONNECT_PROD_RELAY_URL = "relay.walletconnect.com"
}
