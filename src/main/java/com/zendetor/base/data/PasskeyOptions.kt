/*
 * Holds an optional credential id and public key, both defaulting to null.
 */
package com.zendetor.base.data

data class PasskeyOptions(
    val credentialId: String? = null,
    val publicKey: String? = null
)
