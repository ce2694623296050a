/*
 * Bottom-sheet dialog that asks for the master password, calls AuthCore.recover, then reports the
 * outcome through MasterPwdService and finishes the host activity. Each edit re-runs
 * btSetStatusCheck, which clears the error line and enables the restore button only for non-blank
 * input. isOperate and errorInfo together decide what onDismiss reports. If nothing was tried, it
 * reports a user cancel. If a try failed, it reports the stored error. A success has already
 * reported itself and cleared errorInfo. The titles depend on MasterPwdActivity.changePwd, so the
 * activity must set it before this sheet's view is built.
 */
package com.zendetor.auth.ui.masterpwd.fragment

import android.content.DialogInterface
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import com.partice.theme.utils.PnThemeUtils
import com.zendetor.auth.AuthCore
import com.zendetor.auth.R
import com.zendetor.auth.databinding.AcFragmentRestoreMasterpwdBinding
import com.zendetor.auth.ext.editTextShowHidePwd
import com.zendetor.auth.ui.base.fragment.BaseBottomSheetDialogFragment
import com.zendetor.auth.ui.masterpwd.MasterPwdActivity
import com.zendetor.auth.ui.masterpwd.MasterPwdService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.ErrorInfo

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils

class RestoreMasterPwdFragment :
    BaseBottomSheetDialogFragment<AcFragmentRestoreMasterpwdBinding>(R.layout.ac_fragment_restore_masterpwd) {

    /**
     * 在关闭页面时，是否进行了真正的恢复跟关闭时的错误信息（如果进行恢复且失败了，那么该参数不为空）
     * */
    private var errorInfo: ErrorInfo? = null
    /**
     * Becomes true after any restore attempt, including one rejected for being too short.
     * onDismiss reads it.
     */
    private var isOperate = false

    override fun initView() {
        super.initView()
        binding.apply {
            // In change mode the current-password wording replaces both titles. Otherwise only the
            // main title changes, and the field title keeps its layout text.
            if (MasterPwdActivity.changePwd) {
                tvTitle.text =
                    getString(R.string.ac_current_master_password)
                tvEditTextTitle.text =
                    getString(R.string.ac_master_password_input_current)
            } else {
                tvTitle.text = getString(R.string.ac_restore_wallet)
            }
            initLearnMoreClick()
            initLottie()
            btSetStatusCheck()
        }
    }

    private fun initLottie() {
        // Picks the animation asset from the dark-mode flag.
        if (ParticleNetwork.isDarkMode()) {
            binding.lottieLoading.setAnimation("jiami_light.json")
        } else {
            binding.lottieLoading.setAnimation("jiami_dark.json")
        }
    }

    private fun initLearnMoreClick() {
        binding.apply {
            val tips2 = getString(R.string.ac_restore_password_tips2)
            val linkText = getString(R.string.ac_learn_more)
            val builder = SpannableStringBuilder()
            val text = (tips2 + linkText)
            // The link span covers the first occurrence of linkText. For example, with a
            // 20-character tips2 that does not itself contain linkText and a 10-character
            // linkText, the span runs from 20 to 30.
            val startIndex = text.indexOf(linkText)
            val endIndex = startIndex + linkText.length
            builder.append(text)
            builder.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        AuthCore.accountMasterPwdDesc(requireContext())
                    }
                }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            builder.setSpan(
                object : UnderlineSpan() {
                    // Draws the link part in the theme accent colour and turns its underline off.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color =
                            PnThemeUtils.getThemeColor(
                                requireContext(),
                                network.particle.theme.R.attr.pnAccent
                            )
                        ds.isUnderlineText = false
                    }
                }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvTips2LearnMore.text = builder
            // LinkMovementMethod is what lets the ClickableSpan receive taps.
            binding.tvTips2LearnMore.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A dismiss caused by a configuration change is not a close of the sheet.
        if (activity?.isChangingConfigurations == true) return
        // With no attempt, the close counts as a user cancel. After a failed attempt, the stored
        // error is reported. After a success, errorInfo is null and nothing more is sent.
        if (!isOperate) {
            MasterPwdService.setResult(false, ErrorInfo.userCancelError)
            requireActivity().finish()
        } else if (errorInfo != null) {
            MasterPwdService.setResult(false, errorInfo)
            requireActivity().finish()
        }
    }

    override fun setListeners() {
        super.setListeners()

        binding.apply {
            ivPwd1ShowHide.setOnClickListener {
                this@RestoreMasterPwdFragment.editTextShowHidePwd(
                    binding.etPwd,
                    binding.ivPwd1ShowHide
                )
            }
            // Reports a cancel and finishes at once, whatever attempts were made before.
            close.setOnClickListener {
                MasterPwdService.setResult(false, ErrorInfo.userCancelError)
                requireActivity().finish()
            }
            etPwd.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Re-checks the button and clears any shown error on every edit.
                override fun afterTextChanged(s: Editable?) {
                    btSetStatusCheck()
                    etPwd.requestFocus()
                }
            })

            etPwd.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // A 1 dp stroke marks the field as focused, and 0 dp removes it.
                    mcvPwd.strokeWidth = ConvertUtils.dp2px(1f)
                } else mcvPwd.strokeWidth = ConvertUtils.dp2px(0f)
            }

            binding.btRestore.setOnClickListener { view ->
                val pwd = etPwd.text.toString()
                // Passwords shorter than 6 characters are rejected locally. The wrong-password tip
                // is shown and the attempt counts as failed without calling recover, so a later
                // dismiss reports a restore error.
                if (pwd.length < 6) {
                    tipErrorPwdWrong()
                    errorInfo = ErrorInfo.masterPasswordRestoreError
                    isOperate = true
                    return@setOnClickListener
                }
                KeyboardUtils.hideSoftInput(view)
                lifecycleScope.launch {
                    // Waits 100 ms after hiding the keyboard before switching to the loading view.
                    delay(100)
                    stateLoading()
                    try {
                        val res = AuthCore.recover(pwd)
                        stateNormal()
                        // true means the password was accepted. Clearing errorInfo keeps the later
                        // dismiss from reporting a failure.
                        if (res) {
                            errorInfo = null
                            MasterPwdService.setResult(true)
                            requireActivity().finish()
                        } else {
                            tipErrorPwdWrong()
                            errorInfo = ErrorInfo.masterPasswordRestoreError
                        }
                    } catch (e: Exception) {
                        stateNormal()
                        tipError(e.message ?: "restore error")
                        errorInfo = ErrorInfo.masterPasswordRestoreError
                        e.printStackTrace()
                    } finally {
                        // Set whether recovery succeeded, failed or threw.
                        isOperate = true
                    }
                }
            }
        }
    }

    fun stateLoading() {
        binding.apply {
            // INVISIBLE rather than GONE keeps the form's space in the layout while the animation
            // plays.
            llRestoreMasterPwd.visibility = View.INVISIBLE
            lottieLoading.visibility = View.VISIBLE
            llLoading.isVisible = true
        }
    }

    fun stateNormal() {
        binding.apply {
            llRestoreMasterPwd.visibility = View.VISIBLE
            lottieLoading.visibility = View.INVISIBLE
            llLoading.isVisible = false
        }
    }

    /**
     * 在输入密码错误的时候，展示提示
     * */
    fun tipErrorPwdWrong() {
        binding.tvErrorMessage.text = getString(R.string.ac_pwd_wrong)
    }

    /**
     * Any exception from setting the text is ignored.
     */
    fun tipError(errorMsg: String) {
        try {
            binding.tvErrorMessage.text = errorMsg
        } catch (e: Exception) {
        }
    }

    /**
     * 重新输入密码时，清除展示的错误提示
     * */
    fun cleanErrorPwdWrong() {
        binding.tvErrorMessage.text = ""
    }

    /**
     * 恢复按钮的状态变换，输入框的文字非空时，则可以点击
     * */
    fun btSetStatusCheck() {
        cleanErrorPwdWrong()
        binding.btRestore.apply {
            // The text is trimmed, so input of only spaces leaves the button disabled at 0.4
            // alpha.
            val enable = !TextUtils.isEmpty(binding.etPwd.text.toString().trim())
            isEnabled = enable
            if (enable) {
                alpha = 1f
            } else {
                alpha = 0.4f
            }
        }
    }
}
