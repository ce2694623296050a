/*
 * Declares the Trust wallet entry: its name, icon and site, and an installed check against
 * MobileWCWallet.trust.packageName that runs again each time readyState is read. It overrides no
 * createTxData, so it uses the conversion from BaseWalletConnectAdapter.
 */
package com.wallet.connect.adapter

import com.alvalix.common.ConnectManager
import com.alvalix.common.model.WalletReadyState
import com.alvalix.common.utils.AppUtils
import com.zendetor.base.model.MobileWCWallet

class TrustConnectAdapter : BaseWalletConnectAdapter() {
    override val name = MobileWCWallet.trust.name
    override val icon = "https://static.vendor.example/wallet-icons/Trust.png"
    override val url = "https://trustwallet.com"
    override val readyState: WalletReadyState get() {
        if (AppUtils.isAppInstalled(
                ConnectManager.context,
                MobileWCWallet.trust.packageName
            )
        ) {
            return WalletReadyState.Installed
        }
        return WalletReadyState.NotDetected
    }

    override val mobileWallet: MobileWCWallet = MobileWCWallet.trust

}
