/*
 * Describes the ImToken wallet for the connect flow: a fixed name, icon and site link, the imToken
 * MobileWCWallet entry, and a check for whether the app is installed.
 */
package com.wallet.connect.adapter

import com.alvalix.common.ConnectManager
import com.alvalix.common.model.WalletReadyState
import com.alvalix.common.utils.AppUtils
import com.zendetor.base.model.MobileWCWallet

class ImTokenConnectAdapter : BaseWalletConnectAdapter() {
    override val name: String
        = "ImToken"
    override val icon: String
        = "https://static.sdk-assets.example/wallet-icons/ImToken.png"

    override val url: String
        = "https://token.im"

    override val mobileWallet: MobileWCWallet
        =  MobileWCWallet.imToken
    /**
     * Recomputed on each read from imToken's package name, so it follows installs or removals made
     * while running.
     */
    override val readyState: WalletReadyState
        get() = if (AppUtils.isAppInstalled(ConnectManager.context, MobileWCWallet.imToken.packageName)) {
            WalletReadyState.Installed
        } else {
            WalletReadyState.NotDetected
        }
}
