/*
 * Logs a failed request under the WalletConnect tag, using a fixed message when the throwable
 * gives no localized message.
 */
package com.wallet.connect.adapter

import android.util.Log
import com.walletconnect.sign.client.Sign

internal class RequestMethodErrorLogger(
    val error: Sign.Model.Error,
) {
    fun execute() {
        Log.e("WalletConnect", this.error.throwable.localizedMessage ?: "Error trying to send request")
    }
}
