/*
 * Builds creation options for a passkey. create wraps the caller's challenge, rp id and user in
 * fixed settings, and toJson serializes the result.
 */
package com.zendetor.passkey.data

import com.blankj.utilcode.util.GsonUtils

data class PasskeyRequest(
    val challenge: String,
    val rp: Rp,
    val pubKeyCredParams: List<PublicKeyCredParam>,
    val authenticatorSelection: AuthenticatorSelection,
    val user: User
) {
    companion object {
        fun create(
            challenge: String,
            rpId: String,
            userId: String,
            userName: String
        ): PasskeyRequest {
            // Exactly one algorithm entry is offered. A platform authenticator and a resident key
            // are required. rpId fills both Rp arguments, and userName fills two User arguments.
            return PasskeyRequest(
                challenge = challenge,
                rp = Rp(rpId, rpId),
                pubKeyCredParams = listOf(PublicKeyCredParam("public-key", -7)),
                authenticatorSelection = AuthenticatorSelection("platform", "required"),
                user = User(userId, userName, userName)
            )
        }
    }

    fun toJson(): String {
        // Serializes through GsonUtils rather than the shared JSON instance.
        return GsonUtils.toJson(this)
    }
}
