/*
 * Generic WalletConnect entry that needs no installed app. readyState only asks whether
 * supportChains includes ChainType.EVM, giving Loadable or Unsupported. qrCodeUri hands out qrUri
 * from the base class.
 */
package com.wallet.connect.adapter

import com.alvalix.common.model.WalletReadyState
import com.zendetor.base.model.ChainType

class WalletConnectAdapter : BaseWalletConnectAdapter() {
    override val readyState: WalletReadyState get() {
        if (supportChains.contains(ChainType.EVM)) {
            return WalletReadyState.Loadable
        }
        return WalletReadyState.Unsupported
    }

    /**
     * Returns null whenever qrUri is unset.
     */
    fun qrCodeUri(): String? {
        return qrUri
    }

    override val name: String = "WalletConnect"
    override val icon: String = "https://static.vendor.example/wallet-icons/WalletConnect.png"
    override val url: String = "https://walletconnect.com"
}
