/*
 * Shows a bottom-sheet dialog that takes a verification code sent to an email address or phone
 * number and uses it to connect through the AuthCore adapter. newInstance puts the login type,
 * account and callback in companion fields, and initView reads them from there. When the code
 * input reports a complete code, verifyCode connects. Success finishes the host activity; failure
 * shows an error banner and tints the input until the next edit. A 60-second countdown locks the
 * resend button on open and after each successful resend. Dismissing without a successful connect
 * reports a user-cancel error to the callback.
 */
package com.zendetor.connectkit.ui.login.dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator

import androidx.core.animation.addListener
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import auth.core.adapter.AuthCoreAdapter
import auth.core.adapter.ConnectConfigEmail
import auth.core.adapter.ConnectConfigPhone

import coil.load
import coil.transform.CircleCropTransformation

import com.alvalix.common.ConnectCallback
import com.alvalix.common.ConnectConfig
import com.alvalix.common.ConnectKitCallback
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.partice.theme.utils.PnThemeUtils
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.model.CodeReq
import com.zendetor.base.model.LoginType
import com.zendetor.base.model.Result1Callback
import com.zendetor.connect.ParticleConnect
import com.zendetor.connectkit.ConnectKitCallbackManager
import com.zendetor.connectkit.R
import com.zendetor.connectkit.databinding.ConnectKitConfirmVerificationCodeFragmentBinding
import com.zendetor.connectkit.ui.base.fragment.BaseBottomSheetDialogFragment
import com.zendetor.auth.utils.CountdownUtils
import com.zendetor.connectkit.utils.setSafeOnClickListener

import java.util.NoSuchElementException

import kotlin.properties.Delegates

import kotlinx.coroutines.Job

