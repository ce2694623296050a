/*
 * Writes a Sign error to Android's log, with a fixed message when the throwable has none.
 */
package com.wallet.connect.adapter

import android.util.Log
import com.walletconnect.sign.client.Sign

internal fun logTransactionError(error: Sign.Model.Error)
    = Log.e("WalletConnect", error.throwable.localizedMessage ?: "Error trying to send request")
