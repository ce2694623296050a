/*
 * Runs a two-step passwordless sign-in inside a bottom sheet. Step one takes an email or a local
 * phone number with a chosen calling code and asks AuthCore to send a one-time code. Step two
 * takes the typed code and calls AuthCore.connect. initView copies account, loginType and the
 * supported types from AuthCoreLoginService, then resolves currCountryInfo before anything reads
 * it. Other supported types are listed below the form, and social ones connect directly. Outcomes
 * reach AuthCoreLoginService.mCallback: success on login, otherwise on dismiss the stored
 * errorInfo or a user-cancel error. Both paths finish the activity.
 */
package com.zendetor.auth.ui.login

import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.core.view.setPadding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import coil.ImageLoader
import coil.load
import coil.request.ImageRequest
import com.partice.theme.utils.PnThemeUtils
import com.zendetor.auth.AuthCore
import com.zendetor.auth.R
import com.zendetor.auth.data.AuthCoreServiceCallback
import com.zendetor.auth.data.req.LoginReq
import com.zendetor.auth.databinding.AcFragmentLoginBinding
import com.zendetor.auth.ui.base.fragment.BaseBottomSheetDialogFragment
import com.zendetor.auth.ui.login.adapter.CountryCodeAdapter
import com.zendetor.auth.ui.login.adapter.SupportLoginTypeAdapter
import com.zendetor.auth.utils.CountdownUtils
import com.zendetor.auth.utils.LoadingDialog
import com.zendetor.auth.utils.ToastyUtil
import com.zendetor.auth.utils.setSafeOnClickListener
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.CountryInfo
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.getFlagEmoji
import com.zendetor.base.ext.isEmail
import com.zendetor.base.ext.isPhone
import com.zendetor.base.model.CodeReq
import com.zendetor.base.model.LoginPageConfig
import com.zendetor.base.model.LoginType
import com.zendetor.base.model.Result1Callback
import com.zendetor.base.model.SocialLoginType
import com.zendetor.base.model.SupportLoginType
import com.zendetor.base.model.UserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import java.util.Locale

class AuthCoreLoginFragment : BaseBottomSheetDialogFragment<AcFragmentLoginBinding>(R.layout.ac_fragment_login) {
    /**
     * Prefilled identity from the service. In PHONE mode it is expected as "+" plus calling code
     * plus local digits, which processAccount splits apart.
     */
    var account: String = ""
    /**
     * Set in initView before any listener can run. Switching it through the type list also
     * requires setEmailPhone and initSupportAuthTypeValues to be called, as the item handler does.
     */
    lateinit var loginType: LoginType
    var supportAuthTypeValues: List<SupportLoginType> = emptyList()
    /**
     * Assigned only by initCountryInfo or a popup pick. processAccount, displayCountryInfo and
     * every phone request read it, so initView resolves it first.
     */
    lateinit var currCountryInfo: CountryInfo
    /**
     * Set to true only inside the connect success callbacks, before mCallback is notified, so the
     * later onDismiss does not also report a failure.
     */
    var loginSuccess = false
    val viewModel by activityViewModels<AuthCoreLoginViewModel>()

    /**
     * Handle of the resend countdown. step1 and onAttach cancel it so a stale timer does not keep
     * rewriting tvSendAgain.
     */
    var countDownJob: Job? = null
    var popupWindow: PopupWindow? = null
    /**
     * Theme text colour resolved in initView. It is applied to tvSendAgain when the countdown
     * ends; secondary is applied while it runs.
     */
    var primary: Int = 0
    var secondary: Int = 0
    /**
     * Last failure from sending, resending, verifying or social connect. onDismiss forwards it
     * instead of a generic user-cancel error.
     */
    var errorInfo: ErrorInfo? = null
    /**
     * Built by sendCode and reused by the resend handler with !!, so a code must have been
     * requested before a resend.
     */
    var codeReq: CodeReq? = null
    var loginPageConfig: LoginPageConfig? = null

    override fun initView() {
        super.initView()

        account = AuthCoreLoginService.account
        loginType = AuthCoreLoginService.loginType
        supportAuthTypeValues = AuthCoreLoginService.supportAuthTypeValues
        loginPageConfig = AuthCoreLoginService.getLoginPageConfig()

        // Fills logo, title and description before step1, which restores the description from the
        // same config.
        initloginPageInfo()

        step1()
        initLoadingAnim()
        setEmailPhone()
        initCountryInfo()
        displayCountryInfo()
        initSupportAuthTypeValues()
        primary = PnThemeUtils.getThemeColor(requireContext(), network.particle.theme.R.attr.pnTextOnPrimary)
        secondary = PnThemeUtils.getThemeColor(requireContext(), network.particle.theme.R.attr.pnTextOnSecondary)

        // Runs after initCountryInfo because a phone account is matched against
        // currCountryInfo.phoneCode, and it may start sendCode immediately.
        processAccount()
        layoutEtCode()
    }


