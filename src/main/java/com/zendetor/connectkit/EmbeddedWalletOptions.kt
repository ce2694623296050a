/*
 * Immutable embedded-wallet settings: supported chain IDs and testnets, display language and fiat
 * currency, two integer password-prompt settings, and an account-abstraction toggle with its
 * account name and version.
 */
package com.zendetor.connectkit

import com.zendetor.base.CurrencyEnum
import com.zendetor.base.LanguageEnum

data class EmbeddedWalletOptions(
    val chainIdList: List<Int>,
    val isSupportTestnet: Boolean,
    val language: LanguageEnum,
    val fiatCoin: CurrencyEnum,
    val promptMasterPassword: Int,
    val promptPaymentPassword: Int,
    val enableAA: Boolean,
    val accountName: String,
    val accountVersion: String
)
