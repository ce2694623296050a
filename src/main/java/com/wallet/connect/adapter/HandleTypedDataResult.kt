/*
 * Routes a wallet's reply to a typed-data request to a SignCallback, and cancels job first on both
 * success and error.
 */
package com.wallet.connect.adapter

import com.alvalix.common.SignCallback
import com.walletconnect.sign.client.Sign

/**
 * Events other than SessionRequestResponse are ignored: nothing is cancelled or reported, and the
 * result is Unit.
 */
internal fun handleTypedDataResult(walletEvent: Sign.Model, callback: SignCallback) = when (walletEvent) {
    is Sign.Model.SessionRequestResponse -> {
        when (val result = walletEvent.result) {
            is Sign.Model.JsonRpcResponse.JsonRpcResult -> {
                job?.cancel()
                callback.onSigned(result.result)
                Unit
            }

            is Sign.Model.JsonRpcResponse.JsonRpcError -> {
                job?.cancel()
                callback.reportSignError(result)
            }
        }
        Unit
    }
    else -> Unit
}
