/*
 * Turns a JSON-RPC error reply into ConnectError.Custom with the same code and message, and hands
 * it to onError.
 */
package com.wallet.connect.adapter

import com.alvalix.common.SignCallback
import com.alvalix.common.model.ConnectError
import com.walletconnect.sign.client.Sign

internal fun SignCallback.reportSignError(errorResult: Sign.Model.JsonRpcResponse.JsonRpcError)
    = onError( ConnectError.Custom(errorResult.code, errorResult.message))
