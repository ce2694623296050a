package com.zendetor.connectkit

import com.zendetor.base.model.MobileWCWalletName

/**
 * A wallet the sheet lists; [enableWallet]'s name is the adapter name, [label] its badge.
 */
data class EnableWalletProvider(
    val enableWallet: MobileWCWalletName,
    val label: EnableWalletLabel = EnableWalletLabel.NONE
)

/**
 * Badge shown beside a listed wallet.
 */
enum class EnableWalletLabel {
    NONE, RECOMMENDED, POPULAR
}
