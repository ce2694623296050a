/*
 * Receives the sent transaction's id on success, or a ConnectError on failure.
 */
package com.alvalix.common

interface TransactionCallback : ErrorCallback {
    fun onTransaction(transactionId: String)
}
