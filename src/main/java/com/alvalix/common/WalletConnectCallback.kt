package com.alvalix.common

/**
 * A callback to receive the QR code URI during the connection.
 */
interface WalletConnectCallback : ConnectCallback {
    /**
     * Called during connection with the URI to display as a QR code.
     */
    fun qrUri(qrUri: String)
}
