/*
 * Output holding a list of transactions, each one a string, as a PhantomOutput.
 */
package com.vellenor.adapter.service

data class SignAllTransactionsOutput(var transactions: List<String>):PhantomOutput()
