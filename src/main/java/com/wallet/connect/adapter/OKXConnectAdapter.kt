/*
 * Describes the OKX wallet for the connect flow: a fixed name, icon and site link, the OKX
 * MobileWCWallet entry, and a check for whether the app is installed.
 */
package com.wallet.connect.adapter

import com.alvalix.common.ConnectManager
import com.alvalix.common.model.WalletReadyState
import com.alvalix.common.utils.AppUtils
import com.zendetor.base.model.MobileWCWallet

class OKXConnectAdapter : BaseWalletConnectAdapter() {
    override val name: String
        = "OKX"
    override val icon: String
        = "https://static.sdk-assets.example/wallet-icons/OKX.png"

    override val url: String
        = "https://okx.com"

    override val mobileWallet: MobileWCWallet
        = MobileWCWallet.OKX
    /**
     * Recomputed on each read from OKX's package name, so it follows installs or removals made
     * while running.
     */
    override val readyState: WalletReadyState
        get() = if (AppUtils.isAppInstalled(ConnectManager.context, MobileWCWallet.OKX.packageName)) {
            WalletReadyState.Installed
        } else {
            WalletReadyState.NotDetected
        }
}
