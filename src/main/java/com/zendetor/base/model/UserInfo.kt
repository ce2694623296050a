/*
 * Holds a user's profile as parsed from JSON, with Gson's SerializedName mapping each snake_case
 * key to a property. Besides identity and contact fields, it carries per-provider ids and emails,
 * a security account, a wallet list and optional third-party info, and getWallet picks one wallet
 * from that list by chain.
 */
package com.zendetor.base.model

import com.google.gson.annotations.SerializedName

/**
 * Only uuid, token, securityAccount and wallets are declared non-null, and only securityAccount,
 * wallets and jwtId are var, so they can be reassigned after parsing.
 */
data class UserInfo(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,

    @SerializedName("apple_email")
    val appleEmail: String?,
    @SerializedName("apple_id")
    val appleId: String?,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("facebook_email")
    val facebookEmail: String?,
    @SerializedName("facebook_id")
    val facebookId: String?,
    @SerializedName("google_id")
    val googleId: String?,
    @SerializedName("google_email")
    val googleEmail: String?,

    @SerializedName("discord_id")
    val discordId: String?,
    @SerializedName("discord_email")
    val discordEmail: String?,

    @SerializedName("github_id")
    val githubId: String?,
    @SerializedName("github_email")
    val githubEmail: String?,

    @SerializedName("linkedin_id")
    val linkedinId: String?,
    @SerializedName("linkedin_email")
    val linkedinEmail: String?,

    @SerializedName("microsoft_id")
    val microsoftId: String?,
    @SerializedName("microsoft_email")
    val microsoftEmail: String?,

    @SerializedName("twitch_id")
    val twitchId: String?,
    @SerializedName("twitch_email")
    val twitchEmail: String?,

    @SerializedName("twitter_id")
    val twitterId: String?,
    @SerializedName("twitter_email")
    val twitterEmail: String?,

    @SerializedName("security_account")
    var securityAccount: SecurityAccount,
    @SerializedName("wallets")
    var wallets: List<Wallet>,
    @SerializedName("thirdparty_user_info")
    val thirdpartyUserInfo: ThirdpartyUserInfo?,


    @SerializedName("signature")
    val signature: String?=null,
    @SerializedName("message")
    val message: String?=null,
    @SerializedName("jwt_id")
    var jwtId: String?,
) {
    // Scans wallets in list order and returns the first match, so with duplicate chains the
    // earlier entry wins; an empty list or no match yields null.
    fun getWallet(chainType: ChainType): Wallet? {
        for (wallet in wallets) {
            // Matches by plain string equality between chainName and chainType.value, so case
            // differences never match.
            if (wallet.chainName == chainType.value) {
                return wallet
            }
        }
        return null
    }
}
