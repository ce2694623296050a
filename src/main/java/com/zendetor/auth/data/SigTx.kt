/*
 * Holds the r, s and v signature components and a nonce, all as strings.
 */
package com.zendetor.auth.data

data class SigTx(
    val r: String,
    val s: String,
    val v: String,
    val nonce: String
)
