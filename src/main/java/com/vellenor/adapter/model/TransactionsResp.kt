/*
 * Response holder for a list of transactions, each one a string.
 */
package com.vellenor.adapter.model

data class TransactionsResp(
    val transactions: List<String>
)
