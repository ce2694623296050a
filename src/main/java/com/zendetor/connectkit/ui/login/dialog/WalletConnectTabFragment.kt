package com.zendetor.connectkit.ui.login.dialog

import android.view.View
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.alvalix.common.ConnectCallback
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.partice.theme.utils.PnThemeUtils
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.model.ChainType
import com.zendetor.connect.ParticleConnect
import com.zendetor.connectkit.R
import com.zendetor.connectkit.databinding.CkFragmentWalletConnectTabBinding
import com.zendetor.connectkit.ui.base.adapter.FragmentPagerAdapter
import com.zendetor.connectkit.ui.base.fragment.BaseBottomSheetDialogFragment
import com.zendetor.connectkit.ui.base.fragment.BaseFragment
import com.zendetor.connectkit.ui.qr.interactor.QrCodeInteractor
import com.wallet.connect.adapter.WalletConnectAdapter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils

/**
 * Bottom sheet that starts a WalletConnect connection and shows its pairing URI as a QR code, with
 * two tab cards (btQR and desk) that switch between the QR panel and a one-page pager; the connect
 * result is passed to callback and then the sheet closes.
 */
class WalletConnectTabFragment :
    BaseBottomSheetDialogFragment<CkFragmentWalletConnectTabBinding>(R.layout.ck_fragment_wallet_connect_tab) {


    /**
     * The pager fragment receives this value in setListeners, so it must be assigned before that
     * runs; assigning it later does not reach the fragment already created.
     */
    var callback: WallectConnectTabCallback? = null

    private var pagerAdapter: FragmentPagerAdapter<BaseFragment<*>>? = null

    override fun initView() {
        super.initView()
        // The mapping is inverted: dark mode loads the light loading animation, and light mode
        // loads the dark one.
        if (ParticleNetwork.isDarkMode()) {
            binding.lottieLoading.setAnimation(com.zendetor.base.R.raw.loading_light)
        } else {
            binding.lottieLoading.setAnimation(com.zendetor.base.R.raw.loading_dark)
        }
        // first throws if no EVM adapter is named "WalletConnect", and the cast throws if the
        // match is not a WalletConnectAdapter.
        val mAdapters =
            ParticleConnect.getAdapters(ChainType.EVM)
                .first { it.name == "WalletConnect" } as WalletConnectAdapter
        // Success and failure both report through callback, which may be null, and then dismiss
        // with state loss allowed, so no result is delivered twice from this sheet.
        mAdapters.connect(null, object : ConnectCallback {
            override fun onConnected(account: Account) {
                callback?.onConnect(account, "WalletConnect")
                dismissAllowingStateLoss()
            }

            override fun onError(error: ConnectError) {
                LogUtils.d("MetaMask error: $error")
                callback?.onConnectError(error)
                dismissAllowingStateLoss()
            }
        })

        // The starting colors match the btQR click handler, so the QR tab appears selected when
        // the sheet opens.
        binding.apply {
            btQR.setCardBackgroundColor(resources.getColor(R.color.CkQRTabItem))
            val backgroundColor = PnThemeUtils.getThemeColor(
                requireContext(),
                network.particle.theme.R.attr.pnBtnSecondary
            )
            desk.setCardBackgroundColor(backgroundColor)
        }
        // Each URI the adapter emits rebuilds the QR image; collection stops when the fragment's
        // lifecycleScope is cancelled.
        mAdapters.qrUriModel
            .onEach {
                generateQrCode(it)
            }
            .launchIn(lifecycleScope)

    }

    override fun setListeners() {
        super.setListeners()
        binding.close.setSafeOnClickListener { dismiss() }
        // The pager holds one fragment at index 0, so onPageSelected below only ever receives
        // position 0.
        FragmentPagerAdapter<BaseFragment<*>>(childFragmentManager).also {
            pagerAdapter = it
            pagerAdapter?.addFragment(CkWalletConnectSecondAdapterFragment.newInstance(0, callback))
            binding.viewPager.adapter = it
        }

        // INVISIBLE hides a view but keeps its layout space, so switching tabs does not change the
        // sheet's height.
        binding.btQR.setOnClickListener{
            binding.apply {
                llQR.visibility = View.VISIBLE
                viewPager.visibility = View.INVISIBLE

                val backgroundColor =
                    PnThemeUtils.getThemeColor(requireContext(), network.particle.theme.R.attr.pnBtnSecondary)
                btQR.setCardBackgroundColor(resources.getColor(R.color.CkQRTabItem))
                desk.setCardBackgroundColor(backgroundColor)

                rlPointContainer.visibility = View.INVISIBLE
            }
        }

        // This reverses the btQR handler: the pager and dot row are shown, and the highlight color
        // moves to desk.
        binding.desk.setOnClickListener {
            binding.apply {
                llQR.visibility = View.INVISIBLE
                viewPager.visibility = View.VISIBLE

                val backgroundColor =
                    PnThemeUtils.getThemeColor(requireContext(), network.particle.theme.R.attr.pnBtnSecondary)
                btQR.setCardBackgroundColor(backgroundColor)
                desk.setCardBackgroundColor(resources.getColor(R.color.CkQRTabItem))
                rlPointContainer.visibility = View.VISIBLE

            }
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) = Unit

            // ivPoint1 marks page 0 and ivPoint2 marks every later page; exactly one dot shows the
            // selected image.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    binding.ivPoint2.setImageResource(R.drawable.ck_bg_connect_mobile_normal)
                    binding.ivPoint1.setImageResource(R.drawable.ck_bg_connect_mobile_selected)
                } else {
                    binding.ivPoint1.setImageResource(R.drawable.ck_bg_connect_mobile_normal)
                    binding.ivPoint2.setImageResource(R.drawable.ck_bg_connect_mobile_selected)
                }
            }

            override fun onPageScrollStateChanged(state: Int)= Unit
        })
        // Both dots start hidden, so the dot row stays empty until something makes them visible
        // again.
        binding.ivPoint1.visibility = View.INVISIBLE
        binding.ivPoint2.visibility = View.INVISIBLE
    }



    /**
     * Drops the card stroke and shows the loading animation, renders the bitmap off the click
     * path, and then restores the 1dp stroke whether rendering succeeded or failed.
     */
    private fun generateQrCode(str: String) {
        TransitionManager.beginDelayedTransition(binding.llQR, AutoTransition())
        binding.mcvQr.strokeWidth = ConvertUtils.dp2px(0f)

        binding.lottieLoading.visibility = View.VISIBLE
        // Each emission launches its own coroutine, so two quick URIs can render at the same time,
        // and the last one to finish sets the image.
        lifecycleScope.launch {
            try {
                val bitmap = QrCodeInteractor.generateQrCode(str)
                binding.ivQr.setImageBitmap(bitmap)
            } catch (e: Throwable) {
                e.printStackTrace()
            } finally {
                // Any exception while restoring the loading view and stroke is ignored, so cleanup
                // never escapes the coroutine.
                try {
                    binding.lottieLoading.visibility = View.GONE

                    binding.mcvQr.strokeWidth = ConvertUtils.dp2px(1f)
                } catch (e: Throwable) {
                }
            }
        }
    }
    /**
     * Dismissing with state loss allowed does not throw after the host has saved its state.
     */
    fun hide() {
        this.dismissAllowingStateLoss()
    }

    /**
     * Same effect as assigning callback directly, with the same timing rule relative to
     * setListeners.
     */
    fun setConnectCallback(callback: WallectConnectTabCallback) {
        this.callback = callback
    }

    companion object
}
