/*
 * Tells the callback the wallet rejected the connection, as ConnectError.Rejected with no further
 * detail.
 */
package com.wallet.connect.adapter

import com.alvalix.common.ConnectCallback
import com.alvalix.common.model.ConnectError

internal class ConnectRejectedAction(
    val callback: ConnectCallback,
) {
    fun execute() {
        callback.onError(ConnectError.Rejected())
    }
}
