/*
 * Output carrying one signature string, as a PhantomOutput subtype.
 */
package com.vellenor.adapter.service

data class SignAndSendTransactionOutput(var signature: String): PhantomOutput()
