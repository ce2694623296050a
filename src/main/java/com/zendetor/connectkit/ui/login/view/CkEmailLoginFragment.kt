/*
 * Shows an email field that requests a verification code and then opens a code-entry dialog.
 * initView resolves two theme colors, sets up the loading animations and picks either the
 * full-width continue card or the icon button. setListeners wires both buttons to handleContinue,
 * which checks the trimmed email, shows the spinner for the pressed button and calls sendCode on
 * the first AuthCoreAdapter known to ParticleConnect. On success CkConfirmVerificationCodeFragment
 * opens as a child dialog; on failure, or when that dialog reports an error, the same button's
 * spinner is stopped. showError and hiddenError share the error row and the input card colors, and
 * any edit clears the error.
 */
package com.zendetor.connectkit.ui.login.view

import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import auth.core.adapter.AuthCoreAdapter

import com.alvalix.common.ConnectKitCallback
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.partice.theme.utils.PnThemeUtils
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.isEmail
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.model.CodeReq
import com.zendetor.base.model.LoginType
import com.zendetor.base.model.Result1Callback
import com.zendetor.connect.ParticleConnect
import com.zendetor.connectkit.ParticleConnectKit
import com.zendetor.connectkit.R
import com.zendetor.connectkit.databinding.CkFmEmailLoginBinding
import com.zendetor.connectkit.ui.base.fragment.BaseFragment
import com.zendetor.connectkit.ui.login.dialog.CkConfirmVerificationCodeFragment
import com.zendetor.connectkit.utils.statusDisable
import com.zendetor.connectkit.utils.statusEnable

import kotlin.properties.Delegates

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils

