/*
 * Runs the signing bottom sheet. It checks the connection and the master password, parses the
 * pending request from the shared SignViewModel into the detail view, refreshes the stored user
 * data from the server, and then offers a plain confirm, a payment-password entry or a biometric
 * unlock. A typed password, or a hash decrypted by biometrics, is exchanged for a payment token.
 * startProcess passes that token to ProcessUtils according to SignActivity.type. Outcomes collect
 * in signedResult, signedResultList and signedError, and closeWithResult turns them into one
 * SignService.setResult call before finishing the activity, while isOperate tells onDismiss
 * whether a result is already reported or a sign is under way.
 */
package com.zendetor.auth.ui.sign.fragment

import android.content.DialogInterface
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zendetor.auth.AuthCore
import com.zendetor.auth.R
import com.zendetor.auth.api.ParticleApi
import com.zendetor.auth.data.MasterPwdServiceCallback
import com.zendetor.auth.data.SignedType
import com.zendetor.auth.data.SyncUserInfoStatus
import com.zendetor.auth.data.UserData
import com.zendetor.auth.data.event.PaymentPwdChangedEvent
import com.zendetor.auth.databinding.AcFragmentSignBinding
import com.zendetor.auth.persist.AuthCorePersist
import com.zendetor.auth.security.AuthenticationCallback
import com.zendetor.auth.security.BiometricState
import com.zendetor.auth.security.SecurityManager
import com.zendetor.auth.ui.base.fragment.BaseBottomSheetDialogFragment
import com.zendetor.auth.ui.sign.SignActivity
import com.zendetor.auth.ui.sign.SignService
import com.zendetor.auth.ui.sign.SignViewModel
import com.zendetor.auth.ui.sign.fragment.trans_detials.SignDetailsFragment
import com.zendetor.auth.ui.sign.utils.ProcessUtils
import com.zendetor.auth.ui.sign.utils.TransDetailParser
import com.zendetor.auth.ui.sign.widget.PasswordInputLayoutCallback
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.SignAllOutput
import com.zendetor.base.data.SignOutput
import com.zendetor.mpc.data.RPCException
import com.zendetor.mpc.data.ServerException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import org.apache.commons.codec.DecoderException
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.Sha256Utils
import java.io.IOException
import java.util.Locale

class SignFragment : BaseBottomSheetDialogFragment<AcFragmentSignBinding>(R.layout.ac_fragment_sign) {
    /**
     * Scoped to the host activity, so data and transDetail are the same objects the activity and
     * other activityViewModels users see.
     */
    val viewModel: SignViewModel by activityViewModels()

    /**
     * Checked first by closeWithResult, so a stored error wins over any result; it is cleared
     * before each new password or biometric attempt.
     */
    private var signedError: ErrorInfo? = null
    private var signedResult: String? = null
    /**
     * Set only on the SignAllTransactions path; closeWithResult checks it before signedResult, so
     * it yields a SignAllOutput.
     */
    private var signedResultList: List<String>? = null
    /**
     * Remaining seconds of the forgot-password countdown, decremented once per second by
     * jobShowForgotPwd.
     */
    var waitSecond: Long = 0
    var jobShowForgotPwd: Job? = null
    /**
     * True once a result has been reported or a sign has started; while false, a dismiss of the
     * sheet reports through closeWithResult.
     */
    private var isOperate = false
    var paymentHash: String? = null
    /**
     * Send is the normal state, Finish follows success or failure, and OpenFacePay makes the next
     * password entry enable face pay instead of signing.
     */
    private var signState: SignState = SignState.Send