class CkConfirmVerificationCodeFragment :
    BaseBottomSheetDialogFragment<ConnectKitConfirmVerificationCodeFragmentBinding>(R.layout.connect_kit_confirm_verification_code_fragment) {
    /**
     * These four colours are assigned only in initStyle; Delegates.notNull throws if showErrorMsg
     * or hiddenErrorMsg reads them before that.
     */
    private var codeItemBackgroundColorError by Delegates.notNull<Int>()
    private var codeItemTextColorError by Delegates.notNull<Int>()
    private var codeItemBackgroundColorNormal by Delegates.notNull<Int>()
    private var codeItemTextColorNormal by Delegates.notNull<Int>()

    /**
     * Kept so onDismiss can stop the endlessly repeating logo rotation.
     */
    private var rotateAnimator: ObjectAnimator? = null
    var countDownJob: Job? = null

    /**
     * Becomes true only in the successful connect path; onDismiss reads it to decide whether to
     * report a cancellation.
     */
    private var isOperate = false

    companion object {
        /**
         * Companion fields are shared by every instance, so a later newInstance call overwrites
         * the values that any existing dialog reads.
         */
        private lateinit var loginType: LoginType

        private lateinit var account: String
        private var callback: ConnectKitCallback? = null

        /**
         * Only the two lateinit fields are checked; callback is nullable and may stay unset.
         */
        private fun hasState() = ::loginType.isInitialized && ::account.isInitialized

        /**
         * The values go to static fields rather than fragment arguments, so they survive only
         * while this process lives.
         */
        fun newInstance(loginType: LoginType, account: String, callback: ConnectKitCallback) =
            CkConfirmVerificationCodeFragment().apply {
                CkConfirmVerificationCodeFragment.loginType = loginType
                CkConfirmVerificationCodeFragment.account = account
                CkConfirmVerificationCodeFragment.callback = callback
            }
    }


    override fun initView() {
        super.initView()
        // Without stored state (newInstance not called in this process), loginType and account
        // would throw on access, so the dialog closes first.
        if (!hasState()) {
            dismissAllowingStateLoss()
            return
        }
        // Runs before initStyle; the countdown's callbacks touch only the resend text and its
        // enabled state, not the colour fields.
        startLoading()
        sendAgainIn1Minute()
        initStyle()
        if (loginType == LoginType.EMAIL) {
            binding.ivLogo.load(R.drawable.ck_ic_verify_code_email) {
                transformations(CircleCropTransformation())  // Apply circular transformation
            }
        } else {
            binding.ivLogo.load(R.drawable.ck_ic_verify_code_phone) {
                transformations(CircleCropTransformation())  // Apply circular transformation
            }
        }
        binding.tvMessage.text =
            getString(R.string.ck_sent_to_somebody) + "\n" + account

    }

    override fun setListeners() {
        super.setListeners()
        binding.ivBack.setSafeOnClickListener {
            dismissAllowingStateLoss()
        }

        // Any edit that leaves the code incomplete clears a shown error; a complete code starts
        // verification immediately.
        binding.etCode.setOnTextChangeListener { text, isComplete ->
            if (isComplete) {
                // The input is assumed to supply non-null text whenever it reports completion.
                verifyCode(text!!)
            } else {
                hiddenErrorMsg()
            }

        }

        binding.tvReSendCode.setSafeOnClickListener {
            // The same account string fills the email field for EMAIL logins and the phone field
            // for every other login type.
            val codeReq: CodeReq = if (loginType == LoginType.EMAIL) {
                CodeReq(email = account)
            } else {
                CodeReq(phone = account)
            }
            // first throws NoSuchElementException when no AuthCoreAdapter is registered.
            ParticleConnect.getAdapters().first { it is AuthCoreAdapter }.apply {
                val authCoreAdapter = this as AuthCoreAdapter
                authCoreAdapter.sendCode(codeReq, object : Result1Callback {
                    // Only a successful send restarts the countdown; on failure the button stays
                    // enabled and the message is shown.
                    override fun success() {
                        sendAgainIn1Minute()
                    }

                    override fun failure(errMsg: ErrorInfo) {
                        showErrorMsg(errMsg.message)
                    }
                })
            }
        }
    }

    private fun verifyCode(text: String) {
        // The adapter is matched by its name "AuthCore" rather than by type; only the first match
        // is used, after which the method returns.
        for (adapter in ParticleConnect.getAdapters()) {
            if (adapter.name == "AuthCore") {
                val connectConfig: ConnectConfig = if (loginType == LoginType.EMAIL) {
                    ConnectConfigEmail(account, text)
                } else {
                    ConnectConfigPhone(account, text)
                }
                adapter.connect(
                    config = connectConfig,
                    callback = object : ConnectCallback {
                        override fun onConnected(account: Account) {
                            // The connect result can arrive after the dialog is gone, so UI and
                            // activity access is skipped when the fragment is no longer added.
                            if (!isAdded) return
                            // Set before finishing so the onDismiss that follows does not also
                            // report a user cancellation.
                            isOperate = true
                            ConnectKitCallbackManager.onConnected(adapter.name, account)
                            requireActivity().finish()
                        }

                        override fun onError(error: ConnectError) {
                            if (!isAdded) return
                            // Every error goes to the callback and the manager before it is
                            // classified. Cancel and master-password-restore errors then close the
                            // activity without showing a message.
                            callback?.onError(error)
                            ConnectKitCallbackManager.setError(error)
                            if (error.code == ErrorInfo.userCancelError.code || error.code == ErrorInfo.masterPasswordRestoreError.code) {
                                requireActivity().finish()
                                return
                            }
                            // An invalid code and a timed-out code get local strings; any other
                            // error shows the error's own message.
                            when (error.code) {
                                ErrorInfo.serverVerifyCodeInvalid.code -> {
                                    showErrorMsg(getString(R.string.ck_verify_invalid_code))
                                }

                                ErrorInfo.serverVerifyCodeTimeOut.code -> {
                                    showErrorMsg(getString(R.string.ck_verify_sth_wrong))
                                }

                                else -> {
                                    showErrorMsg(error.message)
                                }
                            }
                        }

                    }
                )
                return
            }

        }
        // Reached only when no adapter is named "AuthCore", giving the same exception type that
        // first would throw.
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    override fun onStart() {
        super.onStart()
        // Pans the window instead of resizing it, so the soft keyboard does not squeeze the bottom
        // sheet.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    private fun startLoading() {
        // One full turn per second with a linear interpolator, repeating until onDismiss cancels
        // it.
        rotateAnimator =
            ObjectAnimator.ofFloat(binding.ivLogoArc, "rotation", 0f, 360f).apply {
                duration = 1000
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
                addListener(
                    onEnd = {

                    }, onStart = {

                    }
                )
                start()
            }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        rotateAnimator?.cancel()
        // Any dismissal, by the back button or otherwise, counts as a cancel unless a connect
        // succeeded.
        if (!isOperate) {
            callback?.onError(
                ConnectError.Custom(
                    ErrorInfo.userCancelError.code,
                    ErrorInfo.userCancelError.message
                )
            )
        }
    }

    private fun initStyle() {
        val errorColor = PnThemeUtils.getThemeColor(
            requireContext(), network.particle.theme.R.attr.pnTextErrorPrimary
        )
        val secondaryColor = PnThemeUtils.getThemeColor(
            requireContext(), network.particle.theme.R.attr.pnTextSecondary
        )
        // The error background is the error colour with alpha scaled by 0.2; the error text uses
        // the unscaled colour.
        codeItemBackgroundColorError = PnThemeUtils.adjustAlpha(errorColor, 0.2f)
        codeItemBackgroundColorNormal = secondaryColor
        codeItemTextColorNormal = PnThemeUtils.getThemeColor(
            requireContext(), network.particle.theme.R.attr.pnTextOnPrimary
        )
        codeItemTextColorError = PnThemeUtils.getThemeColor(
            requireContext(), network.particle.theme.R.attr.pnTextErrorPrimary
        )
        binding.cvError.setCardBackgroundColor(codeItemBackgroundColorError)
    }

    private fun showErrorMsg(msg: String) {
        val transition = AutoTransition() // 创建过渡动画
        // The delayed transition animates the banner appearing inside llContent instead of letting
        // it jump in.
        TransitionManager.beginDelayedTransition(binding.llContent, transition)
        binding.cvError.visibility = View.VISIBLE // 显示错误容器
        binding.tvError.text = msg // 显示错误内容

        binding.etCode.setBackgroundColor(codeItemBackgroundColorError)
        binding.etCode.setTextItemColor(codeItemTextColorError)
    }

    private var isAnimating = false
    private fun hiddenErrorMsg() {
        // Calls within 300 ms of the last one are ignored, so rapid typing resets visibility and
        // colours only once per window.
        if (isAnimating) return // 如果动画正在播放，则直接返回

        isAnimating = true
        binding.cvError.visibility = View.GONE // 隐藏错误容器
        binding.etCode.setBackgroundColor(codeItemBackgroundColorNormal)
        binding.etCode.setTextItemColor(codeItemTextColorNormal)

        // 设置一个延迟，动画结束后将 isAnimating 置为 false
        Handler(Looper.getMainLooper()).postDelayed({
            isAnimating = false
        }, 300)
    }

    private fun sendAgainIn1Minute(){
        // Counts down 60 seconds, showing "N s" on each tick with the button disabled, then
        // restores the button and its label. It runs in the fragment's lifecycleScope, not a
        // view-bound scope.
        countDownJob = CountdownUtils.countDownCoroutines(
            60,
            lifecycleScope,
            onTick = { secondsLeft ->
                binding.tvReSendCode.text = "$secondsLeft s"  // 更新文本以显示剩余时间
            },
            onStart = {
                // 禁用点击
                binding.tvReSendCode.isClickable = false
                binding.tvReSendCode.isEnabled = false
            },
            onFinish = {
                // 恢复点击
                try {
                    // Exceptions from touching the binding or resources when the countdown ends
                    // are swallowed, so a late finish cannot crash.
                    binding.tvReSendCode.isClickable = true
                    binding.tvReSendCode.isEnabled = true
                    binding.tvReSendCode.text =  getString(R.string.ck_resend_code)
                } catch (_: Exception) {

                }

            }
        )
    }
}
