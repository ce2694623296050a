/*
 * Shows a bottom sheet listing the wallets that are both configured in ParticleConnectKit.config
 * and registered with ParticleConnect, then sends a tapped wallet into a connect flow. initView
 * builds the list and wires the click handling, so the config must be set before this sheet is
 * shown. WalletConnect adapters open WalletConnectTabFragment. Other adapters open
 * CkLoginStatusFragment or the wallet's store page. A successful connection is reported to
 * ConnectKitCallbackManager, and then the host activity is finished.
 */
package com.zendetor.connectkit.ui.login.dialog

import com.alvalix.common.ConnectKitCallback
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.alvalix.common.model.WalletReadyState
import com.zendetor.base.ParticleNetwork
import com.zendetor.connect.ParticleConnect
import com.zendetor.connectkit.ConnectKitCallbackManager
import com.zendetor.connectkit.EnableWalletLabel
import com.zendetor.connectkit.ParticleConnectKit
import com.zendetor.connectkit.R
import com.zendetor.connectkit.databinding.CkFmWalletConnectListBinding
import com.zendetor.connectkit.ui.base.fragment.BaseBottomSheetDialogFragment
import com.zendetor.connectkit.ui.login.adapter.ConnectWithWalletAdapter
import com.zendetor.connectkit.ui.login.adapter.ConnectWithWalletItem
import com.zendetor.connectkit.ui.login.adapter.decoration.SpaceItemDecoration
import com.zendetor.connectkit.utils.GpUtils
import com.zendetor.connectkit.utils.getRecentWalletConnected
import com.zendetor.connectkit.utils.setRecentWalletConnected
import com.zendetor.connectkit.utils.setSafeOnClickListener
import com.wallet.connect.adapter.BaseWalletConnectAdapter
import com.wallet.connect.adapter.WalletConnectAdapter
import com.blankj.utilcode.util.LogUtils
import network.particle.chains.ChainInfo

class CkWalletConnectListFragment :
    BaseBottomSheetDialogFragment<CkFmWalletConnectListBinding>(R.layout.ck_fm_wallet_connect_list) {
    override fun initView() {
        super.initView()
        val config = ParticleConnectKit.config!!
        val adapter = ConnectWithWalletAdapter()
        val spacing = resources.getDimensionPixelSize(R.dimen.recycler_view_item_spacing)
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(spacing))
        binding.recyclerView.adapter = adapter
        val wallectNames = config.walletProviders!!.map { it.enableWallet.name }
        val adapters = ParticleConnect.getAdapters()
        // If two adapters share a name, associateBy keeps the last one, so each configured name
        // resolves to at most one adapter.
        val name2Adaptors = adapters.associateBy { it.name }
        val recentWallet = getRecentWalletConnected()
        // The most recently connected wallet is listed first
        val walletAdaptors = wallectNames.mapNotNull { name2Adaptors[it] }.sortedByDescending {
            // Config names with no matching adapter are dropped. Sorting on a Boolean puts true
            // first, and the sort is stable, so the rest keep config order: config [A, B, C] with
            // recent B gives [B, A, C].
            it.name == recentWallet
        }
        adapter.setList(
            walletAdaptors.map {
                // Looks up the label by wallet name, so with duplicate provider entries the first
                // one's label is used.
                val label = config.walletProviders.firstOrNull { item ->
                    item.enableWallet.name == it.name
                }?.label ?: EnableWalletLabel.NONE
                // Flags whether the item is the recent wallet and whether its app is installed.
                ConnectWithWalletItem(
                    it,
                    recentWallet == it.name,
                    it.readyState == WalletReadyState.Installed, label
                )

            })
        adapter.setOnItemClickListener { _, _, position ->
            val connectItem = adapter.getItem(position)
            LogUtils.d("onItemClick", position, connectItem.adapter.name)
            if (connectItem.adapter is WalletConnectAdapter) {
                // The chain is switched to Ethereum only when the current chain is not EVM; an EVM
                // chain already selected is kept.
                if (!ParticleNetwork.getChainInfo().isEvmChain) {
                    ParticleNetwork.setChainInfo(ChainInfo.Ethereum)
                }
                val walletConnectTabFragment = WalletConnectTabFragment()
                walletConnectTabFragment.callback =
                    object : WallectConnectTabCallback {
                        override fun onConnect(account: Account, wallectName: String) {
                            walletConnectTabFragment.dismissAllowingStateLoss()
                            // Stores the list adapter's name, not the wallectName passed in, so
                            // this entry is sorted first next time.
                            setRecentWalletConnected(connectItem.adapter.name)
                            ConnectKitCallbackManager.onConnected(wallectName, account)
                            requireActivity().finish()
                        }

                        // On error only the tab sheet closes, so the wallet list stays open for
                        // another choice.
                        override fun onConnectError(error: ConnectError) {
                            walletConnectTabFragment.dismissAllowingStateLoss()
                        }
                    }
                walletConnectTabFragment.show(childFragmentManager, "WalletConnectTabFragment")
            } else {
                // The else branch is reached only by a BaseWalletConnectAdapter whose app is not
                // installed, which is what makes the cast below hold.
                if (connectItem.adapter.readyState == WalletReadyState.Installed || connectItem.adapter !is BaseWalletConnectAdapter) {
                    CkLoginStatusFragment.newInstance(connectItem.adapter.name, null, object :
                        ConnectKitCallback {
                        override fun onConnected(walletName: String, account: Account) {
                            ConnectKitCallbackManager.onConnected(walletName, account)
                            // requireActivity throws once the fragment is detached, so finishing
                            // is skipped if the sheet is gone by the time the callback fires.
                            if (this@CkWalletConnectListFragment.isAdded) {
                                requireActivity().finish()
                            }
                        }

                        override fun onError(error: ConnectError) {

                        }

                    }).show(childFragmentManager, "login")
                } else {
                    // Wallet app is not installed: open its store page
                    GpUtils.navigateToGp(
                        requireActivity(), (connectItem.adapter as BaseWalletConnectAdapter).mobileWallet.packageName
                    )
                }
            }
        }
    }

    override fun setListeners() {
        super.setListeners()
        // Back dismisses only this sheet and leaves the host activity running.
        binding.ivBack.setSafeOnClickListener {
            dismissAllowingStateLoss()
        }
    }

}