    /**
     * Sizes the six code cells from the screen width. Example: a 1080 px width at density 2.75
     * gives side space 209 + 110 = 319 px, and (1080 − 319) / 6 = 126 px per cell after integer
     * division.
     */
    private fun layoutEtCode() {
        val etCode = binding.etCode
        val width = ScreenUtils.getScreenWidth()
        val sideSpace = ConvertUtils.dp2px(76f) + ConvertUtils.dp2px(40f)
        val height = (width - sideSpace) / 6
        LogUtils.d("PNPasswordEditText height", height)
        etCode.setItemMargin(ConvertUtils.dp2px(8f))
        etCode.setViewHeight(height)
    }

    /**
     * A logo given as a data URI is decoded from the text after "base64," and loaded as bytes by a
     * fresh coil ImageLoader, with failures only logged. Any other value, including a non-String
     * one, goes to coil's load extension. Without a config, the string resources are shown
     * instead.
     */
    private fun initloginPageInfo() {
        val loginPageConfig = loginPageConfig
        if (loginPageConfig != null) {
            val imagePath = loginPageConfig.imagePath
            if (imagePath is String && imagePath.startsWith("data:image/")) {
                val decodedString = Base64.decode(imagePath.substringAfter("base64,"), Base64.DEFAULT)
                ImageLoader(requireContext()).enqueue(
                    ImageRequest.Builder(requireContext())
                        .data(decodedString)
                        .target(binding.ivLogo)
                        .listener(onError = { _, result ->
                            LogUtils.e(result)
                        })
                        .build()
                )
            } else {
                binding.ivLogo.load(imagePath)
            }

            binding.tvProjectName.text = loginPageConfig.projectName
            binding.tvProjectDesc.text = loginPageConfig.description
        } else {
            binding.tvProjectName.text = getString(R.string.ac_loginpage_title)
            binding.tvProjectDesc.text = getString(R.string.ac_loginpage_desc)
        }
    }

    /**
     * Used when returning to step one, because step2 overwrites tvProjectDesc with the account
     * being verified.
     */
    private fun resetLoginPageInfoDesc() {
        val loginPageConfig = loginPageConfig
        if (loginPageConfig != null) {
            binding.tvProjectDesc.text = loginPageConfig.description
        } else {
            binding.tvProjectDesc.text = getString(R.string.ac_loginpage_desc)
        }
    }

    /**
     * Auto-starts step one for a prefilled account. Example: account "+447700900123" with
     * phoneCode "44" puts "7700900123" in the field and sends the code. A phone account without
     * that prefix, or a malformed email, leaves the form for manual entry.
     */
    private fun processAccount() {
        if (loginType == LoginType.PHONE) {
            if (account.length > 0 && account.startsWith("+" + currCountryInfo.phoneCode)) {
                binding.etPhoneOrEmail.setText(account.replace("+" + currCountryInfo.phoneCode, ""))
                sendCode(binding.etPhoneOrEmail.text.toString().trim())
            }
        } else if (loginType == LoginType.EMAIL) {
            if (account.length > 0 && account.isEmail()) {
                binding.etPhoneOrEmail.setText(account)
                sendCode(binding.etPhoneOrEmail.text.toString().trim())
            }
        }
    }

    /**
     * Picks the dark or light animation for both spinners from ParticleNetwork's mode.
     */
    private fun initLoadingAnim() {
        if (ParticleNetwork.isDarkMode()) {
            binding.lottieLoading.setAnimation(com.zendetor.base.R.raw.circle_dark)
            binding.lottieLoadingVerify.setAnimation(com.zendetor.base.R.raw.circle_dark)
        } else {
            binding.lottieLoading.setAnimation(com.zendetor.base.R.raw.circle_light)
            binding.lottieLoadingVerify.setAnimation(com.zendetor.base.R.raw.circle_light)
        }
    }

