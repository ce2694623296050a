/*
 * Logs a Sign error through Timber, with a fixed message when the throwable has none.
 */
package com.wallet.connect.adapter

import com.walletconnect.sign.client.Sign

import timber.log.Timber

internal fun logSignError(error: Sign.Model.Error)
    = Timber.tag("WalletConnect").e(error.throwable.localizedMessage ?: "Error trying to send request")
