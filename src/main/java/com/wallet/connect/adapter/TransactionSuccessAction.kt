/*
 * Hands the result field of a successful JSON-RPC response, unchanged, to the TransactionCallback
 * as the transaction result.
 */
package com.wallet.connect.adapter

import com.alvalix.common.TransactionCallback
import com.walletconnect.sign.client.Sign

internal class TransactionSuccessAction(
    private val callback: TransactionCallback,
    private val successResult: Sign.Model.JsonRpcResponse.JsonRpcResult,
) {
    fun execute() {
        callback.onTransaction(successResult.result)
    }
}
