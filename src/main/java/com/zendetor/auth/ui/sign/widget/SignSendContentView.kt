/*
 * Builds the panel used to review and confirm a sign or send request. On construction it inflates
 * its data-bound layout, picks the loading animation for the theme, and shows the chain icon and
 * name. It also shows the user's address with tap-to-copy: on EVM chains with account abstraction
 * on, this is the smart-account address, fetched in the background if not already known. Callers
 * then switch modes: statusNormalPaymentSend shows the confirm button and runs
 * refreshPaymentSetting, while statusPaymentSend swaps to password entry. Keypad taps flow through
 * onItemClickListener into the password input layout, whose callback the caller registers, and a
 * wrong password comes back through showPwdError.
 */
package com.zendetor.auth.ui.sign.widget

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import coil.load
import com.zendetor.auth.AuthCore
import com.zendetor.auth.R
import com.zendetor.auth.databinding.AcFragmentSignSendContentBinding
import com.zendetor.auth.persist.AuthCorePersist
import com.zendetor.auth.ui.sign.utils.TransDetail
import com.zendetor.auth.utils.ToastyUtil
import com.zendetor.auth.utils.formatDisplayAddress
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.isTron
import com.zendetor.base.model.SecurityAccountConfigPromptSetting
import com.zendetor.base.utils.toTronBase58
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SignSendContentView : RelativeLayout {
    /**
     * Set in initView, which every constructor calls, so it is ready once construction returns.
     */
    lateinit var binding: AcFragmentSignSendContentBinding

    /**
     * Stays null until setSignDetailsOnClickCallBack is called; taps on the detail text before
     * then do nothing.
     */
    private var signDetailsOnClickCallBack: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    ) {
        initView(context)
    }

    /**
     * Inflating with attach set to true puts the layout's views inside this RelativeLayout, so the
     * binding's views are its children.
     */
    private fun initView(context: Context) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.ac_fragment_sign_send_content, this, true
        )

        // Dark mode gets the light animation and light mode the dark one, so the spinner contrasts
        // with the background.
        if (ParticleNetwork.isDarkMode()) {
            binding.lottieLoading.setAnimation(com.zendetor.base.R.raw.loading_light)
        } else {
            binding.lottieLoading.setAnimation(com.zendetor.base.R.raw.loading_dark)
        }

        binding.ivChainIcon.load(ParticleNetwork.getChainInfo().icon)

        // Starts as the current chain wallet's address; the !! uses below need user data with a
        // current chain wallet, or they throw during construction.
        var publicAddress = AuthCorePersist.getUserData()?.currChainWallet?.publicAddress

        if (ParticleNetwork.getChainInfo().isEvmChain) {
            if (ParticleNetwork.isAAModeEnable()) {
                // Check for existing smart account
                val smartAccountAddress = ParticleNetwork.getAAService().getSmartAddress(publicAddress!!)

                if (smartAccountAddress != null) {
                    // If a smart account was found, use it.
                    if (ParticleNetwork.isAAModeEnable()) {
                        publicAddress = smartAccountAddress.toString()
                    } else if (ParticleNetwork.getChainInfo().isTron()) {
                        publicAddress = publicAddress.toTronBase58()
                    }

                    initAddressCopy(publicAddress!!)
                    binding.tvAddress.text = publicAddress.formatDisplayAddress()

                } else {
                    // The coroutine runs in a new scope not tied to this view, so until it
                    // finishes the address text and its copy listener are left unset; on any
                    // failure, including a null smart account, the exception is printed and they
                    // stay unset.
                    CoroutineScope(Dispatchers.IO).launch {
                        try {
                            // Otherwise fetch the smart account from the AA service.
                            val smartAccount = ParticleNetwork.getAAService().getSmartAccount(publicAddress!!)
                            val smartAccountAddressJson = smartAccount!!.smartAccountAddress

                            // View updates must run on the main thread, hence the switch back from
                            // the IO dispatcher.
                            withContext(Dispatchers.Main) {
                                initAddressCopy(smartAccountAddressJson)
                                binding.tvAddress.text = smartAccountAddressJson.formatDisplayAddress()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } else {
                initAddressCopy(publicAddress!!)
                binding.tvAddress.text = publicAddress.formatDisplayAddress()
            }
        } else {
            initAddressCopy(publicAddress!!)
            binding.tvAddress.text = publicAddress.formatDisplayAddress()
        }

        // On mainnets the " Mainnet" suffix is removed, so a full name "Foo Mainnet" shows as
        // "Foo"; other chains show the full name unchanged.
        binding.tvChainName.text = if (ParticleNetwork.getChainInfo().isMainnet) {
            ParticleNetwork.getChainInfo().fullname.replace(" Mainnet", "")
        } else {
            ParticleNetwork.getChainInfo().fullname
        }

        // Animates layout changes in the content container over 200 ms, with the disappearing
        // animation off so hidden or removed children vanish at once.
        val layoutTransition = LayoutTransition()
        layoutTransition.setDuration(200L)
        layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING)
        binding.llAllContentExpLoading.layoutTransition = layoutTransition

        setListeners()
    }


    /**
     * Sets the visibility of the set-password button, and in FORCE mode the confirm button, from
     * the prompt setting. It returns without touching either button when the user already has a
     * payment password, and a setting value matching none of the four cases also leaves them as
     * they are.
     */
    fun refreshPaymentSetting() {
        val userInfo = AuthCore.userInfo
        if (userInfo?.securityAccount != null && userInfo.securityAccount!!.hasSetPaymentPassword) {
            return
        }
        val config = ParticleNetwork.securityAccountConfig
        if (config.promptSettingWhenSign == SecurityAccountConfigPromptSetting.NONE.value) {
            binding.btSetPaymentPwd.visibility = View.GONE
        } else if (config.promptSettingWhenSign == SecurityAccountConfigPromptSetting.ONCE.value) {
            //When prompt only once
            val count = SPUtils.getInstance().getInt("${userInfo?.uuid}_payment_count", 0)
            // The counter is keyed by the user's uuid and grows on every call. The
            // first call goes from 0 to 1 and shows the button; every later call hides it.
            SPUtils.getInstance().put("${userInfo?.uuid}_payment_count", count + 1)
            if (count + 1 > 1) {
                binding.btSetPaymentPwd.visibility = View.GONE
            } else {
                binding.btSetPaymentPwd.visibility = View.VISIBLE
            }
        } else if (config.promptSettingWhenSign == SecurityAccountConfigPromptSetting.ALWAYS.value) {
            // When prompting always
            binding.btSetPaymentPwd.visibility = View.VISIBLE
        } else if (config.promptSettingWhenSign == SecurityAccountConfigPromptSetting.FORCE.value) {
            //When forcing payment settings
            binding.btSetPaymentPwd.visibility = View.VISIBLE
            // FORCE hides confirm, leaving setting the payment password as the only action on the
            // panel.
            binding.btConfirm.visibility = View.GONE
        }
    }

    fun setBtSetPaymentPwdOnClickListener(onClickListener: OnClickListener) {
        binding.btSetPaymentPwd.setOnClickListener(onClickListener)
    }

    fun setBtConfirmClickListener(onClickListener: OnClickListener) {
        binding.btConfirm.setOnClickListener(onClickListener)
    }

    /**
     * Called once from initView, after the binding exists.
     */
    private fun setListeners() {
        binding.keyBoardView.gridView.onItemClickListener = onItemClickListener
        binding.tvForgetPassword.setOnClickListener {
            // Opens account settings with the application context rather than this view's context.
            AuthCore.openAccountAndSecurity(Utils.getApp())
        }

        binding.tvSignContentDetail.setOnClickListener {
            signDetailsOnClickCallBack?.invoke()
        }

    }

    /**
     * Each call replaces the previous click listener, so the copied text is the address passed
     * most recently, which is the one just displayed.
     */
    private fun initAddressCopy(address: String) {
        binding.tvAddress.setOnClickListener {
            ClipboardUtils.copyText(address)
            val message = context.getString(R.string.ac_copied_to_clipboard)
            ToastyUtil.showSuccess(message)
        }
    }

    /**
     * Makes the panel visible, shows the error text and clears the typed digits so entry starts
     * over.
     */
    fun showPwdError() {
        show()
        binding.tvPasswordInputError.visibility = View.VISIBLE
        binding.passwordInputLayout.cleanPwd()
    }

    /**
     * INVISIBLE keeps the error line's space, so the layout does not shift when it toggles.
     */
    fun hidePwdError() {
        binding.tvPasswordInputError.visibility = View.INVISIBLE
    }

    fun setPasswordInputLayoutCallback(callback: PasswordInputLayoutCallback) {
        binding.passwordInputLayout.setPasswordInputLayoutCallback(callback)
    }

    /**
     * Password-entry mode: both buttons are hidden and the password row is shown.
     */
    fun statusPaymentSend() {
        show()
        binding.btSetPaymentPwd.visibility = View.GONE
        binding.btConfirm.visibility = View.GONE
        binding.llInputPassword.visibility = View.VISIBLE
        binding.passwordInputLayout.visibility = View.VISIBLE
    }

    /**
     * Confirm mode: with the biometric key on, the face icon takes the set-password button's
     * place. refreshPaymentSetting runs last and may override both buttons, e.g. FORCE hides
     * confirm again. When a payment password already exists, it returns early and the visibility
     * set here stands.
     */
    fun statusNormalPaymentSend(enablePaBioKey: Boolean) {
        show()
        if (enablePaBioKey) {
            binding.ivFaceId.visibility = View.VISIBLE
            binding.btSetPaymentPwd.visibility = View.GONE
        } else {
            binding.ivFaceId.visibility = View.GONE
            binding.btSetPaymentPwd.visibility = View.VISIBLE
        }

        binding.llInputPassword.visibility = View.GONE
        binding.btConfirm.visibility = View.VISIBLE
        refreshPaymentSetting()
    }


    // Keys 0-8 enter digits 1-9, key 9 is ignored, key 10 enters 0 and key 11 deletes.
    val onItemClickListener =
        AdapterView.OnItemClickListener { parent, view, position, id ->

            if (position < 11 && position != 9) {
                // Position 10 enters "0" and any other accepted position p enters p + 1, e.g.
                // position 3 enters "4"; each digit also hides a shown error.
                if (position == 10) {
                    binding.passwordInputLayout.setPwd("0")
                } else {
                    binding.passwordInputLayout.setPwd("${position + 1}")
                }
                hidePwdError()
            } else if (position == 11) {
                binding.passwordInputLayout.delPwd()
            }
        }

    fun setTransDetail(transDetail: TransDetail) {
        binding.tvSignTitle.text = transDetail.title
        binding.tvSignContent.text = transDetail.content
    }

    fun showEnableFaceIdTitle() {
        binding.rlEnableFaceIdTitle.visibility = View.VISIBLE
        binding.llSignMode.visibility = View.GONE
    }

    fun showSignModeTitle() {
        binding.llSignMode.visibility = View.VISIBLE
        binding.rlEnableFaceIdTitle.visibility = View.GONE
    }

    /**
     * show, hidden and gone differ only in layout: hidden keeps the panel's space, gone frees it.
     */
    fun show() {
        visibility = View.VISIBLE
    }

    fun hidden() {
        visibility = View.INVISIBLE
    }

    fun gone() {
        visibility = View.GONE
    }

    /**
     * Blocks the set-password button and swaps the confirm content for a spinner; stopSignLoading
     * undoes both, so the two are called as a pair.
     */
    fun startSignLoading() {
        binding.btSetPaymentPwd.isClickable = false
        binding.llBtConfirmContent.visibility = View.INVISIBLE
        binding.skLoading.visibility = View.VISIBLE
    }

    fun stopSignLoading() {
        binding.btSetPaymentPwd.isClickable = true
        binding.llBtConfirmContent.visibility = View.VISIBLE
        binding.skLoading.visibility = View.INVISIBLE
    }


    /**
     * Hides the keypad while a payment is processing so no digits can be typed; stopPaymentLoading
     * brings it back.
     */
    fun startPaymentLoading() {
        binding.keyBoardView.visibility = View.INVISIBLE
        binding.lottieLoading.visibility = View.VISIBLE
    }

    fun stopPaymentLoading() {
        binding.keyBoardView.visibility = View.VISIBLE
        binding.lottieLoading.visibility = View.INVISIBLE
    }

    fun cleanPwd() {
        binding.passwordInputLayout.cleanPwd()
    }

    /**
     * Replaces any earlier callback.
     */
    fun setSignDetailsOnClickCallBack(callBack: () -> Unit) {
        signDetailsOnClickCallBack = callBack
    }

}
