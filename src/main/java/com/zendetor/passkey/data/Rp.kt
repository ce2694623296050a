package com.zendetor.passkey.data

/**
 * The relying party of a passkey request (WebAuthn rp): its id (the domain) and display name.
 */
data class Rp(
    val id: String,
    val name: String
)
