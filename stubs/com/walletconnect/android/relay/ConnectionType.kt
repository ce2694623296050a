// Stand-in for the WalletConnect SDK's relay ConnectionType (android-core).
package com.walletconnect.android.relay

/**
 * AUTOMATIC opens the relay link on initialize; MANUAL waits for relay.connect.
 */
enum class ConnectionType { AUTOMATIC, MANUAL }
