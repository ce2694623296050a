package com.zendetor.base.analytics

/**
 * How the user logged in, by wallet or sign-in kind (com.alvalix.common.activeLoginType maps an
 * adapter to one).
 */
enum class AnalyticsLoginType {
    RAINBOW, IM_TOKEN, METAMASK, TRUST, WALLETCONNECT, PHANTOM, BIT_KEEP, PARTICLE, PRIVATE_KEY, OTHER
}

/**
 * The login type as it is reported, e.g. "im_token".
 */
fun AnalyticsLoginType.value(): String = name.lowercase()
