/*
 * Holds one signed-in user's record as Gson maps it from JSON: profile fields, ids and emails of
 * linked sign-in providers, session keys, wallets and a security account. The wallet getters pick
 * a wallet by the chain type that AuthCore reports at the moment of each call. `info` builds a
 * public UserInfo snapshot from the current fields, and `update` merges a newer record for the
 * same user into this instance in place. The remaining methods answer whether biometric payment
 * and the payment or master passwords are set up, using SecurityManager and the security account.
 */
package com.zendetor.auth.data

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.zendetor.auth.AuthCore
import com.zendetor.auth.security.BiometricState
import com.zendetor.auth.security.SecurityManager
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.SecurityAccount
import com.zendetor.base.model.ThirdpartyUserInfo
import com.zendetor.base.model.UserInfo
import com.zendetor.base.model.Wallet

/**
 * `uuid`, `macKey`, `token`, `signature` and `thirdPartyUserInfo` are read-only, so `update` never
 * changes them; replacing any of them means building a new instance.
 */
data class UserData(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("phone")
    var phone: String?,
    @SerializedName("email")
    var email: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("avatar")
    var avatar: String?,
    @SerializedName("facebook_id")
    var facebookId: String?,
    @SerializedName("facebook_email")
    var facebookEmail: String?,
    @SerializedName("google_id")
    var googleId: String?,
    @SerializedName("google_email")
    var googleEmail: String?,
    @SerializedName("apple_id")
    var appleId: String?,
    @SerializedName("apple_email")
    var appleEmail: String?,
    @SerializedName("twitter_id")
    var twitterId: String?,
    @SerializedName("twitter_email")
    var twitterEmail: String?,
    @SerializedName("telegram_id")
    var telegramId: String?,
    @SerializedName("telegram_phone")
    var telegramPhone: String?,
    @SerializedName("discord_id")
    var discordId: String?,
    @SerializedName("discord_email")
    var discordEmail: String?,
    @SerializedName("github_id")
    var githubId: String?,
    @SerializedName("github_email")
    var githubEmail: String?,
    @SerializedName("twitch_id")
    var twitchId: String?,
    @SerializedName("twitch_email")
    var twitchEmail: String?,
    @SerializedName("microsoft_id")
    var microsoftId: String?,
    @SerializedName("microsoft_email")
    var microsoftEmail: String?,
    @SerializedName("linkedin_id")
    var linkedinId: String?,
    @SerializedName("linkedin_email")
    var linkedinEmail: String?,
    @SerializedName("jwt_id")
    var jwtId: String?,
    @SerializedName("thirdparty_user_info")
    val thirdPartyUserInfo: ThirdpartyUserInfo?,
    @SerializedName("updated_at")
    var updatedAt: String?,
    @SerializedName("created_at")
    var createdAt: String?,
    @SerializedName("mac_key")
    val macKey: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("wallets")
    var wallets: List<WalletData>,
    @SerializedName("cognito_result")
    var cognitoResult: CognitoResult?,
    @SerializedName("security_account")
    var securityAccount: SecurityAccount,
    @SerializedName("signature")
    val signature: String?,
    @SerializedName("master_password_need_restore")
    var masterPwdNeedRestore: Boolean? = false
) {

    // Throws NoSuchElementException when there is no EVM wallet
    val evmWallet: WalletData get() {
        return wallets.first { it.isEvm }
    }

    // Written as `true ==` so that both null and false give false, since the field is nullable.
    fun needRestoreMasterPwd() = true == masterPwdNeedRestore

    fun setMasterPwdNeedRestore(needRestore: Boolean) {
        masterPwdNeedRestore = needRestore
    }

    // Throws NoSuchElementException when there is no Solana wallet
    val solanaWallet: WalletData get() {
        return wallets.first { it.isSolana }
    }

    // Recomputed on every read, so it follows a chain switch in AuthCore without any caching. It
    // is the EVM wallet on an EVM chain and the Solana wallet otherwise, and it throws if that
    // wallet is absent.
    val currChainWallet: WalletData get() =
        if (AuthCore.getChainInfo().isEvmChain) {
            evmWallet
        } else {
            solanaWallet
        }

    // The mirror of `currChainWallet`: the Solana wallet on an EVM chain and the EVM wallet
    // otherwise. It throws in the same way when that wallet is missing.
    val otherChainWallet: WalletData get() =
        if (AuthCore.getChainInfo().isEvmChain) {
            solanaWallet
        } else {
            evmWallet
        }

    // Builds a new UserInfo on every read, so later changes to this object do not reach a snapshot
    // already taken. `macKey` and `cognitoResult` are not passed into it.
    val info get() = UserInfo(
        uuid,
        token,
        name,
        phone,
        email,
        updatedAt,
        appleEmail,
        appleId,
        avatar,
        createdAt,
        facebookEmail,
        facebookId,
        googleId,
        googleEmail,
        discordId,
        discordEmail,
        githubId,
        githubEmail,
        linkedinId,
        linkedinEmail,
        microsoftId,
        microsoftEmail,
        twitchId,
        twitchEmail,
        twitterId,
        twitterEmail,
        securityAccount,
        wallets.map {
            // Each WalletData becomes a Wallet made of the chain name, address and uuid.
            // TextUtils.isEmpty is true for both null and "", so a wallet whose address is null is
            // exposed with "" instead.
            Wallet(
                it.chainName,
                if (TextUtils.isEmpty(it.publicAddress)) {
                    ""
                } else {
                    it.publicAddress
                },
                it.uuid
            )
        },
        thirdPartyUserInfo,
        signature = signature,
        jwtId = jwtId
    )

    // Fails with a plain Exception before changing anything if `info` belongs to a different user.
    // Otherwise it copies each profile field as given, so a null in `info` clears the local value
    // rather than keeping it. `cognitoResult` and `masterPwdNeedRestore` are left untouched.
    fun update(info: UserData) {
        if (uuid != info.uuid) {
            throw Exception("patch user info error, the uuid is different")
        }
        this.phone = info.phone
        this.email = info.email
        this.name = info.name
        this.avatar = info.avatar
        this.facebookEmail = info.facebookEmail
        this.facebookId = info.facebookId
        this.googleEmail = info.googleEmail
        this.googleId = info.googleId
        this.appleEmail = info.appleEmail
        this.appleId = info.appleId
        this.twitterEmail = info.twitterEmail
        this.twitterId = info.twitterId
        this.telegramPhone = info.telegramPhone
        this.telegramId = info.telegramId
        this.discordEmail = info.discordEmail
        this.discordId = info.discordId
        this.githubEmail = info.githubEmail
        this.githubId = info.githubId
        this.twitchEmail = info.twitchEmail
        this.twitchId = info.twitchId
        this.microsoftEmail = info.microsoftEmail
        this.microsoftId = info.microsoftId
        this.linkedinEmail = info.linkedinEmail
        this.linkedinId = info.linkedinId
        this.jwtId = info.jwtId
        this.updatedAt = info.updatedAt
        this.createdAt = info.createdAt
        // Gson may leave wallets null; keep the current ones unless new ones arrived
        if (!info.wallets.isNullOrEmpty()) {
            this.wallets = info.wallets
        }
        // Replaced whole, unlike the wallets, so the password flags read below follow the latest
        // server record.
        this.securityAccount = info.securityAccount
    }

    // The biometric opt-in is looked up per user by `uuid`, so each account on one device has its
    // own setting.
    fun hasSetFacePay(): Boolean = SecurityManager.isOpenBiometricAuthentication(uuid)

    // True for any state other than UNSUPPORTED. A device can therefore be supported while
    // `isDeviceFacePayReady` is still false.
    fun isDeviceSupportedFacePay(): Boolean {
        val authenticate = SecurityManager.canAuthenticate(ParticleNetwork.context)
        return authenticate != BiometricState.UNSUPPORTED
    }

    // Stricter than the support check: only the READY state counts.
    fun isDeviceFacePayReady(): Boolean {
        val authenticate = SecurityManager.canAuthenticate(ParticleNetwork.context)
        return authenticate == BiometricState.READY
    }

    // Reflects the last `securityAccount` received, either at creation or through `update`.
    fun hasSetPaymentPassword(): Boolean = securityAccount.hasSetPaymentPassword

    fun hasSetMasterPassword(): Boolean = securityAccount.hasSetMasterPassword
}
