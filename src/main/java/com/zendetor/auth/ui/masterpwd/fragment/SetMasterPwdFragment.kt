/*
 * Runs a bottom-sheet flow for setting or changing a master password. It switches among an intro
 * step, an entry step, a loading animation and a success panel by toggling the visibility of four
 * layout groups. initView picks the first panel from MasterPwdActivity.changePwd and the skipStep1
 * argument, and reads the forced-setup config, which hides "set later" and decides what a bare
 * dismiss reports. The set button checks both fields, awaits AuthCore.setMasterPassword in
 * lifecycleScope and, on success, counts down three seconds before reporting through
 * MasterPwdService and finishing the host activity. The button handlers, the coroutine and
 * onDismiss share isOperate and isPwdSet, so onDismiss reports only when no handler already has.
 */
package com.zendetor.auth.ui.masterpwd.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.partice.theme.utils.PnThemeUtils
import com.zendetor.auth.AuthCore
import com.zendetor.auth.R
import com.zendetor.auth.databinding.AcFragmentSetMasterpwdBinding
import com.zendetor.auth.ext.editTextShowHidePwd
import com.zendetor.auth.ui.base.fragment.BaseBottomSheetDialogFragment
import com.zendetor.auth.ui.masterpwd.MasterPwdActivity
import com.zendetor.auth.ui.masterpwd.MasterPwdService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.model.SecurityAccountConfigPromptSetting
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils

/**
 * The layout and the binding type are handed to the base class, and every view below is reached
 * through binding.
 */
