/*
 * Holds an authenticator response's string fields plus its public-key algorithm number.
 */
package com.zendetor.passkey.data

data class Response(
    val clientDataJSON: String,
    val attestationObject: String,
    val transports: List<String>,
    val authenticatorData: String,
    val signature: String,
    val publicKeyAlgorithm: Int,
    val publicKey: String
)
