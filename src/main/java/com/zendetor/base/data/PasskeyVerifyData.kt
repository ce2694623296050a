/*
 * Holds the authenticator data and client data JSON strings, both required.
 */
package com.zendetor.base.data

data class PasskeyVerifyData(
    val authenticatorData: String,
    val clientDataJSON: String
)
