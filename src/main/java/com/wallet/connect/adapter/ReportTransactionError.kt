/*
 * Passes a JSON-RPC error reply to a transaction callback's onError as ConnectError.Custom
 * carrying the same code and message.
 */
package com.wallet.connect.adapter

import com.alvalix.common.TransactionCallback
import com.alvalix.common.model.ConnectError
import com.walletconnect.sign.client.Sign

internal fun TransactionCallback.reportTransactionError(errorResult: Sign.Model.JsonRpcResponse.JsonRpcError)
    = onError( ConnectError.Custom(errorResult.code, errorResult.message))
