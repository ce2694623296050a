/*
 * Describes the bitKeep wallet for the connect flow: a fixed name, icon and site link, the
 * MobileWCWallet entry it stands for, and a check for whether the app is installed.
 */
package com.wallet.connect.adapter

import com.alvalix.common.ConnectManager
import com.alvalix.common.model.WalletReadyState
import com.alvalix.common.utils.AppUtils
import com.zendetor.base.model.MobileWCWallet

class BitKeepConnectAdapter : BaseWalletConnectAdapter() {
    override val name: String
        = MobileWCWallet.bitKeep.name
    override val icon: String
        = "https://static.sdk-assets.example/wallet-icons/BitKeep.png"

    override val url: String
        = "https://bitkeep.com"

    override val mobileWallet: MobileWCWallet
        = MobileWCWallet.bitKeep
    /**
     * Recomputed on each read from bitKeep's package name, so it follows installs or removals made
     * while the app runs.
     */
    override val readyState: WalletReadyState
        get() = if (AppUtils.isAppInstalled(ConnectManager.context, MobileWCWallet.bitKeep.packageName)) {
            WalletReadyState.Installed
        } else {
            WalletReadyState.NotDetected
        }
}