    /**
     * Assigned inside the initView coroutine, so a listener that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mUserData: UserData

    companion object {
        fun create(): SignFragment {
            return SignFragment()
        }
    }

    override fun initView() {
        super.initView()
        // Without a connection the caller gets userNotConnectedError at once; isOperate is set
        // first so the dismiss caused by finish does not report a second result.
        if (!AuthCore.isConnected()) {
            isOperate = true
            SignService.setResult(null, ErrorInfo.userNotConnectedError)
            requireActivity().finish()
            return
        }
        lifecycleScope.launch {
            try {
                // Animates the layout changes made to rlRoot after this call, such as the loading
                // view replacing the content.
                TransitionManager.beginDelayedTransition(
                    binding.rlRoot,
                    AutoTransition()
                )
                startLoadingSignSendContentView()
                // 检查主密码状态，必要时弹出恢复钱包界面
                masterPwdChangedCheck()


                // 解析数据
                viewModel.transDetail = TransDetailParser.parseTransDetail(SignActivity.type, viewModel.data!!)
                binding.signSendContentView.setTransDetail(viewModel.transDetail!!)

                // 加载用户信息
                mUserData = AuthCorePersist.getUserData()!!

                // 重新从接口拉取最新用户信息
                val userInfo = ParticleApi.syncUserInfo(mUserData.uuid)
                // Only securityAccount is taken from the server copy, and the rest of the local
                // user data is kept before it is saved back.
                mUserData.securityAccount = userInfo.securityAccount

                AuthCorePersist.saveUserInfo(mUserData)

                stopLoading()

                // Face pay is switched off whenever no payment password exists, and the sheet
                // falls back to the plain confirm state.
                if (mUserData.hasSetPaymentPassword()) {
                    withPaymentSend()
                } else {
                    if (mUserData.hasSetFacePay()) {
                        SecurityManager.closeBiometricAuthentication(mUserData.uuid)
                    }
                    signWithNoPaymentPwd()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Rethrown so that cancelling lifecycleScope stops the coroutine instead of being
                // reported as a signing error.
                if (e is CancellationException) throw e
                // masterPwdChangedCheck may have reported a result already.
                if (isOperate) return@launch
                // Only a ServerException keeps its code; anything else, such as a null data or
                // user record hitting !!, is reported with code -1.
                signedError = ErrorInfo(e.message ?: "", (e as? ServerException)?.code ?: -1)
                closeWithResult()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A dismiss caused by a configuration change is not a close of the sheet.
        if (activity?.isChangingConfigurations == true) return
        // A dismiss after a failed attempt reports the stored signedError; a dismiss with nothing
        // stored reports userCancelError.
        if (!isOperate) {
            closeWithResult()
        }
    }

    override fun setListeners() {
        super.setListeners()

        binding.close.setOnClickListener {
            closeWithResult()
        }
        binding.signSendContentView.setSignDetailsOnClickCallBack {
            SignDetailsFragment.create(viewModel.data!!).show(childFragmentManager, "signDetails")
        }
        binding.signSendContentView.setPasswordInputLayoutCallback(object : PasswordInputLayoutCallback {
            override fun inputFinish(pwd: String) {
                signedError = null
                // The hash is the lowercased getSHA256 digest of uuid followed by the password,
                // and Locale.US keeps the case conversion independent of the device locale.
                paymentHash = Sha256Utils.getSHA256(mUserData.uuid + pwd).lowercase(Locale.US)
                // In OpenFacePay the password is checked and then stored behind biometrics, and no
                // signing happens.
                if (signState == SignState.OpenFacePay) {
                    // 校验密码后开启人脸支付
                    lifecycleScope.launch {
                        try {
                            startLoadingPayment()
                            // The token is not used here; a wrong password throws and goes to
                            // signWithHashServerException before any biometric prompt.
                            getPaymentToken(paymentHash!!)
                            SecurityManager.authenticateEncryptPaymentPassword(
                                requireActivity(),
                                mUserData.uuid,
                                paymentHash!!,
                                object : AuthenticationCallback() {
                                    override fun onSuccess(data: String) {
                                        // On success the sheet returns to the Send state and
                                        // reFreshUI reloads the user data, which picks face pay
                                        // mode if it is now set.
                                        isOperate = false
                                        signState = SignState.Send
                                        binding.signSendContentView.showSignModeTitle()
                                        binding.rlSetting.switchSettingMode()
                                        binding.rlSetting.payModeTextPwd()
                                        reFreshUI()
                                    }

                                    // Cancel and error clear the entry but stay in OpenFacePay, so
                                    // the next password retries enabling.
                                    override fun onCancel() {
                                        super.onCancel()
                                        stopLoadingPayment()
                                        binding.signSendContentView.cleanPwd()
                                    }

                                    override fun onError(errorCode: Int, message: CharSequence?) {
                                        super.onError(errorCode, message)
                                        stopLoadingPayment()
                                        binding.signSendContentView.cleanPwd()
                                        ToastUtils.showLong(message)
                                    }
                                }
                            )
                        } catch (e: ServerException) {
                            e.printStackTrace()
                            signWithHashServerException(e)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            signWithHashException(e)
                        }
                    }
                } else {
                    signWithHash(paymentHash!!)
                }
            }
        })
        binding.signSendContentView.setBtConfirmClickListener {
            // With face pay set, the confirm button decrypts the stored hash through a biometric
            // prompt; otherwise it signs at once without a payment token.
            if (mUserData.hasSetFacePay()) {
                signedError = null
                SecurityManager.authenticateDecryptPaymentPassword(
                    requireActivity(),
                    mUserData.uuid,
                    object : AuthenticationCallback() {
                        override fun onSuccess(data: String) {
                            super.onSuccess(data)
                            // signWithHash only launches a coroutine, so isOperate becomes true
                            // before the token request runs; a later failure sets it back to
                            // false.
                            signWithHash(data)
                            isOperate = true
                        }

                        override fun onError(errorCode: Int, message: CharSequence?) {
                            super.onError(errorCode, message)
                            // Only a decrypt failure is handled: face pay is closed and
                            // withPaymentSend re-chooses the mode; other error codes leave the
                            // sheet as it is.
                            if (errorCode == ErrorInfo.boimetricDecryptFailed.code) {
                                ToastUtils.showLong(
                                    message
                                )
                                // 解密失败则关闭生物识别支付
                                SecurityManager.closeBiometricAuthentication(mUserData.uuid)
                                withPaymentSend()
                            }
                        }
                    })
            } else {
                startSign()
                isOperate = true

            }
        }

        binding.signSendContentView.setBtSetPaymentPwdOnClickListener {
            AuthCore.openAccountAndSecurity(requireContext())
        }
        binding.signSuccessFailedView.setBtEnableFacePayOnClickListener {
            // canAuthenticate is queried for each branch; a state other than NONE_ENROLLED or
            // READY does nothing.
            if (SecurityManager.canAuthenticate(requireContext()) == BiometricState.NONE_ENROLLED) { // 未录入，打开编辑页面
                SecurityManager.openBiometricSettings(requireContext())
            } else if (SecurityManager.canAuthenticate(requireContext()) == BiometricState.READY) {
                // Encrypts the paymentHash from the last password entry, so this path depends on
                // inputFinish having run in this sheet.
                SecurityManager.authenticateEncryptPaymentPassword(
                    requireActivity(),
                    mUserData.uuid,
                    paymentHash!!,
                    object : AuthenticationCallback() {
                        override fun onSuccess(data: String) {
                            LogUtils.d("authenticateDecryptPaymentPassword", "paymentToken：${data}")
                            // The signature is already stored, so closing here reports the
                            // successful result.
                            closeWithResult()
                        }
                    }
                )
            }
        }

        binding.rlSetting.setModeChangeCallback { isFaceMode ->
            LogUtils.d("isFaceMode", isFaceMode.toString())
            // isFaceMode is three-valued: null asks to enable face pay, true selects face pay and
            // false selects password entry.
            when (isFaceMode) {
                null -> { // open FaceMode
                    signState = SignState.OpenFacePay
                    binding.signSendContentView.cleanPwd()
                    binding.signSendContentView.hidePwdError()
                    binding.signSendContentView.showEnableFaceIdTitle()
                }
                true -> {// face pay mode
                    signWithFacePay()
                }

                else -> { // password pay mode
                    signWithPaymentPwd()
                }
            }
        }
        binding.rlSetting.setIvSettingClickListener {
            AuthCore.openAccountAndSecurity(requireContext())
        }
        // Leaving the settings view discards any half-typed password and returns to the Send
        // state.
        binding.rlSetting.setIvSettingBackClickListener {
            binding.signSendContentView.cleanPwd()
            binding.signSendContentView.hidePwdError()
            signState = SignState.Send
            binding.rlSetting.switchSettingMode()
            binding.signSendContentView.showSignModeTitle()
        }
    }

    /**
     * Precedence is signedError, then signedResultList, then signedResult. For example, an error
     * plus a result reports the error, and no error, no list and no result reports
     * userCancelError.
     */
    fun closeWithResult() {
        if (signedError != null) {
            isOperate = true
            SignService.setResult(null, signedError!!)
        } else if (signedResultList != null) {
            isOperate = true
            SignService.setResult(SignAllOutput(signedResultList!!))
        } else if (signedResult == null) {
            isOperate = true
            SignService.setResult(null, ErrorInfo.userCancelError)
        } else {
            isOperate = true
            SignService.setResult(SignOutput(signedResult!!))
        }
        // Every branch marks isOperate, so the dismiss that follows finish does not report again.
        requireActivity().finish()
    }

