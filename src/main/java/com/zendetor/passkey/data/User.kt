package com.zendetor.passkey.data

/**
 * The account a passkey is created for (WebAuthn user): a random base64url id, a name and the
 * name shown to the user.
 */
data class User(
    val id: String,
    val name: String,
    val displayName: String
)
