package com.zendetor.connectkit

/**
 * Social providers the sheet may offer; names equal the SupportLoginType names.
 */
enum class EnableSocialProvider {
    GOOGLE, FACEBOOK, APPLE, TWITTER, DISCORD, GITHUB, TWITCH, MICROSOFT, LINKEDIN, PASSKEY
}
