/*
 * Plain data value for one transaction, with gas price, token and value as strings and gas
 * amounts, nonce and operation as Ints.
 */
package com.zendetor.base.data

data class WalletTransaction(
    val baseGas: Int,
    val data: String,
    val gasPrice: String,
    val gasToken: String,
    val nonce: Int,
    val operation: Int,
    val refundReceiver: String,
    val targetTxGas: Int,
    val to: String,
    val tokenGasPriceFactor: Int,
    val value: String
)
