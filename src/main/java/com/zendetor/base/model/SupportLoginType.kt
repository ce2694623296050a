/*
 * Enumerates login options, including email, phone and passkey; toString returns the constant name
 * in lowercase.
 */
package com.zendetor.base.model

enum class SupportLoginType {
    EMAIL,
    PHONE,
    FACEBOOK,
    GOOGLE,
    APPLE,
    TWITTER,
    DISCORD,
    GITHUB,
    TWITCH,
    MICROSOFT,
    PASSKEY,
    LINKEDIN,
    ;

    override fun toString(): String {
        return super.toString().lowercase()
    }

}