class CkEmailLoginFragment :
    BaseFragment<CkFmEmailLoginBinding> (R.layout.ck_fm_email_login) {
    /**
     * Set in initView; reading it earlier throws IllegalStateException, so enableContinue and
     * disableContinue must only run after initView.
     */
    var pnAccent by Delegates.notNull<Int>()
    /**
     * Tint for the icon button while it is disabled; it follows the same notNull rule as pnAccent.
     */
    var pnTextOnTertiary by Delegates.notNull<Int>()
    override fun initView() {
        super.initView()
        pnAccent = PnThemeUtils.getThemeColor(
            requireContext(),
            network.particle.theme.R.attr.pnAccent
        )
        pnTextOnTertiary = PnThemeUtils.getThemeColor(
            requireContext(),
            network.particle.theme.R.attr.pnTextOnTertiary
        )

        // These calls come after the colors are resolved because disableContinue reads
        // pnTextOnTertiary; the field starts empty, so Continue starts disabled.
        initLoadingAnim()
        disableContinue()
        hiddenError()

        //Bottom style
        if (ParticleConnectKit.config?.additionalLayoutOptions?.isHideContinueButton == true) {
            // With the continue card hidden, the icon button beside the field is the only way to
            // submit.
            hiddenError()
            binding.mcvEmailContinue.visibility = View.GONE
            binding.ivContinue.visibility = View.VISIBLE
        } else {
            // An empty message goes through showError into hiddenError, so this only resets the
            // error state.
            showError("")
            binding.mcvEmailContinue.visibility = View.VISIBLE
            binding.ivContinue.visibility = View.GONE
        }
    }

    override fun setListeners() {
        super.setListeners()
        // The card and the icon pass different flags, so the spinner that is later stopped belongs
        // to the button that was pressed.
        binding.mcvEmailContinue.setOnClickListener {
            handleContinue()
        }
        binding.ivContinue.setOnClickListener {
            handleContinue(true)
        }
        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Only emptiness is checked here; the email format is checked in handleContinue.
                if (TextUtils.isEmpty(s.toString())) {
                    disableContinue()
                } else {
                    enableContinue()
                }
                showError("")
            }
        })

        binding.etEmail.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // A 1dp outline marks the focused field, and it is removed on blur.
                binding.mcvEmail.strokeWidth = ConvertUtils.dp2px(1f)
            } else {
                binding.mcvEmail.strokeWidth = 0
            }
        }
    }

    /**
     * The callbacks below capture isIvClick, so stopLoadingVerify reverts the same button and
     * spinner that startLoadingVerify changed.
     */
    private fun handleContinue(isIvClick: Boolean = false) {
        val email = binding.etEmail.text.toString().trim()
        if (!email.isEmail()) {
            val text = getString(R.string.ck_email_format_error)
            showError(text)
            return
        }
        // The spinner starts before the adapter lookup; first throws NoSuchElementException if no
        // AuthCoreAdapter is registered.
        startLoadingVerify(isIvClick)
        (ParticleConnect.getAdapters().first { it is AuthCoreAdapter } as AuthCoreAdapter)
            .sendCode(CodeReq(email), object : Result1Callback {
                override fun success() {
                    LogUtils.d("sendCode success")
                    // The spinner is left running here; it stops only if the code dialog reports
                    // onError through this callback.
                    CkConfirmVerificationCodeFragment.newInstance(
                        LoginType.EMAIL,
                        email,
                        object : ConnectKitCallback {
                            override fun onConnected(walletName: String, account: Account) {

                            }

                            override fun onError(error: ConnectError) {
                                stopLoadingVerify(isIvClick)
                            }
                        }).show(
                        childFragmentManager,
                        "CkConfirmVerificationCodeFragment"
                    )
                }

                override fun failure(errorInfo: ErrorInfo) {
                    stopLoadingVerify(isIvClick)
                    LogUtils.d("sendCode failure:${errorInfo.code} ${errorInfo.message}")
                    // stopLoadingVerify has already run and swallows its own exceptions; getString
                    // and binding need an attached fragment with a view, so nothing more is shown
                    // otherwise.
                    if (!isAdded || view == null) {
                        return
                    }
                    // A user-cancel code shows nothing, code 10001 shows the localized
                    // ck_network_error text, and any other code shows the message from ErrorInfo.
                    if (errorInfo.code == ErrorInfo.userCancelError.code) {
                        return
                    }
                    if (errorInfo.code == 10001) {
                        val text = getString(R.string.ck_network_error)
                        showError(text)
                        return
                    }
                    showError(errorInfo.message)
                }
            })

    }

    private fun showError(errorMsg: String) {
        binding.tvErrorMsgEmail.text = errorMsg
        // The row is made visible before the empty check, but hiddenError then sets it INVISIBLE,
        // so an empty message behaves exactly like hiddenError.
        binding.rlError.visibility = View.VISIBLE
        if (TextUtils.isEmpty(errorMsg)) {
            hiddenError()
            return
        }
        val textErrorPrimary = PnThemeUtils.getThemeColor(
            requireContext(),
            network.particle.theme.R.attr.pnTextErrorPrimary
        )
        binding.etEmail.setTextColor(textErrorPrimary)

        // The card gets the error color at 0.2 alpha while the text uses the full color.
        val bgAlpha20 = PnThemeUtils.adjustAlpha(textErrorPrimary, 0.2f)
        binding.mcvEmail.setCardBackgroundColor(bgAlpha20)
    }

    private fun hiddenError() {
        val textOnPrimary = PnThemeUtils.getThemeColor(
            requireContext(),
            network.particle.theme.R.attr.pnTextOnPrimary
        )
        // INVISIBLE rather than GONE keeps the row's space, so the layout does not shift as errors
        // come and go.
        binding.rlError.visibility = View.INVISIBLE
        binding.etEmail.setTextColor(textOnPrimary)

        val textSecondary = PnThemeUtils.getThemeColor(
            requireContext(),
            network.particle.theme.R.attr.pnTextSecondary
        )
        binding.mcvEmail.setCardBackgroundColor(textSecondary)
    }

    override fun onResume() {
        super.onResume()

    }


    private fun disableContinue() {
        binding.mcvEmailContinue.statusDisable()
        binding.ivContinue.isEnabled = false
        binding.ivContinue.backgroundTintList = ColorStateList.valueOf(
            pnTextOnTertiary
        )
    }

    private fun enableContinue() {
        binding.mcvEmailContinue.statusEnable()
        binding.ivContinue.isEnabled = true
        binding.ivContinue.backgroundTintList = ColorStateList.valueOf(
            pnAccent
        )
    }

    private fun startLoadingVerify(isIvClick: Boolean = false) {
        // The icon path swaps the icon for its own spinner; the card path shows lottieLoading over
        // the card and calls statusDisable on it.
        if (isIvClick) {
            binding.ivContinue.visibility = View.INVISIBLE
            binding.lottieLoadingIv.visibility = View.VISIBLE
        } else {
            binding.lottieLoading.visibility = View.VISIBLE
            binding.mcvEmailContinue.statusDisable()
        }
    }

    private fun stopLoadingVerify(isIvClick: Boolean = false) {
        // Runs from async callbacks; any exception here is dropped so a late callback cannot
        // crash.
        try {
            if (isIvClick) {
                binding.ivContinue.visibility = View.VISIBLE
                binding.lottieLoadingIv.visibility = View.INVISIBLE
            } else {
                binding.lottieLoading.visibility = View.INVISIBLE
                binding.mcvEmailContinue.statusEnable()
            }
        } catch (_: Exception) {
        }
    }

    private fun initLoadingAnim() {
        // Both spinners get the same animation, chosen once from isDarkMode when the view is set
        // up.
        if (ParticleNetwork.isDarkMode()) {
            binding.lottieLoading.setAnimation(com.zendetor.base.R.raw.circle_dark)
            binding.lottieLoadingIv.setAnimation(com.zendetor.base.R.raw.circle_dark)
        } else {
            binding.lottieLoading.setAnimation(com.zendetor.base.R.raw.circle_light)
            binding.lottieLoadingIv.setAnimation(com.zendetor.base.R.raw.circle_light)
        }
    }
}
