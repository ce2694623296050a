/*
 * Drives a bottom-sheet login screen that connects one wallet adapter and shows its progress.
 * newInstance stores the wallet type, config and callback in companion fields. initView reads them
 * and calls connect, which picks the adapter, shows the "connecting" text and a spinning arc, and
 * starts the adapter's connect after a 300 ms delay. The connect result stops the spinner and then
 * either reports success to the callback or shows a cancel or failure state with a retry icon. A
 * 10-second timer, started on each resume and cancelled on pause, falls back to the cancel state.
 */
package com.zendetor.connectkit.ui.login.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator

import androidx.lifecycle.lifecycleScope

import auth.core.adapter.AuthCoreAdapter
import auth.core.adapter.ConnectConfigSocialLogin

import coil.load
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation

import com.alvalix.common.ConnectCallback
import com.alvalix.common.ConnectConfig
import com.alvalix.common.ConnectKitCallback
import com.alvalix.common.IConnectAdapter
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.partice.theme.utils.PnThemeUtils
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.utils.ResUtils
import com.zendetor.connect.ParticleConnect
import com.zendetor.connectkit.ConnectKitCallbackManager
import com.zendetor.connectkit.R
import com.zendetor.connectkit.databinding.ConnectKitFragmentLoginSatusBinding
import com.zendetor.connectkit.ui.base.fragment.BaseBottomSheetDialogFragment
import com.zendetor.connectkit.utils.setRecentSocial
import com.zendetor.connectkit.utils.setRecentWalletConnected
import com.zendetor.connectkit.utils.setSafeOnClickListener
import com.zendetor.passkey.ConnectConfigCreate
import com.zendetor.passkey.PasskeyAdapter
import com.vellenor.adapter.PhantomConnectAdapter

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import network.particle.chains.ChainInfo

