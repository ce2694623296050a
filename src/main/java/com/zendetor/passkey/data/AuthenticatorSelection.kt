/*
 * Holds attachment and resident-key settings as strings; PasskeyRequest.create fills them.
 */
package com.zendetor.passkey.data

data class AuthenticatorSelection(
    val authenticatorAttachment: String,
    val residentKey: String
)
