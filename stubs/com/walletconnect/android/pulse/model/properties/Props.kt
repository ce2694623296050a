// Stand-in for the WalletConnect SDK's pulse event models (android-core 1.30/1.31): the events the
// tree's generated JSON adapters (Props_*JsonAdapter) read and write, and their property types.
package com.walletconnect.android.pulse.model.properties

import com.squareup.moshi.Json

/**
 * One analytics event: its kind ("track") and type, and for some the properties it carries.
 */
sealed class Props {
    abstract val event: String
    abstract val type: String

    data class ModalCreated(override val event: String = "track", override val type: String = "MODAL_CREATED") : Props()
    data class ModalLoaded(override val event: String = "track", override val type: String = "MODAL_LOADED") : Props()
    data class ModalOpen(override val event: String = "track", override val type: String = "MODAL_OPEN",
                         val properties: ModalConnectedProperties) : Props()
    data class ModalClose(override val event: String = "track", override val type: String = "MODAL_CLOSE",
                          val properties: ModalConnectedProperties) : Props()
    data class ClickNetworks(override val event: String = "track", override val type: String = "CLICK_NETWORKS") : Props()
    data class SwitchNetwork(override val event: String = "track", override val type: String = "SWITCH_NETWORK",
                             val properties: NetworkProperties) : Props()
    data class SelectWallet(override val event: String = "track", override val type: String = "SELECT_WALLET",
                            val properties: SelectWalletProperties) : Props()
    data class ConnectSuccess(override val event: String = "track", override val type: String = "CONNECT_SUCCESS",
                              val properties: ConnectSuccessProperties) : Props()
    data class ConnectError(override val event: String = "track", override val type: String = "CONNECT_ERROR",
                            val properties: ConnectErrorProperties) : Props()
    data class DisconnectSuccess(override val event: String = "track", override val type: String = "DISCONNECT_SUCCESS") : Props()
    data class DisconnectError(override val event: String = "track", override val type: String = "DISCONNECT_ERROR") : Props()
    data class ClickWalletHelp(override val event: String = "track", override val type: String = "CLICK_WALLET_HELP") : Props()
    data class ClickNetworkHelp(override val event: String = "track", override val type: String = "CLICK_NETWORK_HELP") : Props()
    data class ClickGetWallet(override val event: String = "track", override val type: String = "CLICK_GET_WALLET") : Props()
}

data class ModalConnectedProperties(@Json(name = "connected") val connected: Boolean)

data class NetworkProperties(@Json(name = "network") val network: String)

data class ConnectSuccessProperties(@Json(name = "name") val name: String, @Json(name = "method") val method: String)

data class ConnectErrorProperties(@Json(name = "message") val message: String)