    override fun setListeners() {
        super.setListeners()

        // Opens the country picker as a focusable popup under the input card, after hiding the
        // keyboard.
        binding.llCountryChoice.setSafeOnClickListener {
            KeyboardUtils.hideSoftInput(binding.etPhoneOrEmail)

            val contentView = LayoutInflater.from(context).inflate(R.layout.ac_pop_country_code_list, null)
            val recyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerView)
            val adapter: CountryCodeAdapter = CountryCodeAdapter()
            adapter.setOnItemClickListener { adapter, _, position ->
                popupWindow?.dismiss()
                // Picking a country clears the field, since digits typed for one calling code are
                // not reused with another.
                currCountryInfo = adapter.getItem(position) as CountryInfo
                displayCountryInfo()
                binding.etPhoneOrEmail.setText("")
            }
            adapter.setList(getCountries())
            recyclerView.adapter = adapter

            // The popup is the screen width minus 76 dp and one third of the screen height. The
            // final true makes it focusable.
            popupWindow = PopupWindow(
                contentView, ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(76f),
                ScreenUtils.getScreenHeight() / 3, true
            )
            popupWindow?.isOutsideTouchable = false

            // Showing is deferred by 100 ms, after the hideSoftInput call above.
            CoroutineScope(Dispatchers.Main).launch {
                delay(100)
                popupWindow?.showAsDropDown(binding.mcvPhoneEmail, 0, ConvertUtils.dp2px(10f), Gravity.CENTER);
            }
        }

        // Validates input before requesting a code. The old inline error is cleared first, and
        // each failed check returns with its own message.
        binding.mcvSend.setSafeOnClickListener {
            val phoneOrEmail = binding.etPhoneOrEmail.text.toString().trim()
            showErrorMessage1("")
            if (loginType == LoginType.EMAIL) {
                if (phoneOrEmail.length == 0) {
                    showErrorMessage1(getString(R.string.ac_input_valid_email))
                    return@setSafeOnClickListener
                }
                if (!phoneOrEmail.isEmail()) {
                    showErrorMessage1(getString(R.string.ac_email_format_error))
                    return@setSafeOnClickListener
                }
            }

            if (loginType == LoginType.PHONE) {
                if (phoneOrEmail.length == 0) {
                    showErrorMessage1(getString(R.string.ac_input_valid_phone))
                    return@setSafeOnClickListener
                }
                // The phone check runs on the full international form. sendCode still gets only
                // the local part because it adds the prefix itself.
                val phoneNumber = "+" + currCountryInfo.phoneCode + phoneOrEmail
                if (!phoneNumber.isPhone()) {
                    showErrorMessage1(getString(R.string.ac_phone_number_format_error))
                    return@setSafeOnClickListener
                }
            }
            sendCode(phoneOrEmail)
        }

        // When the code view reports every cell filled, verification starts without pressing the
        // button. Each change clears the step-two error.
        binding.etCode.setOnTextChangeListener { code, isAllInputDone ->
            if (isAllInputDone) {
                startLoadingVerify()
                verifyCode(code!!)
                KeyboardUtils.hideSoftInput(binding.etCode)
            }
            binding.tvErrorMsg2.text = ""
        }

        // Manual verify needs at least 6 characters. A null text does nothing.
        binding.mcvVerify.setSafeOnClickListener {
            val code: Editable? = binding.etCode.text
            code?.let {
                if (code.length < 6) {
                    showErrorMessage2(getString(R.string.ac_input_valid_code))
                    return@setSafeOnClickListener
                }
                startLoadingVerify()
                verifyCode(code.toString().trim())
                binding.tvErrorMsg2.text = ""
            }
        }

