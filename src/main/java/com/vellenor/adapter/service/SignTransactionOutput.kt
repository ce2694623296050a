/*
 * Output carrying one transaction string, as a PhantomOutput subtype.
 */
package com.vellenor.adapter.service

data class SignTransactionOutput(var transaction: String): PhantomOutput()
