/*
 * Wraps a mutable list of Wallet objects in one data value.
 */
package com.zendetor.base.data

import com.zendetor.base.model.Wallet

data class WalletCreateOutput(
    val wallets: MutableList<Wallet>
)