        // Only afterTextChanged is used, so any edit clears the step-one error.
        binding.etPhoneOrEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.tvErrorMsg1.text = ""
            }

        })

        // Back returns to step one through step1, which also cancels the countdown, and clears the
        // typed code.
        binding.ivBack.setSafeOnClickListener {
            step1()
            binding.etCode.setText("")
            KeyboardUtils.hideSoftInput(binding.etCode)
        }

        // Disabled at once so repeated taps send one request. On success the field is cleared and
        // the countdown restarts. On failure the button is re-enabled and the error stored, with
        // no inline message.
        binding.tvSendAgain.setSafeOnClickListener {
            binding.tvSendAgain.isEnabled = false
            binding.tvErrorMsg1.text = ""
            AuthCore.sendCode(codeReq!!, object : Result1Callback {
                override fun success() {
                    binding.etCode.setText("")
                    sendAgainIn1Minute()
                }

                override fun failure(error: ErrorInfo) {
                    errorInfo = error
                    binding.tvSendAgain.isEnabled = true
                }
            })

        }
    }

    /**
     * Builds codeReq for the current loginType and sends it. A phone request gets the form "+" +
     * phoneCode + local digits. Success moves to step two.
     */
    private fun sendCode(phoneOrEmail: String) {
        startLoading()

        lifecycleScope.launch {

            codeReq = if (loginType == LoginType.EMAIL) {
                CodeReq(
                    email = phoneOrEmail
                )
            } else {
                CodeReq(phone = "+" + currCountryInfo.phoneCode + phoneOrEmail)
            }

            AuthCore.sendCode(codeReq!!, object : Result1Callback {
                override fun success() {
                    stopLoading()
                    step2()
                }

                override fun failure(error: ErrorInfo) {
                    errorInfo = error
                    // The callback can arrive after the fragment is detached, so nothing touches
                    // binding past this check.
                    if (!isAdded) return
                    stopLoading()
                    if (error.code == ErrorInfo.userCancelError.code) {
                        // A user cancel shows no inline error; it is kept in errorInfo for onDismiss().
                    } else if (loginType == LoginType.EMAIL) {
                        // Falls back to a generic format message when the error carries none.
                        showErrorMessage1(error.message ?: getString(R.string.ac_email_format_error))
                    } else {
                        showErrorMessage1(error.message ?: getString(R.string.ac_phone_number_format_error))
                    }
                }
            })
        }
    }

    /**
     * Rebuilds the identity from the field text and currCountryInfo instead of codeReq. It
     * therefore relies on both staying as they were when the code was sent.
     */
    private fun verifyCode(code: String) {
        val phoneOrEmail = binding.etPhoneOrEmail.text.toString().trim()

        val loginReq: LoginReq = if (loginType == LoginType.EMAIL) {
            LoginReq(email = phoneOrEmail, code = code)
        } else {
            LoginReq(phone = "+" + currCountryInfo.phoneCode + phoneOrEmail, code = code)
        }

        AuthCore.connect(loginReq, object : AuthCoreServiceCallback<UserInfo> {
            override fun success(output: UserInfo) {
                loginSuccess = true

                // The host callback fires before the activity finishes, and loginSuccess is
                // already set so onDismiss stays silent.
                AuthCoreLoginService.mCallback?.success(output)
                AuthCoreLoginService.logWithParticleAuthCore(output)
                stopLoadingVerify()
                requireActivity().finish()
            }

            override fun failure(errMsg: ErrorInfo) {
                errorInfo = errMsg
                // Master-password-restore and user-cancel errors go to a toast. All others appear
                // under the code cells.
                if (errMsg.code == ErrorInfo.masterPasswordRestoreError.code ||
                    errMsg.code == ErrorInfo.userCancelError.code
                ) {
                    ToastyUtil.showError(errMsg.message)
                } else {
                    showErrorMessage2(errMsg.message)
                }
                stopLoadingVerify()
            }
        })
    }

    /**
     * Reports a failure only when no login succeeded. The stored errorInfo is preferred over the
     * generic user-cancel error. The activity finishes in either case.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A dismiss caused by a configuration change is not a close of the sheet.
        if (activity?.isChangingConfigurations == true) return

        if (!loginSuccess) {
            if (errorInfo != null) {
                AuthCoreLoginService.mCallback?.failure(errorInfo!!)
            } else {
                AuthCoreLoginService.mCallback?.failure(ErrorInfo.userCancelError)
            }
        }

        requireActivity().finish()
    }

    /**
     * Reconfigures the single input for the mode: hint, keyboard type, padding and whether the
     * country chooser shows. EMAIL and PHONE clear the text and animate the change. Any other type
     * keeps the text and uses the email hint with the country chooser visible.
     */
    private fun setEmailPhone() {
        when (loginType) {
            LoginType.EMAIL -> {
                binding.etPhoneOrEmail.setText("")
                TransitionManager.beginDelayedTransition(binding.mcvPhoneEmail, AutoTransition())
                binding.llCountryChoice.visibility = View.GONE
                binding.etPhoneOrEmail.hint = getString(R.string.ac_email_address)
                binding.etPhoneOrEmail.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                binding.etPhoneOrEmail.setPadding(0)
            }

            LoginType.PHONE -> {
                binding.etPhoneOrEmail.setText("")
                TransitionManager.beginDelayedTransition(binding.mcvPhoneEmail, AutoTransition())
                binding.llCountryChoice.visibility = View.VISIBLE
                binding.etPhoneOrEmail.hint = getString(R.string.ac_phone_number)
                binding.etPhoneOrEmail.inputType = InputType.TYPE_CLASS_PHONE
                val dp10 = ConvertUtils.dp2px(10f)
                binding.etPhoneOrEmail.setPadding(dp10, 0, dp10, 0)
            }

            else -> {
                binding.llCountryChoice.visibility = View.VISIBLE
                binding.etPhoneOrEmail.hint = getString(R.string.ac_email_address)
                binding.etPhoneOrEmail.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                binding.etPhoneOrEmail.setPadding(0)
            }
        }
    }

    /**
     * Lookup order is the calling code found in the account, then the country code stored under
     * the SPUtils key, then "us", then the first country. The non-empty check in getCountries
     * makes the last fallback always have an element.
     */
    private fun initCountryInfo() {
        if (TextUtils.isEmpty(account) || getCountryByPhoneNumber(account) == null) {
            val currLanguage: String = SPUtils.getInstance().getString("Locale.getDefault.country", "")
            LogUtils.d("Locale.getDefault()：${Locale.getDefault()} currLanguage: $currLanguage")
            currCountryInfo = getCountries().firstOrNull { it.code.equals(currLanguage, ignoreCase = true) } ?: getCountries().firstOrNull {
                it.code.equals("us", ignoreCase = true)
            } ?: getCountries().get(0)
        } else {
            currCountryInfo = getCountryByPhoneNumber(account) ?: getCountries().firstOrNull {
                it.code.equals("us", ignoreCase = true)
            } ?: getCountries().get(0)
        }
    }

    private fun displayCountryInfo() {
        binding.tvCountryFlag.text = currCountryInfo.getFlagEmoji()
        binding.tvCountryCode.text = "+" + currCountryInfo.phoneCode
    }

    /**
     * The "or" divider follows the full list, while the adapter shows only types whose name
     * differs from the current loginType. Re-running this after a switch refreshes that filter.
     */
    private fun initSupportAuthTypeValues() {
        if (supportAuthTypeValues.isEmpty()) {
            binding.rlOr.visibility = View.INVISIBLE
        } else {
            binding.rlOr.visibility = View.VISIBLE
        }

        val adapter = SupportLoginTypeAdapter()
        val data: List<SupportLoginType> = supportAuthTypeValues.filter { it.name != loginType.name }
        adapter.setList(data)
        binding.recyclerView.adapter = adapter
        // EMAIL and PHONE switch the form in place. Any other entry is treated as social login.
        adapter.setOnItemClickListener { adapter, view, position ->
            LogUtils.d("onItemClick", position)
            val type = adapter.getItem(position) as SupportLoginType
            when (type) {
                SupportLoginType.EMAIL -> {
                    loginType = LoginType.EMAIL
                    setEmailPhone()
                    initSupportAuthTypeValues()
                    showErrorMessage1("")
                }

                SupportLoginType.PHONE -> {
                    loginType = LoginType.PHONE
                    setEmailPhone()
                    initSupportAuthTypeValues()
                    showErrorMessage1("")
                }

                else -> {
                    // social login types share their names with SocialLoginType
                    LoadingDialog.show(requireContext())
                    // SocialLoginType.valueOf requires a constant with exactly this name, or it
                    // throws. A success finishes the activity like a code login.
                    AuthCore.connect(
                        SocialLoginType.valueOf(type.name),
                        AuthCoreLoginService.getLoginPrompt(),
                        object : AuthCoreServiceCallback<UserInfo> {
                            override fun success(output: UserInfo) {
                                LoadingDialog.hide()
                                loginSuccess = true
                                AuthCoreLoginService.mCallback?.success(output)
                                AuthCoreLoginService.logWithParticleAuthCore(output)
                                requireActivity().finish()
                            }

                            override fun failure(errMsg: ErrorInfo) {
                                errorInfo = errMsg
                                LogUtils.d("failure", errMsg)
                                // Social failures are kept in errorInfo for onDismiss().
                                LoadingDialog.hide()
                            }
                        })
                }
            }
        }
    }

    /**
     * Finds a country by trying calling-code prefixes from longest to shortest after the first
     * character. Example: "+44 7700" becomes "+447700", then tries "4477", "447" and matches "44".
     * An empty string gives an empty loop and null.
     */
    private fun getCountryByPhoneNumber(phoneNumber: String): CountryInfo? {
        val noSpacePhoneNumber = phoneNumber.replace("\\s".toRegex(), "")
        val maxLength = 4

        // try the longest calling-code prefix after the leading '+' first
        for (i in minOf(maxLength, noSpacePhoneNumber.length - 1) downTo 0) {
            // Character 0 is skipped unchecked, so the input is assumed to start with "+".
            val callingCode = noSpacePhoneNumber.substring(1, i + 1)
            val countries = getCountries()
            countries.forEach {
                if (it.phoneCode == callingCode) return it
            }
        }

        return null
    }

    /**
     * Every country lookup goes through ParticleNetwork.countryFilter. An empty result throws
     * instead of returning, so callers can index element 0.
     */
    private fun getCountries(): List<CountryInfo> {
        val countryInfos = CountryInfo.getAllCountryInfos(ParticleNetwork.countryFilter)
        if (countryInfos.isEmpty()) {
            throw IllegalArgumentException("CountryInfo is empty after filter, please check the filter")
        }
        return countryInfos
    }

    /**
     * While a send is pending, the send button is dimmed to 40% and not clickable, and stopLoading
     * undoes this.
     */
    private fun startLoading() {
        binding.apply {
            lottieLoading.visibility = View.VISIBLE
            mcvSend.isClickable = false
            mcvSend.alpha = 0.4f
        }
    }

    private fun stopLoading() {
        try {
            binding.apply {
                lottieLoading.visibility = View.INVISIBLE
                mcvSend.alpha = 1f
                mcvSend.isClickable = true
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Same dimming for the verify button, undone by stopLoadingVerify on either verify outcome.
     */
    private fun startLoadingVerify() {
        binding.apply {
            lottieLoadingVerify.visibility = View.VISIBLE
            mcvVerify.isClickable = false
            mcvVerify.alpha = 0.4f
        }
    }

    private fun stopLoadingVerify() {
        try {
            binding.apply {
                lottieLoadingVerify.visibility = View.INVISIBLE
                mcvVerify.alpha = 1f
                mcvVerify.isClickable = true
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Shows the entry form and hides the back arrow and code panel. It also cancels the countdown
     * so it cannot update step two while hidden.
     */
    private fun step1() {
        binding.ivBack.visibility = View.INVISIBLE
        countDownJob?.cancel()
        binding.llStep1.visibility = View.VISIBLE
        binding.llStep2.visibility = View.GONE
        resetLoginPageInfoDesc()
    }

    /**
     * Shows the code panel with the target in the description slot. Example: phoneCode "44" and
     * input "7700900123" show "+44 7700900123". It then starts the resend countdown and raises the
     * keyboard on the code view.
     */
    fun step2() {
        binding.ivBack.visibility = View.VISIBLE
        binding.llStep1.visibility = View.GONE
        binding.llStep2.visibility = View.VISIBLE
        binding.tvProjectDesc.text = if (loginType == LoginType.EMAIL) {
            binding.etPhoneOrEmail.text.trim()
        } else {
            "+" + currCountryInfo.phoneCode + " " + binding.etPhoneOrEmail.text.trim()
        }
        sendAgainIn1Minute()

        KeyboardUtils.showSoftInput(binding.etCode)
    }

    /**
     * Starts a 60-second countdown in lifecycleScope. Each tick shows the send-again text followed
     * by the seconds left, for example " (42s)". By their bodies, the second lambda greys and
     * disables tvSendAgain and the third restores colour, enables it and resets its text.
     */
    fun sendAgainIn1Minute() {
        countDownJob = CountdownUtils.countDownCoroutines(60, lifecycleScope, {
            binding.tvSendAgain.text = resources.getString(R.string.ac_send_again) + " (" + it + "s)"
        }, {
            binding.tvSendAgain.setTextColor(secondary)
            binding.tvSendAgain.isEnabled = false
        }, {
            try {
                binding.tvSendAgain.setTextColor(primary)
                binding.tvSendAgain.isEnabled = true
                binding.tvSendAgain.text = getString(R.string.ac_send_again)
            } catch (e: Exception) {

            }
        })
    }

    /**
     * Guarded by isAdded because async send callbacks call it.
     */
    fun showErrorMessage1(msg: String?) {
        if (isAdded) {
            binding.tvErrorMsg1.text = msg
        }
    }

    /**
     * Same guard for the step-two error shown by verify failures.
     */
    private fun showErrorMessage2(msg: String?) {
        if (isAdded) {
            binding.tvErrorMsg2.text = msg
        }
    }

    /**
     * Cancels any countdown left from an earlier attachment before the base class attaches.
     */
    override fun onAttach(context: Context) {
        countDownJob?.cancel()
        super.onAttach(context)
    }

}
