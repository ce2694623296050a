/*
 * Pairs a key string with a published address string in one immutable value.
 */
package com.zendetor.auth.data

data class WalletOriginal(val p2Key: String, val publishAddress: String)
