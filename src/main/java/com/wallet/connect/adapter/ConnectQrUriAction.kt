/*
 * Pushes the pairing URI into the adapter's QR URI flow from a coroutine.
 */
package com.wallet.connect.adapter

internal class ConnectQrUriAction(
    val adapter: BaseWalletConnectAdapter,
    val pairingUri: String,
) {
    suspend fun execute() {
        adapter._qrUriModel.emit(pairingUri)
    }
}
