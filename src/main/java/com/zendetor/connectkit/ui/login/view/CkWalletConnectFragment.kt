/*
 * Shows the login screen's wallet choices. In collapsed mode it shows only a card that opens the
 * full wallet list. Otherwise it lists the configured wallet providers that have a registered
 * connect adapter, with the recent wallet first, and caps the list at three rows. A tapped row
 * takes one of three paths. WalletConnect adapters open a tab dialog, mobile wallets that are not
 * installed go to `GpUtils.navigateToGp`, and the rest open a login-status dialog. A successful
 * connection reports to `ConnectKitCallbackManager` and finishes the host activity.
 */
package com.zendetor.connectkit.ui.login.view

import android.view.View
import com.alvalix.common.ConnectKitCallback
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.alvalix.common.model.WalletReadyState
import com.zendetor.connect.ParticleConnect
import com.zendetor.connectkit.ConnectKitCallbackManager
import com.zendetor.connectkit.EnableWalletLabel
import com.zendetor.connectkit.ParticleConnectKit
import com.zendetor.connectkit.R
import com.zendetor.connectkit.databinding.CkFmWalletConnectBinding
import com.zendetor.connectkit.ui.base.fragment.BaseFragment
import com.zendetor.connectkit.ui.login.adapter.ConnectWithWalletAdapter
import com.zendetor.connectkit.ui.login.adapter.ConnectWithWalletItem
import com.zendetor.connectkit.ui.login.adapter.decoration.SpaceItemDecoration
import com.zendetor.connectkit.ui.login.dialog.CkLoginStatusFragment
import com.zendetor.connectkit.ui.login.dialog.CkWalletConnectListFragment
import com.zendetor.connectkit.ui.login.dialog.WallectConnectTabCallback
import com.zendetor.connectkit.ui.login.dialog.WalletConnectTabFragment
import com.zendetor.connectkit.utils.GpUtils
import com.zendetor.connectkit.utils.getRecentWalletConnected
import com.zendetor.connectkit.utils.setRecentWalletConnected
import com.zendetor.connectkit.utils.setSafeOnClickListener
import com.wallet.connect.adapter.BaseWalletConnectAdapter
import com.wallet.connect.adapter.WalletConnectAdapter
import com.blankj.utilcode.util.LogUtils

internal class CkWalletConnectFragment :
    BaseFragment<CkFmWalletConnectBinding>(R.layout.ck_fm_wallet_connect) {

    override fun initView() {
        super.initView()
        // The `!!` throws if `ParticleConnectKit.config` is unset, so the config must be set
        // before this fragment's view is created.
        val config = ParticleConnectKit.config!!
        if (config.additionalLayoutOptions.isCollapseWalletList) {
            binding.mcvOpt.visibility = View.VISIBLE
            binding.tvOpt.text = getString(R.string.ck_continue_with_wallet)
        } else {
            val adapter = ConnectWithWalletAdapter()
            val spacing = resources.getDimensionPixelSize(R.dimen.recycler_view_item_spacing)
            binding.recyclerView.addItemDecoration(SpaceItemDecoration(spacing))
            binding.recyclerView.adapter = adapter
            // `walletProviders` must be non-null in the non-collapsed mode. Its order sets the
            // default row order.
            val walletListEnabled = config.walletProviders!!.map {
                it.enableWallet.name
            }
            // Adapters are keyed by name. If two adapters share a name, the last one wins.
            // `mapNotNull` drops providers whose name has no adapter.
            val walletAdapters = ParticleConnect.getAdapters().associateBy { it.name }
            val enableAdapters = walletListEnabled.mapNotNull {
                walletAdapters[it]
            }
            val recentWallet = getRecentWalletConnected()
            // The most recently connected wallet is listed first.
            val walletList = enableAdapters.sortedByDescending {
                // Sorting on a boolean is stable and puts true first, so only the recent wallet
                // moves. For example, providers [A, B, C] with recent B give [B, A, C].
                it.name == recentWallet
            }.map {
                // The label comes from the first provider with the adapter's name. It falls back
                // to `EnableWalletLabel.NONE` if none matches.
                val providerLabel = config.walletProviders.firstOrNull { provider ->
                    provider.enableWallet.name == it.name
                }
                ConnectWithWalletItem(
                    it,
                    recentWallet == it.name,
                    it.readyState == WalletReadyState.Installed,
                    providerLabel?.label ?: EnableWalletLabel.NONE
                )
            }


            // With five wallets, rows 0 to 2 are shown and the card reads "view all". With three
            // or fewer, every wallet is shown and the card is hidden.
            if (walletList.size > 3) {
                adapter.setList(walletList.subList(0, 3))
                binding.mcvOpt.visibility = View.VISIBLE
                binding.tvOpt.text = getString(R.string.ck_view_all_wallets)
            } else {
                binding.mcvOpt.visibility = View.GONE
                adapter.setList(walletList)
            }

            adapter.setOnItemClickListener { _, _, i ->
                val item = adapter.getItem(i)
                LogUtils.d("onItemClick", i, item.adapter.name)
                // This check runs first, so WalletConnect adapters never reach the install check
                // below.
                if (item.adapter is WalletConnectAdapter) {
                    val walletConnectTabFragment =  WalletConnectTabFragment()
                    walletConnectTabFragment.setConnectCallback(object: WallectConnectTabCallback {
                        override fun onConnect(account: Account, wallectName: String) {
                            walletConnectTabFragment.dismissAllowingStateLoss()
                            // This stores the tapped adapter's name, not the `wallectName` passed
                            // to the callback.
                            setRecentWalletConnected(item.adapter.name)
                            ConnectKitCallbackManager.onConnected(
                                wallectName,
                                account
                            )
                            this@CkWalletConnectFragment.requireActivity().finish()
                        }

                        // A failed connection only closes the dialog. No error reaches
                        // `ConnectKitCallbackManager`.
                        override fun onConnectError(error: ConnectError) {
                            walletConnectTabFragment.dismissAllowingStateLoss()
                        }
                    })
                    walletConnectTabFragment.show(childFragmentManager, "WalletConnectTabFragment")
                    return@setOnItemClickListener
                }
                // Only `BaseWalletConnectAdapter` instances are sent to install. Other adapters
                // that are not installed fall through to the login dialog.
                if (item.adapter.readyState != WalletReadyState.Installed &&
                    item.adapter is BaseWalletConnectAdapter) {
                    GpUtils.navigateToGp(requireActivity(), item.adapter.mobileWallet.packageName)
                    return@setOnItemClickListener
                }
                val fragment = CkLoginStatusFragment.newInstance(
                    item.adapter.name,
                    null,
                    object : ConnectKitCallback {
                        override fun onConnected(walletName: String, account: Account) {
                            ConnectKitCallbackManager.onConnected(walletName, account)
                            // `requireActivity()` throws if the fragment is no longer attached.
                            // The catch keeps that from escaping after the connection has already
                            // been reported.
                            try {
                                this@CkWalletConnectFragment.requireActivity().finish()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onError(error: ConnectError) {

                        }
                    })
                fragment.show(childFragmentManager, "login")
            }
        }
    }


    override fun setListeners() {
        super.setListeners()
        // The same card serves both modes. It opens the full wallet list whether it reads
        // "continue with wallet" or "view all wallets".
        binding.mcvOpt.setSafeOnClickListener {
            val fm = CkWalletConnectListFragment()
            fm.show(childFragmentManager, "wallet_list")
        }
    }
}