    /**
     * A null paymentToken is the path with no payment password, from the plain confirm button.
     */
    private fun startSign(paymentToken: String? = null) {
        lifecycleScope.launch {
            startLoadingSign()
            try {
                val res = startProcess(viewModel.data!!, paymentToken)
                if (res) {
                    // The success view is shown only when it can offer face pay: face pay unset,
                    // device support, a payment password, and isShowBiometric still false.
                    // Otherwise the result is returned immediately.
                    val hasPaymentPassword = mUserData.securityAccount.hasSetPaymentPassword
                    if (isShowEnableFacePay() && hasPaymentPassword && !AuthCorePersist.isShowBiometric()) {
                        signedSuccess()
                    } else {
                        closeWithResult()
                    }
                } else {
                    // startProcess returns false only after it has stored signedError, and
                    // isOperate is reset so a dismiss reports that error.
                    isOperate = false
                    signedFailed(signedError!!)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Exceptions from the signing calls are reported with code 20000.
                signedError = ErrorInfo(e.message ?: "signed error", 20000)
                isOperate = false
                signedFailed(signedError!!)
            }
        }
    }

    /**
     * Turns a payment hash into a token and signs with it; ServerException is handled separately
     * so a code-specific response can be shown.
     */
    fun signWithHash(paymentHash: String) {
        lifecycleScope.launch {
            try {
                startLoadingPayment()
                val paymentToken = getPaymentToken(paymentHash)
                LogUtils.d("verifyPaymentPassword", "paymentToken received")
                startSign(paymentToken)
            } catch (e: ServerException) {
                e.printStackTrace()
                signWithHashServerException(e)
            } catch (e: Exception) {
                e.printStackTrace()
                signWithHashException(e)
            }
        }
    }

	// start caculate
    @Throws(RPCException::class, IOException::class, DecoderException::class)
    private suspend fun startProcess(string: String, paymentToken: String? = null): Boolean {
        // Each branch stores its output in signedResult or signedResultList for closeWithResult.
        // The Message and TypedData pairs share one call each with their Unique variants.
        when (SignActivity.type) {
            SignedType.Message, SignedType.MessageUnique -> {
                signedResult = ProcessUtils.signMessage(string, mUserData, paymentToken)
            }

            SignedType.TypedData, SignedType.TypedDataUnique -> {
                signedResult = ProcessUtils.signTyptedData(string, mUserData, paymentToken)
            }

            SignedType.SignSendTransaction -> {
                val result = ProcessUtils.signAndSendTransaction(string, mUserData, paymentToken)
                // Only SignSendTransaction returns a result object that can fail without throwing;
                // its error message and code default to "" and -1.
                if (result.isSuccess()) {
                    signedResult = result.result!!
                } else {
                    signedError = ErrorInfo(result.error?.message ?: "", result.error?.code ?: -1)
                    return false
                }
            }

            SignedType.SignTransaction -> {
                // The Solana transaction or transactions come from SignService, not from the
                // string argument.
                signedResult = ProcessUtils.signTransaction(SignService.solTransaction!!, mUserData, paymentToken)
            }

            SignedType.SignAllTransactions -> {
                signedResultList = ProcessUtils.signAllTransactions(SignService.solTransactions, mUserData, paymentToken)
            }
        }
        return true
    }

    /**
     * Throws ServerException when verification is rejected; callers catch it to show a password
     * error or the countdown.
     */
    @Throws(ServerException::class)
    suspend fun getPaymentToken(paymentHash: String): String = AuthCore.verifyPaymentPassword(paymentHash, false)

    /**
     * 切换至 SENDING 发送态
     */
    fun withPaymentSend() {
        if (mUserData.hasSetFacePay()) { // 支持人脸支付，则直接进入人脸支付发送态
            signWithFacePay()
        } else { // 不支持人脸支付，则进入输入密码的Sending发送态
            signWithPaymentPwd()
        }
    }

    /**
     * The plain confirm state: settings visible but the pay mode hidden, and no biometric key
     * button.
     */
    fun signWithNoPaymentPwd() {
        binding.rlSetting.show()
        binding.rlSetting.hiddenPayMode()
        binding.signSendContentView.statusNormalPaymentSend(enablePaBioKey = false)
        binding.lottieLoading.visibility = View.GONE
        binding.signSuccessFailedView.gone()
    }

    /**
     * Password entry state; refreshMode lets rlSetting redraw its own mode display.
     */
    fun signWithPaymentPwd() {
        binding.rlSetting.show()
        binding.rlSetting.refreshMode()
        binding.signSendContentView.statusPaymentSend()
        binding.lottieLoading.visibility = View.GONE
        binding.signSuccessFailedView.gone()
    }

    /**
     * Same layout as the plain confirm state but with the pay mode shown and the biometric key
     * enabled.
     */
    fun signWithFacePay() {
        try {
            binding.rlSetting.show()
            binding.rlSetting.showPayMode()
            binding.signSendContentView.statusNormalPaymentSend(enablePaBioKey = true)
            binding.lottieLoading.visibility = View.GONE
            binding.signSuccessFailedView.gone()
        } catch (e: Exception) {
        }
    }

    /**
     * Shown while initView loads; stopLoading hides the loader but leaves the content hidden until
     * a mode method shows it.
     */
    fun startLoadingSignSendContentView() {
        try {
            binding.signSendContentView.gone()
            binding.rlSetting.hidden()
            binding.lottieLoading.visibility = View.INVISIBLE
            binding.signSendContentViewLoading.show()
        } catch (e: Exception) {
        }
    }

    /**
     * The payment and sign loaders set rlSetting.isEnabled to true on start and false on stop.
     */
    fun startLoadingPayment() {
        binding.rlSetting.isEnabled = true
        binding.signSendContentView.startPaymentLoading()
    }

    fun stopLoadingPayment() {
        binding.rlSetting.isEnabled = false
        binding.signSendContentView.stopPaymentLoading()
    }

    fun startLoadingSign() {
        binding.rlSetting.isEnabled = true
        binding.signSendContentView.startSignLoading()
    }

    fun stopLoadingSign() {
        binding.rlSetting.isEnabled = false
        binding.signSendContentView.stopSignLoading()
    }

    /**
     * Hides only the initial loader; it is also called from the success and countdown views.
     */
    fun stopLoading() {
        try {
            binding.rlSetting.isEnabled = false
            binding.signSendContentViewLoading.hidden()
            binding.lottieLoading.visibility = View.INVISIBLE
        } catch (e: Exception) {
        }
    }

    /**
     * Finish state with the success view; the final result is reported later by the
     * enable-face-pay button, the close button or a dismiss.
     */
    fun signedSuccess() {
        signState = SignState.Finish
        try {
            binding.rlSetting.isEnabled = true
            val hasPaymentPassword = mUserData.securityAccount.hasSetPaymentPassword
             binding.signSuccessFailedView.statusSuccess(hasPaymentPassword, isShowEnableFacePay())
            binding.signSendContentView.gone()
            binding.rlSetting.hidden()
            binding.llAllContentExpLoading.visibility = View.VISIBLE
            stopLoading()
        } catch (e: Exception) {
        }
    }

    /**
     * 判断是否可以 开启人脸支付
     */
    fun isShowEnableFacePay(): Boolean {
        // Equivalent to face pay not yet set and the device supporting it; any user with face pay
        // already on gets false.
        if (!mUserData.hasSetFacePay()) {
            if (!mUserData.isDeviceSupportedFacePay()) {
                return false
            }
            return true
        }
        return false
    }

    /**
     * The failure view stays open; the stored signedError is reported when the sheet is closed or
     * dismissed.
     */
    fun signedFailed(errorInfo: ErrorInfo) {
        signState = SignState.Finish
        try {
            binding.signSuccessFailedView.statusFailed(errorInfo)
            binding.signSendContentView.gone()
            binding.rlSetting.visibility = View.INVISIBLE
            binding.llAllContentExpLoading.visibility = View.VISIBLE
            stopLoadingSign()
        } catch (e: Exception) {
        }
        val parent = bottomSheet!!.parent as CoordinatorLayout
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        // Peek height is a quarter of the screen, for example 600 px on a 2400 px high screen, and
        // the sheet is forced fully expanded.
        behavior.setPeekHeight(ScreenUtils.getScreenHeight() / 4)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        parent.parent.requestLayout()
        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Dragging the sheet down to collapsed or hidden dismisses it, and onDismiss then
                // reports the failure.
                if (BottomSheetBehavior.STATE_HIDDEN == newState ||
                    BottomSheetBehavior.STATE_COLLAPSED == newState
                ) {
                    dismiss()
                    dialogSlideStateHidden()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    /**
     * Hides all content and shows a countdown from second, for example 3725 s shows 01:02:05
     * (3725/3600=1, 125/60=2, 3725%60=5).
     */
    fun showForgotPwd(second: Long) {
        waitSecond = second
        binding.rlSetting.hidden()
        binding.signSuccessFailedView.gone()
        binding.signSendContentView.gone()
        binding.llAllContentExpLoading.visibility = View.VISIBLE
        stopLoading()
        // Any earlier countdown is cancelled so only one job writes to forgotPwd.
        jobShowForgotPwd?.cancel()
        jobShowForgotPwd = lifecycleScope.launch {
            // The loop stops when waitSecond reaches 0, so the last text shown is 00:00:01.
            while (waitSecond > 0) {
                val hours = waitSecond / 3600
                val minutes = waitSecond % 3600 / 60
                val seconds = waitSecond % 60
                val str = String.format("%02d:%02d:%02d", hours, minutes, seconds)
                binding.forgotPwd.showCountDown(str)
                delay(1000)
                waitSecond--
            }
        }
    }

    /**
     * Runs on the main thread, so reFreshUI can touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaymentPwdChange(event: PaymentPwdChangedEvent) {
        reFreshUI()
    }

    /**
     * Clears the countdown and the password entry, then re-reads the stored user so a password set
     * or changed elsewhere picks the right mode.
     */
    fun reFreshUI() {
        binding.forgotPwd.gone()
        stopLoadingPayment()
        binding.signSendContentView.cleanPwd()
        jobShowForgotPwd?.cancel()
        jobShowForgotPwd = null

        mUserData = AuthCorePersist.getUserData()!!
        if (mUserData.securityAccount.hasSetPaymentPassword) {
            withPaymentSend()
        } else {
            signWithNoPaymentPwd()
        }
    }

    fun signWithHashServerException(e: ServerException) {
        isOperate = false
        // Code 50010 carries a seconds value in extra and starts the countdown; a missing value
        // throws at the !!.
        if (e.code == 50010) {
            signedError = ErrorInfo(e.message, e.code)
            showForgotPwd(e.extra?.asJsonObject?.get("seconds")?.asLong!!)
        } else {
            // Any other server code keeps the sheet open with a password error, and the stored
            // error is reported if the sheet is closed.
            signedError = ErrorInfo(e.message, e.code)
            stopLoadingPayment()
            binding.rlSetting.show()
            binding.signSendContentView.showPwdError()
        }
    }

    fun signWithHashException(e: Exception) {
        isOperate = false
        // Non-server failures while getting the token are stored with code 20001.
        signedError = ErrorInfo(e.message ?: "Unknown Error", 20001)
        stopLoadingPayment()
        binding.rlSetting.show()
        binding.signSendContentView.showPwdError()
    }

    /**
     * 强制更新主密码
     *
     * 本地没有 localKey 且 promptMasterPasswordSettingWhenLogin 为 3，或主密码已变更时，弹出恢复钱包界面
     */
    suspend fun masterPwdChangedCheck() {
        try {
            // Exceptions here are caught below and reported with a close, and isOperate tells
            // initView's catch not to report again.
            val syncUserInfoStatus = AuthCore.syncUserInfo()

            // && binds tighter than ||, so recovery runs when no local key exists and the setting
            // equals 3, or when the server reports a changed master password.
            if (AuthCorePersist.getLocalKey().isNullOrEmpty() &&
                ParticleNetwork.securityAccountConfig.promptMasterPasswordSettingWhenLogin == 3 ||
                syncUserInfoStatus == SyncUserInfoStatus.MASTER_PASSWORD_CHANGED
            ) {
                // rlRoot is hidden while recovery runs and shown again only on success.
                binding.rlRoot.visibility = View.INVISIBLE
                AuthCore.recoverWallet(object : MasterPwdServiceCallback {
                    override fun success() {
                        binding.rlRoot.visibility = View.VISIBLE
                        LogUtils.d("masterPwdChangedCheck", "success")
                    }

                    // A failed recovery closes the sheet with masterPasswordRestoreError.
                    override fun failure(errMsg: ErrorInfo) {
                        isOperate = true
                        signedError = ErrorInfo.masterPasswordRestoreError
                        closeWithResult()
                    }
                })
            }
        } catch (e: ServerException) {
            isOperate = true
            signedError = ErrorInfo(e.message, e.code)
            closeWithResult()
        } catch (e: Exception) {
            isOperate = true
            // Errors other than ServerException are reported with code 10000.
            signedError = ErrorInfo(e.message ?: "", 10000)
            closeWithResult()
        }
    }

    /**
     * Only OpenFacePay changes how inputFinish behaves; Finish is set by signedSuccess and
     * signedFailed.
     */
    enum class SignState {
        Send, Finish, OpenFacePay
    }
}
