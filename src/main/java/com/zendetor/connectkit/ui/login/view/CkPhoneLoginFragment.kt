/*
 * Runs a phone-number login screen. The user picks a dialling country from a popup list, types a
 * number, and a continue control sends a verification code through the registered AuthCoreAdapter.
 * initView resolves theme colours, sets the loading animations, disables continue and picks the
 * starting country; setListeners wires the country popup, both continue controls, the text watcher
 * and the focus border. A successful send opens a CkConfirmVerificationCodeFragment dialog, while
 * failures become an inline error message. currCountryInfo is shared by display, validation and
 * sending, so it must be set before any of them runs.
 */
package com.zendetor.connectkit.ui.login.view

import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import auth.core.adapter.AuthCoreAdapter
import com.alvalix.common.ConnectKitCallback
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.CountryInfo
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.getFlagEmoji
import com.zendetor.base.ext.isPhone
import com.zendetor.base.model.CodeReq
import com.zendetor.base.model.LoginType
import com.zendetor.base.model.Result1Callback
import com.zendetor.connect.ParticleConnect
import com.zendetor.connectkit.ParticleConnectKit
import com.zendetor.connectkit.R
import com.zendetor.connectkit.databinding.CkFmPhoneLoginBinding
import com.zendetor.connectkit.ui.base.fragment.BaseFragment
import com.zendetor.connectkit.ui.login.adapter.CountryCodeAdapter
import com.zendetor.connectkit.ui.login.dialog.CkConfirmVerificationCodeFragment
import com.zendetor.connectkit.utils.setSafeOnClickListener
import com.zendetor.connectkit.utils.statusDisable
import com.zendetor.connectkit.utils.statusEnable
import com.partice.theme.utils.PnThemeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import java.util.Locale
import kotlin.properties.Delegates

class CkPhoneLoginFragment : BaseFragment<CkFmPhoneLoginBinding>(R.layout.ck_fm_phone_login) {

    var codeReq: CodeReq? = null
    /**
     * Delegates.notNull throws IllegalStateException if read before initView assigns it, so
     * disableContinue and enableContinue only work after that point.
     */
    var pnAccent by Delegates.notNull<Int>()
    var pnTextOnTertiary by Delegates.notNull<Int>()
    /**
     * Lateinit: it is set by initCountryInfo and replaced on each popup selection. It is read when
     * building the "+code" prefix for display and for the number sent.
     */
    lateinit var currCountryInfo: CountryInfo
    /**
     * Kept so the item-click handler can dismiss the popup that was built when the country row was
     * tapped.
     */
    var popupWindow: PopupWindow? = null
    /**
     * Phone number used to preselect a country. While it stays empty, initCountryInfo falls back
     * to the stored locale country.
     */
    var account: String = ""

    override fun initView() {
        super.initView()
        // Both colours are resolved before disableContinue runs below, because that method tints
        // the icon button with pnTextOnTertiary.
        pnAccent =
            PnThemeUtils.getThemeColor(requireContext(), network.particle.theme.R.attr.pnAccent)
        pnTextOnTertiary =
            PnThemeUtils.getThemeColor(requireContext(), network.particle.theme.R.attr.pnTextOnTertiary)
        initLoadingAnim()
        disableContinue()
        hiddenError()
        initViewWithConfig()
        // initCountryInfo must precede displayCountryInfo, which reads the lateinit
        // currCountryInfo.
        initCountryInfo()
        displayCountryInfo()
    }

