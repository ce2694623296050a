/*
 * Models a returned credential: ids, attachment, type, a Response and extension results.
 */
package com.zendetor.passkey.data

data class CredentialResponse(
    val rawId: String,
    val authenticatorAttachment: String,
    val type: String,
    val id: String,
    val response: Response,
    val clientExtensionResults: ClientExtensionResults
)
