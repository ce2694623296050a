/*
 * Failure channel shared by the connect, sign, request and transaction callbacks, delivering a
 * ConnectError.
 */
package com.alvalix.common

import com.alvalix.common.model.ConnectError

interface ErrorCallback {
    fun onError(error: ConnectError)
}
