/*
 * Turns every Sign error into ConnectError.Custom with code 10000, sending an empty message when
 * the throwable has none.
 */
package com.wallet.connect.adapter

import com.alvalix.common.ConnectCallback
import com.alvalix.common.model.ConnectError
import com.walletconnect.sign.client.Sign

internal class ConnectErrorHandler(
    private val callback: ConnectCallback,
) : (Sign.Model.Error) -> Unit {
    override fun invoke(error: Sign.Model.Error) {
        callback.onError(ConnectError.Custom(10000, error.throwable.message ?: ""))
    }
}
