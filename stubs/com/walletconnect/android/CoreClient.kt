// Stand-in for the WalletConnect SDK's CoreClient (android-core): initialize, the relay link and
// pairings, handed to this app's WalletConnectPeer.
package com.walletconnect.android

import android.app.Application
import com.walletconnect.android.relay.ConnectionType
import com.walletconnect.android.relay.RelayClient

object CoreClient {
    lateinit var peer: WalletConnectPeer
        private set

    val relay: RelayClient get() = peer.relay

    fun isInitialized(): Boolean = ::peer.isInitialized

    fun initialize(
        metaData: Core.Model.AppMetaData,
        relayServerUrl: String,
        connectionType: ConnectionType = ConnectionType.AUTOMATIC,
        application: Application,
        onError: (Core.Model.Error) -> Unit,
    ) {
        // The application argument is not used here, while the SDK's initialize needs it for its
        // storage and network setup.
        peer = WalletConnectPeer(metaData, relayServerUrl)
        if (connectionType == ConnectionType.AUTOMATIC) peer.relay.connect(onError)
    }

    object Pairing {
        fun create(onError: (Core.Model.Error) -> Unit = {}): Core.Model.Pairing? = peer.createPairing(onError)

        fun pair(
            pair: Core.Params.Pair,
            onSuccess: (Core.Params.Pair) -> Unit = {},
            onError: (Core.Model.Error) -> Unit = {},
        ) = peer.pair(pair, onSuccess, onError)

        fun getPairings(): List<Core.Model.Pairing> = peer.pairings
    }
}
