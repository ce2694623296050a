/*
 * Describes the TokenPocket wallet entry, built on BaseSecondoryWalletConnectAdapter. Its
 * readiness combines the chain that ConnectManager currently holds with a package check for
 * MobileWCWallet.tokenPocket.
 */
package com.wallet.connect.adapter.secondory

import com.alvalix.common.ConnectManager
import com.alvalix.common.model.WalletReadyState
import com.alvalix.common.utils.AppUtils
import com.zendetor.base.model.MobileWCWallet
import com.wallet.connect.adapter.BaseSecondoryWalletConnectAdapter

class TokenPocketConnectAdapter : BaseSecondoryWalletConnectAdapter() {
    override val name: String = MobileWCWallet.tokenPocket.name
    override val icon: String =
        "https://registry.walletconnect.com/v2/logo/md/f3119826-4ef5-4d31-4789-d4ae5c18e400"
    override val url: String = "https://tokenpocket.pro"
    /**
     * Chain support is checked before installation. For example, with the app installed but
     * ConnectManager.chainType missing from supportChains, the result is Unsupported, not
     * Installed. Only a supported chain leads to the package lookup.
     */
    override val readyState: WalletReadyState get() {
        if (supportChains.contains(ConnectManager.chainType)) {
            if (AppUtils.isAppInstalled(
                    ConnectManager.context,
                    MobileWCWallet.tokenPocket.packageName
                )
            ) {
                return WalletReadyState.Installed
            }
            return WalletReadyState.NotDetected
        }
        return WalletReadyState.Unsupported
    }

    override val mobileWallet: MobileWCWallet = MobileWCWallet.tokenPocket


}
