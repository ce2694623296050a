/*
 * Shows one page of wallet adapters, leaving out WalletConnectAdapter, eight per page, chosen by
 * the index that newInstance stores in the arguments. Tapping a wallet whose app is installed
 * switches to Ethereum if the current chain is not EVM, shows a loading dialog and connects.
 * Success or failure goes to the callback set through setConnectCallback. On failure the chain
 * read before the tap is restored. Tapping a wallet that is not installed opens its market page
 * instead.
 */
package com.zendetor.connectkit.ui.login.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.alvalix.common.ConnectCallback
import com.alvalix.common.ConnectManager
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.alvalix.common.utils.AppUtils
import com.zendetor.base.ParticleNetwork
import com.zendetor.connect.ParticleConnect
import com.zendetor.connectkit.R
import com.zendetor.connectkit.databinding.CkFragmentConnectSecondAdapterBinding
import com.zendetor.connectkit.ui.base.fragment.BaseFragment
import com.zendetor.connectkit.ui.login.adapter.CkSecondoryWalletAdapter
import com.zendetor.connectkit.utils.LoadingDialog
import com.wallet.connect.adapter.BaseWalletConnectAdapter
import com.wallet.connect.adapter.WalletConnectAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.LogUtils
import network.particle.chains.ChainInfo

class CkWalletConnectSecondAdapterFragment :
    BaseFragment<CkFragmentConnectSecondAdapterBinding>(
    R.layout.ck_fragment_connect_second_adapter
) {
    companion object {
        /**
         * Argument key under which newInstance stores the page index.
         */
        private val Key = "Key"

        fun newInstance(index: Int, callback: WallectConnectTabCallback?): CkWalletConnectSecondAdapterFragment {
            val fragment = CkWalletConnectSecondAdapterFragment()
            fragment.setConnectCallback(callback)
            val args = Bundle()
            args.putInt(Key, index)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        super.initView()

        // page index, 0 when no arguments are given
        val index: Int = arguments?.getInt(Key) ?: 0

        //data
        val adapters = ParticleConnect.getAdapters().filterIsInstance<BaseWalletConnectAdapter>()
            .filter { it !is WalletConnectAdapter }
        val count = adapters.size
        val currentIndex = index + 1
        // End of the page slice, capped at the adapter count; with 19 adapters and index 2, 19 is
        // not above 24, so maxIndex is 19 and the slice is 16 until 19, giving three items.
        val maxIndex = if (count > currentIndex * maxCount) currentIndex * maxCount else count
        val listAdapter = adapters.slice(index * maxCount until maxIndex)

        val adapter = CkSecondoryWalletAdapter()
        binding.recyclerView.adapter = adapter
        adapter.setList(listAdapter)
        adapter.setOnItemClickListener { _, _, position ->
            val chainInfo = ParticleNetwork.getChainInfo()
            if (!ParticleNetwork.isEvmChain()) {
                ParticleConnect.setChain(ChainInfo.Ethereum)
            }

            // Position indexes this page's slice, not the full adapter list.
            val walletAdapter = listAdapter[position]
            if (AppUtils.isAppInstalled(ConnectManager.context, walletAdapter.mobileWallet.packageName)) {
                LoadingDialog.show(requireActivity())
                // Read after the possible switch to Ethereum, so the list holds the chain now
                // active.
                ParticleConnect.setWalletConnectV2SupportChainInfos(listOf(ParticleNetwork.getChainInfo()))
                walletAdapter.connect(null, object : ConnectCallback {
                    override fun onConnected(account: Account) {
                        LogUtils.d("onConnected = $account", walletAdapter.name)
                        LoadingDialog.hide()

                        lifecycleScope.launch {
                            callback?.onConnect(account, walletAdapter.name)
                        }
                    }

                    override fun onError(error: ConnectError) {
                        LoadingDialog.hide()

                        callback?.onConnectError(error)
                        ParticleConnect.setChain(chainInfo)
                        LogUtils.d("onError = $error")
                    }
                })
            } else {
                val uri =
                    Uri.parse("market://details?id=" + walletAdapter.mobileWallet.packageName)
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                // startActivity throws if no app handles the market URI; the error is only
                // printed.
                try {
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    requireActivity().startActivity(
                        goToMarket
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        lifecycleScope.launch {
            // Hides the loading dialog 10000 ms after resume, whether or not the connect call has
            // answered.
            delay(10000)
            LoadingDialog.hide()
        }
    }

    var callback: WallectConnectTabCallback? = null
    fun setConnectCallback(callback: WallectConnectTabCallback?) {
        this.callback = callback
    }

    /**
     * Page size used for the slice in initView.
     */
    val maxCount = 8
}
