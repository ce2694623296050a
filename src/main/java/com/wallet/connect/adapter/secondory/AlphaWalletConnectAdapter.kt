/*
 * Describes the AlphaWallet entry for the secondary adapter family. Its readyState first requires
 * the current ConnectManager.chainType to be in supportChains, then checks with AppUtils for the
 * package of MobileWCWallet.alpha.
 */
package com.wallet.connect.adapter.secondory

import com.alvalix.common.ConnectManager
import com.alvalix.common.model.WalletReadyState
import com.alvalix.common.utils.AppUtils
import com.zendetor.base.model.MobileWCWallet
import com.wallet.connect.adapter.BaseSecondoryWalletConnectAdapter

class AlphaWalletConnectAdapter : BaseSecondoryWalletConnectAdapter() {
    override val name: String = MobileWCWallet.alpha.name
    override val icon: String =
        "https://registry.walletconnect.com/v2/logo/md/5b1cddfb-056e-4e78-029a-54de5d70c500"
    override val url: String = "https://alphawallet.com"
    /**
     * There are three outcomes, and the chain check comes first: an installed app still reports
     * Unsupported when the current chain is not supported. For example, a supported chain without
     * the app gives NotDetected.
     */
    override val readyState: WalletReadyState get() {
        if (supportChains.contains(ConnectManager.chainType)) {
            if (AppUtils.isAppInstalled(
                    ConnectManager.context,
                    MobileWCWallet.alpha.packageName
                )
            ) {
                return WalletReadyState.Installed
            }
            return WalletReadyState.NotDetected
        }
        return WalletReadyState.Unsupported
    }

    override val mobileWallet: MobileWCWallet = MobileWCWallet.alpha


}
