/*
 * Pairs a user uuid with a list of SimpleWallet entries.
 */
package com.zendetor.base.model

data class SimpleUserInfo(
    val uuid: String,
    val wallets: List<SimpleWallet>
)
