/*
 * Lists login methods; toString lowercases each constant's name, so PASSKEY prints as "passkey".
 */
package com.zendetor.base.model

import java.util.Locale

enum class LoginType {
    EMAIL,
    PHONE,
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
    PASSKEY,
    ;

    override fun toString(): String {
        // Locale.ROOT keeps the lowercasing the same whatever the device's default locale is.
        return super.toString().lowercase(Locale.ROOT)
    }
}
