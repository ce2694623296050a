/*
 * Enumerates social login providers; toString returns the lowercase constant name, so PASSKEY
 * becomes passkey.
 */
package com.zendetor.base.model

enum class SocialLoginType {
    TWITTER,
    GOOGLE,
    FACEBOOK,
    APPLE,
    DISCORD,
    GITHUB,
    TWITCH,
    MICROSOFT,
    LINKEDIN,
    JWT,
    PASSKEY
    ;

    override fun toString(): String {
        return super.toString().lowercase()
    }
}