class SetMasterPwdFragment :
    BaseBottomSheetDialogFragment<AcFragmentSetMasterpwdBinding>(R.layout.ac_fragment_set_masterpwd) {
    /**
     * Read from the config on each initView. When true, "set later" is hidden, and a dismiss
     * before saving reports userCancelError.
     */
    private var isForceSetPwd = false
    /**
     * Public and never reset. Once true, onDismiss skips its own report.
     */
    var isOperate = false
    // Set once the master password is saved, so a close during the countdown reports success.
    private var isPwdSet = false
    override fun initView() {
        isForceSetPwd =
            ParticleNetwork.securityAccountConfig.promptMasterPasswordSettingWhenLogin == SecurityAccountConfigPromptSetting.FORCE.value
        super.initView()
        // Change mode skips the intro. It is the only branch that also switches the title.
        if (MasterPwdActivity.changePwd) {
            stateStep2()
            binding.tvTitle.text = getString(R.string.ac_change_master_password)
        } else {
            stateStep1()
            binding.tvTitle.text = getString(R.string.ac_master_password)
        }

        initLearnMoreClick()
        initLottie()

        // INVISIBLE keeps the button's space in the layout, so the sheet keeps its height in
        // forced mode.
        if (isForceSetPwd) {
            binding.btSetLater.visibility = View.INVISIBLE
        } else {
            binding.btSetLater.visibility = View.VISIBLE
        }
        // skipStep1 jumps to the entry step even when changePwd is false, and the title stays the
        // plain master-password one.
        arguments?.run {
            val skipStep1 = getBoolean(KEY_SKIP_STEP1, false)
            if (skipStep1) {
                stateStep2()
            }
        }
    }

    /**
     * The animation asset is chosen only by ParticleNetwork.isDarkMode().
     */
    private fun initLottie() {
        if (ParticleNetwork.isDarkMode()) {

            binding.lottieAnimationView.setAnimation("jiami_light.json")
        } else {
            binding.lottieAnimationView.setAnimation("jiami_dark.json")

        }
    }

    /**
     * A dismissal with no explicit action still reports a result. In forced mode it reports a
     * user-cancel error unless the password was set, otherwise success. isOperate suppresses this
     * once a button or the set has already reported.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A dismiss caused by a configuration change is not a close of the sheet.
        if (activity?.isChangingConfigurations == true) return
        if (!isOperate) {
            if (isForceSetPwd && !isPwdSet) {
                MasterPwdService.setResult(false, ErrorInfo.userCancelError)
            } else {
                MasterPwdService.setResult(true)
            }
            finish()
        }
    }

    override fun setListeners() {
        super.setListeners()
        binding.run {
            // Reports success with no password saved. isOperate is set first so the dismiss that
            // finish() triggers does not report again.
            btSetLater.setOnClickListener {
                isOperate = true
                MasterPwdService.setResult(true)
                finish()
            }


            btSetNow.setOnClickListener {
                stateStep2()
            }
            ivPwd1ShowHide.setOnClickListener {
                this@SetMasterPwdFragment.editTextShowHidePwd(etPwd1, ivPwd1ShowHide)
            }
            ivPwd2ShowHide.setOnClickListener {
                this@SetMasterPwdFragment.editTextShowHidePwd(etPwd2, ivPwd2ShowHide)
            }
            // The mismatch check runs first. Inputs "abc12" and "abc13" show only the not-match
            // error, and equal "abc12" inputs then fail the six-character minimum. Length counts
            // the untrimmed text.
            btSet.setOnClickListener {
                val pwd1 = etPwd1.text.toString()
                val pwd2 = etPwd2.text.toString()
                if (pwd1 != pwd2) {
                    tipsErrorPwdNotMatch()
                    return@setOnClickListener
                }
                if (pwd1.length < 6) {
                    tipsErrorPwdLenLess()
                    return@setOnClickListener
                }
                // The entry group goes INVISIBLE, not GONE, so the sheet keeps its size while
                // loading.
                stateLoading()

                // Both a false result and an exception return to step 2 with the failure text, and
                // a close after them still reports. isOperate is set only when success reports.
                lifecycleScope.launch {
                    try {

                        val setPwdSuccess = AuthCore.setMasterPassword(pwd1)

                        if (!setPwdSuccess) {
                            stateStep2()
                            showErrorSetPwd()
                        } else {
                            isPwdSet = true
                            stateSuccess()
                            // The back button reads the string resource plus " (3)", " (2)", then
                            // " (1)", with one second each, so success reports about three seconds
                            // after saving.
                            for (i in 3 downTo 1) {
                                binding.btBack.text =
                                    getString(R.string.ac_master_password_back) + " (" + i + ")"

                                delay(1000)
                            }
                            // Set before finish() so the resulting onDismiss does not send a
                            // second result.
                            isOperate = true
                            MasterPwdService.setResult(true)
                            finish()
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        stateStep2()
                        showErrorSetPwd()
                    }
                }
            }
            // Does not set isOperate, so the result comes from onDismiss. After a save, isPwdSet
            // makes that success even in forced mode.
            btBack.setOnClickListener {
                finish()
            }

            // Every edit of either field clears both inline errors and the set-failed text and
            // re-evaluates whether Set is enabled.
            etPwd1.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {

                    btSetStatusCheck()

                }

            })
            etPwd2.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {

                    btSetStatusCheck()

                }

            })

            // The focused field's card gets the theme accent stroke, and an unfocused one gets
            // none.
            etPwd1.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    binding.mcvPwd1.strokeColor =
                        PnThemeUtils.getThemeColor(requireContext(), network.particle.theme.R.attr.pnAccent)
                } else {
                    binding.mcvPwd1.strokeColor = Color.TRANSPARENT
                }
            }
            etPwd2.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    binding.mcvPwd2.strokeColor =
                        PnThemeUtils.getThemeColor(requireContext(), network.particle.theme.R.attr.pnAccent)
                } else {
                    binding.mcvPwd2.strokeColor = Color.TRANSPARENT
                }
            }
        }
    }


    /**
     * Dismisses the sheet, then finishes the host activity. Exceptions are swallowed, for example
     * requireActivity() throwing when the fragment is already detached.
     */
    fun finish() {
        try {
            dismissAllowingStateLoss()
            requireActivity().finish()
        } catch (e: Exception) {
        }
    }

    /**
     * Unlike the other states, this one leaves the loading animation INVISIBLE rather than GONE.
     * Binding access is wrapped so a call after the view is gone is ignored.
     */
    private fun stateStep1() {
        try {

            binding.llSetMasterPwdStep1.visibility = View.VISIBLE
            binding.llSetMasterPwdStep2.visibility = View.GONE
            binding.lottieLoading.visibility = View.INVISIBLE
            binding.llSetMasterPwdStepSuccess.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    fun stateStep2() {
        try {

            binding.llSetMasterPwdStep1.visibility = View.GONE
            binding.llSetMasterPwdStep2.visibility = View.VISIBLE
            binding.lottieLoading.visibility = View.GONE
            binding.llSetMasterPwdStepSuccess.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    /**
     * The only state switch not wrapped in try, so it must run while the view exists. Here that
     * holds because a click triggers it.
     */
    private fun stateLoading() {
        binding.llSetMasterPwdStep1.visibility = View.GONE
        binding.llSetMasterPwdStep2.visibility = View.INVISIBLE
        binding.lottieLoading.visibility = View.VISIBLE
        binding.llSetMasterPwdStepSuccess.visibility = View.GONE
    }

    fun stateSuccess() {
        try {

            binding.llSetMasterPwdStep1.visibility = View.GONE
            binding.llSetMasterPwdStep2.visibility = View.GONE
            binding.lottieLoading.visibility = View.GONE
            binding.llSetMasterPwdStepSuccess.visibility = View.VISIBLE
        } catch (e: Exception) {
        }
    }

    /**
     * Set is enabled only when both fields are non-blank after trimming. A field holding only
     * spaces keeps it disabled, though length checks use untrimmed text.
     */
    fun btSetStatusCheck() {
        tipsErrorClean()
        hiddenErrorSetPwd()
        binding.btSet.isEnabled =
            !TextUtils.isEmpty(binding.etPwd1.text.toString().trim()) && !TextUtils.isEmpty(
                binding.etPwd2.text.toString().trim()
            )
    }

    /**
     * Mismatch errors go to the second field's message view, and length errors to the first.
     */
    private fun tipsErrorPwdNotMatch() {
        binding.tvErrorMessage2.text = getString(R.string.ac_pwd_not_match)
    }

    private fun tipsErrorPwdLenLess() {
        binding.tvErrorMessage1.text = getString(R.string.ac_pwd_len_less)
    }

    private fun tipsErrorClean() {
        binding.tvErrorMessage1.text = ""
        binding.tvErrorMessage2.text = ""
    }

    /**
     * Wrapped because the coroutine may call it after the view is destroyed.
     */
    fun showErrorSetPwd() {
        try {

            binding.tvPwdSetFailed.visibility = View.VISIBLE
        } catch (e: Exception) {
        }
    }

    private fun hiddenErrorSetPwd() {
        binding.tvPwdSetFailed.visibility = View.INVISIBLE
    }

    /**
     * The clickable text is the tips string followed by the learn-more string. Spans are placed at
     * the first occurrence of the learn-more text, which is the earlier copy if the tips string
     * already contains it.
     */
    private fun initLearnMoreClick() {
        val sourceStr = getString(R.string.ac_master_password_tips1)
        val targetText = getString(R.string.ac_learn_more)
        val text = sourceStr + targetText
        val start = text.indexOf(targetText)
        val end = start + targetText.length
        val spannableString = SpannableStringBuilder()
        spannableString.append(text)
        //设置部分文字点击事件
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                AuthCore.accountMasterPwdDesc(requireContext())
            }
        }
        spannableString.setSpan(
            clickableSpan,
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Used only to colour the link with the accent. Underlining is switched off, overriding
        // the ClickableSpan's default underline.
        val underlineSpan: UnderlineSpan = object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = PnThemeUtils.getThemeColor(requireContext(), network.particle.theme.R.attr.pnAccent)
                ds.isUnderlineText = false
            }
        }
        spannableString.setSpan(
            underlineSpan,
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvTips1LearnMore.text = spannableString
        //开始响应点击事件
        binding.tvTips1LearnMore.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * When shown, the sheet is expanded and given a peek height equal to the screen height, so it
     * opens fully and does not rest half-open. Its own background is cleared to show the layout's.
     */
    override fun createDialog(dialog: BottomSheetDialog): Dialog {
        dialog.setOnShowListener {
            val dialogC: BottomSheetDialog = it as BottomSheetDialog
            val bottomSheet =
                dialogC.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)

            // Throws if the Material bottom-sheet container is not found in the dialog.
            bottomSheet!!.run {
                LogUtils.d(
                    "dialogHeight2:" + height
                )

                val parentLayout = parent as CoordinatorLayout
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.peekHeight = ScreenUtils.getScreenHeight()
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                parentLayout.parent.requestLayout()

                bottomSheet.setBackgroundColor(Color.TRANSPARENT)

                behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Swiping the sheet away dismisses the fragment, which runs onDismiss and
                        // its result reporting, then notifies the base class.
                        if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                            dismiss()
                            dialogSlideStateHidden()
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        LogUtils.d("slideOffset:" + slideOffset)
                    }
                })
            }


        }
        return dialog
    }


    companion object {
        private const val KEY_SKIP_STEP1 = "skipStep1"
        /**
         * skipStep1 is the only argument. It is read back in initView to open directly on the
         * entry step.
         */
        fun newInstance(
            skipStep1: Boolean = false,
        ): SetMasterPwdFragment {
            val args = Bundle()
            args.putBoolean(KEY_SKIP_STEP1, skipStep1)
            val fragment = SetMasterPwdFragment()
            fragment.arguments = args
            return fragment
        }
    }


}
