// Stand-in for the WalletConnect Android SDK's com.walletconnect.android.Core (android-core): only
// the models the app calls. The served SDK cannot resolve here (see README).
package com.walletconnect.android

/**
 * Core models and parameters.
 */
object Core {
    object Model {
        data class AppMetaData(
            val name: String,
            val description: String,
            val url: String,
            val icons: List<String>,
            val redirect: String?,
        )

        data class Error(val throwable: Throwable)

        /**
         * A pairing: its topic, the symmetric key and the wc: URI that carries both to the peer.
         */
        data class Pairing(val topic: String, val symKey: String, val uri: String)
    }

    object Params {
        data class Pair(val uri: String)
    }
}
