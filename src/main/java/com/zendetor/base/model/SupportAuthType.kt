/*
 * Gives each auth type its own bit so types combine into one Int mask.
 */
package com.zendetor.base.model

enum class SupportAuthType(val value: Int) {
    NONE(0x01 shl 0),
    APPLE(0x01 shl 1),
    GOOGLE(0x01 shl 2),
    FACEBOOK(0x01 shl 3),
    TWITTER(0x01 shl 4),
    DISCORD(0x01 shl 5),
    GITHUB(0x01 shl 6),
    TWITCH(0x01 shl 7),
    MICROSOFT(0x01 shl 8),
    LINKEDIN(0x01 shl 9),
    EMAIL(0x01 shl 10),
    PHONE(0x01 shl 11),
    /**
     * ALL is (1 shl 12) - 1 = 4095, setting bits 0 to 11, including NONE.
     */
    ALL((0x01 shl 12) - 1);

    override fun toString(): String {
        return super.toString().lowercase()
    }
}
