/*
 * Describes the Bitpie wallet entry, built on BaseSecondoryWalletConnectAdapter. Readiness depends
 * on two things: whether the current ConnectManager.chainType appears in supportChains, and
 * whether the MobileWCWallet.bitpie package is installed.
 */
package com.wallet.connect.adapter.secondory

import com.alvalix.common.ConnectManager
import com.alvalix.common.model.WalletReadyState
import com.alvalix.common.utils.AppUtils
import com.zendetor.base.model.MobileWCWallet
import com.wallet.connect.adapter.BaseSecondoryWalletConnectAdapter

class BitpieConnectAdapter : BaseSecondoryWalletConnectAdapter() {
    override val name = MobileWCWallet.bitpie.name
    override val icon: String =
        "https://registry.walletconnect.com/v2/logo/md/f9b7c668-ed26-47f7-d8c9-7eadc7114800"
    override val url: String = "https://bitpiehk.com"
    /**
     * The getter runs again on each read. An unsupported chain returns Unsupported before any
     * package lookup. On a supported chain, the result is Installed or NotDetected from AppUtils.
     */
    override val readyState: WalletReadyState get() {
        if (supportChains.contains(ConnectManager.chainType)) {
            if (AppUtils.isAppInstalled(
                    ConnectManager.context,
                    MobileWCWallet.bitpie.packageName
                )
            ) {
                return WalletReadyState.Installed
            }
            return WalletReadyState.NotDetected
        }
        return WalletReadyState.Unsupported
    }

    override val mobileWallet: MobileWCWallet = MobileWCWallet.bitpie


}