    override fun setListeners() {
        super.setListeners()
        binding.llCountryChoice.setSafeOnClickListener {
            KeyboardUtils.hideSoftInput(binding.etPhone)
            // Builds a fresh popup and adapter on every tap; the previous popupWindow reference is
            // overwritten.
            val view = LayoutInflater.from(context).inflate(R.layout.connect_kit_pop_country_code_list, null)
            val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView.adapter = CountryCodeAdapter().apply {
                setOnItemClickListener { adapter, _, position ->
                    popupWindow?.dismiss()
                    currCountryInfo = adapter.getItem(position) as CountryInfo
                    displayCountryInfo()
                    // Clearing the field fires the TextWatcher, which disables continue and clears
                    // any error for the new country.
                    binding.etPhone.setText("")
                }
                setList(getCountries())
            }

            // Width is the screen width minus 36 dp and height is a third of the screen. The final
            // true makes the popup focusable.
            popupWindow = PopupWindow(
                view, ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(36f),
                ScreenUtils.getScreenHeight() / 3, true
            )
            popupWindow?.isOutsideTouchable = false
            // Shown on the main thread 100 ms after the keyboard hide request, anchored 10 dp
            // below the phone card.
            CoroutineScope(Dispatchers.Main).launch {
                delay(100)
                popupWindow?.showAsDropDown(
                    binding.mcvPhoneEmail, 0, ConvertUtils.dp2px(10f),
                    Gravity.CENTER
                )
            }
        }

        // The card button and the icon button run the same flow. The flag only selects which
        // control shows the spinner.
        binding.mcvPhoneContinue.setOnClickListener {
            handleContinue()
        }
        binding.ivContinue.setOnClickListener {
            handleContinue(true)
        }

        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // An empty field disables both continue controls, and any non-empty text enables them.
            // Each edit also clears the error, since showError("") hides it.
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s.toString())) {
                    disableContinue()
                } else {
                    enableContinue()
                }
                showError("")
            }
        })

        // Draws a 1 dp border on the phone card while the field has focus and removes it
        // otherwise.
        binding.etPhone.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.mcvPhoneEmail.strokeWidth = ConvertUtils.dp2px(1f)
            } else {
                binding.mcvPhoneEmail.strokeWidth = 0
            }
        }
    }

    private fun displayCountryInfo() {
        binding.tvCountryFlag.text = currCountryInfo.getFlagEmoji()
        binding.tvCountryCode.text = "+${currCountryInfo.phoneCode}"
    }

    private fun initCountryInfo() {
        // The || short-circuits, so getCountryByPhoneNumber never runs on an empty account. When
        // it finds no match, it is called a second time in the else branch.
        currCountryInfo = if (TextUtils.isEmpty(account) || getCountryByPhoneNumber(account) == null) {
            // Reads a country code stored under the key "Locale.getDefault.country" and matches it
            // case-insensitively against each CountryInfo.code. If nothing matches, it falls back
            // to "us"; first throws if "us" is absent after the filter.
            val currLanguage = SPUtils.getInstance().getString(
                    "Locale.getDefault.country",
                    "",
                )
            LogUtils.d(
                "Locale.getDefault()：${Locale.getDefault()} " +
                    "currLanguage: $currLanguage",
            )
            getCountries()
                .firstOrNull { it.code.equals(currLanguage, true) }
                ?: getCountries()
                    .first { it.code.equals("us", true) }
        } else {
            getCountryByPhoneNumber(account) ?: getCountries().first{ it.code.equals("us", true)}
        }
    }

    // Matches the dialling code after the leading '+', longest prefix first.
    private fun getCountryByPhoneNumber(phoneNumber: String): CountryInfo? {
        // Whitespace is stripped first, so "+86 138..." and "+86138..." match alike.
        var phoneNumberRm = phoneNumber.replace("\\s".toRegex(), "")
        for (i in 4 downTo 0) {
            // For "+8613800000000" it tries "8613", then "861", then "86", and returns the first
            // country whose phoneCode equals one of them. The input needs at least five characters
            // for i = 4; at i = 0 the candidate is empty.
            val substring = phoneNumberRm.substring(1, i + 1)
            for (country in getCountries()) {
                if (country.phoneCode == substring) {
                    return country
                }
            }
        }
        return null
    }

    private fun initViewWithConfig() {
        // A null config or option counts as false, which shows the wide continue card and hides
        // the icon button.
        val hideContinue = ParticleConnectKit.config?.additionalLayoutOptions?.isHideContinueButton
        if (hideContinue == true){
            hiddenError()
            binding.mcvPhoneContinue.visibility = View.GONE
            binding.ivContinue.visibility = View.VISIBLE
        }else {
            // Called with "" only to reset the error styling; showError then delegates to
            // hiddenError.
            showError("")
            binding.mcvPhoneContinue.visibility = View.VISIBLE
            binding.ivContinue.visibility = View.GONE
        }
    }

    private fun handleContinue(isIvClick: Boolean = false) {
        val phone = binding.etPhone.text.toString()
        // Precondition: an AuthCoreAdapter must be among ParticleConnect's adapters, or first
        // throws NoSuchElementException.
        val connectAAAdapter = ParticleConnect.getAdapters().first { it is AuthCoreAdapter } as AuthCoreAdapter

        // With phoneCode "1" and input "5551234567", this gives "+15551234567". That full string
        // is both validated and sent.
        val accountField = "+${currCountryInfo.phoneCode}$phone"
        if (!accountField.isPhone()) {
            val phoneErrorMsg = getString(R.string.ck_phone_format_error)
            showError(phoneErrorMsg)
            return
        }

        // Started only after validation passes, so a format error never leaves a spinner running.
        startLoadingVerify(isIvClick)

        connectAAAdapter.sendCode(CodeReq(phone = accountField), object : Result1Callback {
            override fun success() {
                LogUtils.d("sendCode success")
                CkConfirmVerificationCodeFragment.newInstance(LoginType.PHONE, accountField, object :
                ConnectKitCallback {
                    // Nothing happens here, so the spinner stays visible after a successful
                    // connection.
                    override fun onConnected(walletName: String, account: Account) {}

                    override fun onError(error: ConnectError) {
                        stopLoadingVerify(isIvClick)
                    }
                }).show(childFragmentManager, "CkConfirmVerificationCodeFragment")
            }

            override fun failure(error: ErrorInfo) {
                // The spinner is reset before the isAdded check. The later error text is written
                // only while the fragment still has a view.
                stopLoadingVerify(isIvClick)
                LogUtils.d("sendCode failure:" + error.code + " " + error.message)
                if (!isAdded || view == null) {
                    return
                }
                // A user cancel ends silently, with no error shown.
                if (error.code == ErrorInfo.userCancelError.code) {
                    return
                }
                // Code 10001 becomes a localized network error and 10002 a localized format error.
                // Any other code shows the server message as is.
                when (error.code) {
                    10001 -> showError(getString(R.string.ck_network_error))
                    10002 -> showError(getString(R.string.ck_phone_format_error))
                    else -> showError(error.message)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
    }

    private fun showError(errorMsg: String) {
        // rlError is made visible first. An empty message then hands off to hiddenError, which
        // sets it back to INVISIBLE, so showError("") clears the error.
        binding.tvErrorMsgEmail.text = errorMsg
        binding.rlError.visibility = View.VISIBLE
        if (TextUtils.isEmpty(errorMsg)) {
            hiddenError()
        } else {
            val themeColor =
                PnThemeUtils.getThemeColor(
                    requireContext(),
                    network.particle.theme.R.attr.pnTextErrorPrimary,
                )
            binding.etPhone.setTextColor(themeColor)
            // The card background is the error colour at 20% alpha, and the input text takes the
            // full error colour.
            val errorBackground = PnThemeUtils.adjustAlpha(themeColor, 0.2f)
            binding.mcvPhoneEmail.setCardBackgroundColor(errorBackground)
        }
    }

    private fun hiddenError() {
        val themeColor =
            PnThemeUtils.getThemeColor(
                requireContext(),
                network.particle.theme.R.attr.pnTextOnPrimary,
            )
        // INVISIBLE keeps the error row's space, so the layout does not shift when errors come and
        // go.
        binding.rlError.visibility = View.INVISIBLE
        binding.etPhone.setTextColor(themeColor)
        val tintColor =
            PnThemeUtils.getThemeColor(
                requireContext(),
                network.particle.theme.R.attr.pnTextSecondary,
            )
        binding.mcvPhoneEmail.setCardBackgroundColor(tintColor)
    }

    private fun startLoadingVerify(isIvClick: Boolean = false) {
        // The isIvClick flag picks which control shows the spinner. stopLoadingVerify must get the
        // same flag to undo the right one.
        if (isIvClick) {
            binding.ivContinue.visibility = View.INVISIBLE
            binding.lottieLoadingIv.visibility = View.VISIBLE
        } else {
            binding.lottieLoading.visibility = View.VISIBLE
            // The card is disabled while sending, which blocks repeat taps; the icon path instead
            // hides the icon.
            binding.mcvPhoneContinue.statusDisable()
        }
    }

    private fun stopLoadingVerify(isIvClick: Boolean = false) {
        try {
            if (isIvClick) {
                binding.ivContinue.visibility = View.VISIBLE
                binding.lottieLoadingIv.visibility = View.INVISIBLE
            } else {
                binding.lottieLoading.visibility = View.INVISIBLE
                binding.mcvPhoneContinue.statusEnable()
            }
        } catch (e: Exception) {

        }
    }

    private fun initLoadingAnim() {
        // Both spinners use the same animation, chosen once from the dark-mode setting.
        if (ParticleNetwork.isDarkMode()) {
            binding.lottieLoading.setAnimation(com.zendetor.base.R.raw.circle_dark)
            binding.lottieLoadingIv.setAnimation(com.zendetor.base.R.raw.circle_dark)
        } else {
            binding.lottieLoading.setAnimation(com.zendetor.base.R.raw.circle_light)
            binding.lottieLoadingIv.setAnimation(com.zendetor.base.R.raw.circle_light)
        }
    }

    private fun disableContinue() {
        binding.mcvPhoneContinue.statusDisable()
        binding.ivContinue.isEnabled = false
        // The icon's tint tracks its enabled state: pnTextOnTertiary when disabled, pnAccent when
        // enabled.
        binding.ivContinue.backgroundTintList = ColorStateList.valueOf(pnTextOnTertiary)
    }

    private fun enableContinue() {
        binding.mcvPhoneContinue.statusEnable()
        binding.ivContinue.isEnabled = true
        binding.ivContinue.backgroundTintList = ColorStateList.valueOf(pnAccent)
    }

    private fun getCountries(): List<CountryInfo> {
        // The list is fetched again on every call, including once per prefix length in
        // getCountryByPhoneNumber.
        val countryInfos = CountryInfo.getAllCountryInfos(ParticleNetwork.countryFilter)
        // Callers assume a non-empty list, so an over-narrow countryFilter fails here with
        // IllegalArgumentException and not later.
        require(countryInfos.isNotEmpty()) { "CountryInfo is empty after filter, please check the filter" }
        return countryInfos
    }

}
