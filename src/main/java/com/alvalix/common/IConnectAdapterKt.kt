/*
 * Reports analytics events for wallet adapters. Each of the two extension functions sends an
 * AnalyticsBody for a login or a sign, tagged with the adapter's login type and the current chain
 * id from ConnectManager. activeLoginType maps the adapter's name to that login type.
 */
@file:JvmName("IConnectAdapterKt")

package com.alvalix.common

import com.zendetor.base.analytics.AnalyticsAction
import com.zendetor.base.analytics.AnalyticsLoginType
import com.zendetor.base.analytics.AnalyticsService
import com.zendetor.base.analytics.value
import com.zendetor.base.model.AnalyticsBody

/**
 * Passes the address as both address fields of the body. It reads ConnectManager.chainId, so
 * ConnectManager.init must already have run.
 */
fun IConnectAdapter.activeConnectSuccess(address: String) {
    AnalyticsService.active(
        AnalyticsBody(
            activeLoginType(this).value(),
            ConnectManager.chainId,
            address,
            address,
            AnalyticsAction.LOGIN.value(),
        )
    )
}

fun IConnectAdapter.activeSignSuccess(address: String) {
    AnalyticsService.active(
        AnalyticsBody(
            activeLoginType(this).value(),
            ConnectManager.chainId,
            address,
            address,
            AnalyticsAction.SIGN.value(),
        )
    )
}

/**
 * Matches names exactly and case-sensitively. For example, "Solana Connect" gives PRIVATE_KEY,
 * while an unlisted or differently cased name such as "metamask" gives OTHER.
 */
fun activeLoginType(adapter: IConnectAdapter): AnalyticsLoginType {
    return when (adapter.name) {
        "Rainbow" ->
            AnalyticsLoginType.RAINBOW
        "ImToken" ->
            AnalyticsLoginType.IM_TOKEN
        "MetaMask" ->
            AnalyticsLoginType.METAMASK
        "Trust" ->
            AnalyticsLoginType.TRUST
        "WalletConnect" ->
            AnalyticsLoginType.WALLETCONNECT
        "Phantom" ->
            AnalyticsLoginType.PHANTOM
        "BitKeep" ->
            AnalyticsLoginType.BIT_KEEP
        "Particle", "AuthCore" ->
            AnalyticsLoginType.PARTICLE
        "Solana Connect", "EVM Connect" ->
            AnalyticsLoginType.PRIVATE_KEY
        else -> AnalyticsLoginType.OTHER
    }
}
