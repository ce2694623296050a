/*
 * Holds a credential type and its integer algorithm identifier.
 */
package com.zendetor.passkey.data

data class PublicKeyCredParam(
    val type: String,
    val alg: Int
)