class CkLoginStatusFragment :
    BaseBottomSheetDialogFragment<ConnectKitFragmentLoginSatusBinding>(R.layout.connect_kit_fragment_login_satus) {

    /**
     * Spinner on the arc around the logo; set by startLoading and cancelled by stopLoading.
     */
    private var rotateAnimator: ObjectAnimator? = null

    /**
     * These fields are static, so they are shared by every instance and hold the values from the
     * latest newInstance call.
     */
    companion object {
        private var walletType: String? = null
        private var config: ConnectConfig? = null
        private var callback: ConnectKitCallback? = null
        /**
         * Must be called before the fragment is shown, because initView reads the companion fields
         * rather than fragment arguments.
         */
        fun newInstance(
            walletType: String,
            config: ConnectConfig?,
            callback: ConnectKitCallback
        ): CkLoginStatusFragment {
            this.walletType = walletType
            this.config = config
            this.callback = callback
            return CkLoginStatusFragment()
        }
    }

    /**
     * Adapter chosen by connect; the spinner listener and the connect callbacks read it to choose
     * per-type behaviour.
     */
    internal var adapter: IConnectAdapter? = null

    /**
     * Chain active when the view was set up; connect may switch chains, and onError restores this
     * one.
     */
    internal var currChain: ChainInfo? = null

    /**
     * Handle returned by invokeOnCompletion; the back button disposes it so the delayed connect is
     * not started.
     */
    var job: DisposableHandle? = null

    override fun initView() {
        super.initView()

        currChain = ParticleNetwork.getChainInfo()
        // If the companion fields are empty, the sheet closes instead of connecting.
        val type = walletType ?: run { dismissAllowingStateLoss(); return }
        val cb = callback ?: run { dismissAllowingStateLoss(); return }
        connect(type, config, cb)
    }

    var waitingJob: Job? = null

    /**
     * Also used for retry from the icon, so it can run many times on the same fragment.
     */
    private fun connect(
        walletType: String,
        config: ConnectConfig?,
        callback: ConnectKitCallback
    ) {
        // first throws if no registered adapter has this name, so walletType must match an adapter
        // name exactly.
        val adapter = ParticleConnect.getAdapters().first {
            it.name == walletType
        }
        this.adapter = adapter

        // The adapter is recorded before this check, but nothing is shown or connected once the
        // fragment is detached.
        if (!isAdded) {
            return
        }

        statusConnecting(walletType)
        startLoading(config)
        // The handler passed to invokeOnCompletion runs whether the 300 ms delay finishes or is
        // cancelled. The connect starts only when the delay finishes and the handle was not
        // disposed (the back button).
        job = lifecycleScope.launch {
            delay(300)
        }.invokeOnCompletion { cause ->
            if (cause != null) return@invokeOnCompletion
            // Phantom connects only on Solana, so a non-Solana current chain is switched to Solana
            // first.
            if (this@CkLoginStatusFragment.adapter is PhantomConnectAdapter) {
                if (!currChain!!.isSolanaChain) {
                    ParticleNetwork.setChainInfo(ChainInfo.Solana)
                }
            }
            // Every other adapter runs on an EVM chain; a non-EVM current chain, such as Solana,
            // is switched to Ethereum.
            if (this@CkLoginStatusFragment.adapter !is PhantomConnectAdapter) {
                if (!currChain!!.isEvmChain) {
                    ParticleNetwork.setChainInfo(ChainInfo.Ethereum)
                }
            }
            this@CkLoginStatusFragment.adapter!!.connect(config, object : ConnectCallback{
                override fun onConnected(account: Account) {
                    stopLoading()
                    // AuthCore logins are stored as the recent social login type, and all other
                    // adapters as the recent wallet. For AuthCore, config is cast to
                    // ConnectConfigSocialLogin, so any other non-null config type would throw
                    // here.
                    if (this@CkLoginStatusFragment.adapter !is AuthCoreAdapter) {
                        setRecentWalletConnected(this@CkLoginStatusFragment.adapter!!.name)
                    } else if (config != null) {
                        setRecentSocial((config as ConnectConfigSocialLogin).loginType.name)
                    }
                    callback.onConnected(this@CkLoginStatusFragment.adapter!!.name, account)
                }

                override fun onError(error: ConnectError) {
                    stopLoading()
                    // Undoes any chain switch made before connecting, so a failed login leaves the
                    // chain the user had.
                    ParticleNetwork.setChainInfo(currChain!!)
                    println("Is UI thread: ${Looper.getMainLooper().thread == Thread.currentThread()}")
                    // These codes, including the user-cancel code from ErrorInfo, are shown as a
                    // cancel. Any other code is shown as a failure. Both states show the retry
                    // icon, and the error is always passed on to ConnectKitCallbackManager.
                    if (error.code == 1025 || error.code == 1002 || error.code == 4001 || error.code == ErrorInfo.userCancelError.code) {
                        statusCancel(walletType)
                    } else {
                        statusError(walletType)
                    }
                    ConnectKitCallbackManager.setError(error)
                }
            })
        }
    }

    /**
     * Restarts the timeout on each resume. For example, after the user returns from an external
     * wallet app, the sheet shows the cancel state if no result arrives within 10 s.
     */
    override fun onResume() {
        super.onResume()
        LogUtils.d("ckdebug", "CkLoginStatusFragment onResume")
        waitingJob?.cancel()
        waitingJob = lifecycleScope.launch {
            delay(10000)
            stopLoading()
            statusCancel("")
        }
    }

    /**
     * Leaving the screen, for instance to approve in another app, stops the timeout so it cannot
     * fire in the background.
     */
    override fun onPause() {
        super.onPause()
        waitingJob?.cancel()
    }

    override fun setListeners() {
        super.setListeners()
        // Retry. hiddenRefreshStatus sets the icon not clickable while connecting, and
        // showRefreshStatus sets it clickable again.
        binding.flIcon.setSafeOnClickListener {
            // The !! assertions rely on the companion fields that initView already checked.
            connect(walletType!!, config, callback!!)
        }
        binding.ivBack.setSafeOnClickListener {
            job?.dispose()
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window

        // Pans the sheet rather than resizing it when the keyboard opens.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    private fun statusConnecting(walletType: String) {
        hiddenRefreshStatus()
        if (!isAdded) {
            return
        }
        // The message varies by adapter name, and for Passkey also by whether the config creates a
        // new passkey or logs in with an existing one.
        if (walletType == "AuthCore") {
            showStatusTips(
                requireActivity().getString(R.string.ck_social_status_login), ""
            )
        } else if (walletType == "Passkey") {
            if (config is ConnectConfigCreate) {
                showStatusTips(
                    requireActivity().getString(R.string.ck_passkey_status_login),
                    requireActivity().getString(R.string.ck_passkey_status_create_msg)
                )
            } else {
                showStatusTips(
                    requireActivity().getString(R.string.ck_passkey_status_login),
                    requireActivity().getString(R.string.ck_passkey_status_login_msg)
                )
            }
        } else {
            showStatusTips(
                requireActivity().getString(R.string.ck_wallet_status_login),
                requireActivity().getString(R.string.ck_wallet_status_login_msg)
            )
        }
    }

    /**
     * Also used by the timeout, which passes an empty wallet type.
     */
    internal fun statusCancel(walletType: String) {
        if (!isAdded) {
            return
        }
        showStatusTips(
            requireActivity().getString(R.string.ck_login_status_cancel),
            requireActivity().getString(R.string.ck_login_status_cancel_msg)
        )
        showRefreshStatus()
    }

    internal fun statusError(walletType: String) {
        if (!isAdded) {
            return
        }
        showStatusTips(
            requireActivity().getString(R.string.ck_login_status_failed),
            requireActivity().getString(R.string.ck_login_status_failed_msg)
        )
        showRefreshStatus()
    }

    private fun showStatusTips(title: String, msg: String) {
        binding.tvTitle.text = title
        binding.tvMsg.text = msg
    }

    private fun startLoading(config: ConnectConfig?) {
        val adapter = this.adapter!!
        // A social login shows a round icon chosen by login type name. A type named EMAIL, for
        // example, looks up the id for "ac_ic_email".
        if (adapter is AuthCoreAdapter && config != null && config is ConnectConfigSocialLogin) {
            binding.ivLogo.load(ResUtils.getChainIconId("ac_ic_" + config.loginType.name.lowercase())) {
                transformations(CircleCropTransformation())
            }
        } else if (adapter is PasskeyAdapter) {
            // The Passkey icon is drawn on a transparent card and tinted with the theme's accent
            // colour.
            adapter.icon?.let {
                binding.ivLogo.load(it) {
                    transformations(RoundedCornersTransformation(ConvertUtils.dp2px(18.0f).toFloat()))
                }
                binding.mcvIcon.setCardBackgroundColor(Color.TRANSPARENT)
                val color =
                    PnThemeUtils.getThemeColor(requireContext(), network.particle.theme.R.attr.pnAccent)
                binding.ivLogo.imageTintList = ColorStateList.valueOf(color)
            }

        } else {
            adapter.icon?.let {
                binding.ivLogo.load(it) {
                    transformations(RoundedCornersTransformation(ConvertUtils.dp2px(18.0f).toFloat()))
                }
            }

        }

        binding.ivLogoArc.visibility = View.VISIBLE
        rotateAnimator = ObjectAnimator.ofFloat(binding.ivLogoArc, "rotation", 0f, 360f)
        rotateAnimator?.duration = 1000 // 动画时长 1 秒
        rotateAnimator?.interpolator = LinearInterpolator() // 匀速旋转
        rotateAnimator?.repeatCount = ObjectAnimator.INFINITE // 无限循环
        // For AuthCore the sheet cannot be dismissed while the arc spins. cancel() also triggers
        // onAnimationEnd, so stopLoading makes it dismissable again.
        rotateAnimator?.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
                if (this@CkLoginStatusFragment.adapter is AuthCoreAdapter) {
                    setCancelable(false)
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                setCancelable(true)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        rotateAnimator?.start()
    }

    /**
     * Called from the connect callbacks and the timeout. Any exception is printed and swallowed so
     * those callers can go on to update the status.
     */
    internal fun stopLoading() {
        try {
            binding.ivLogoArc.visibility = View.INVISIBLE
            rotateAnimator?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Marks the end of an attempt: the refresh icon appears and the logo frame accepts taps for
     * retry.
     */
    private fun showRefreshStatus() {
        binding.ivRefresh.visibility = View.VISIBLE
        binding.flIcon.isClickable = true
    }

    private fun hiddenRefreshStatus() {
        binding.ivRefresh.visibility = View.INVISIBLE
        binding.flIcon.isClickable = false
    }
}
