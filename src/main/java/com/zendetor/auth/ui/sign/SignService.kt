/*
 * Routes each signing request (messages, typed data, EVM and Solana transactions) either to
 * SignActivity for confirmation or, when blind signing is on with no sign prompt, straight to
 * ProcessUtils in the background. Each public entry first refuses the request while the sign
 * screen is up, then stores its callback and inputs in this singleton's fields and calls
 * startOpration. On the blind path a coroutine checks the connection and master password,
 * refreshes the stored user data, and then opens the screen if a payment password is set or
 * otherwise runs startSign. startSign signs according to SignActivity.type and reports the outcome
 * through setResult on the main thread.
 */
package com.zendetor.auth.ui.sign

import android.content.Intent
import android.os.Looper
import android.text.TextUtils

import androidx.core.app.ActivityOptionsCompat

import com.zendetor.auth.AuthCore
import com.zendetor.auth.api.ParticleApi
import com.zendetor.auth.data.AuthCoreSignCallback
import com.zendetor.auth.data.MasterPwdServiceCallback
import com.zendetor.auth.data.SignedType
import com.zendetor.auth.data.SyncUserInfoStatus
import com.zendetor.auth.data.UserData
import com.zendetor.auth.persist.AuthCorePersist
import com.zendetor.auth.ui.sign.utils.ProcessUtils
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.analytics.AnalyticsService
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.SignAllOutput
import com.zendetor.base.data.SignOutput
import com.zendetor.base.model.EVMTransaction
import com.zendetor.base.model.SecurityAccountConfigPromptSetting
import com.zendetor.mpc.data.ServerException
import com.zendetor.mpc.utils.JSON
import com.zendetor.mpc.utils.stringify

import com.blankj.utilcode.util.Utils

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Per-request state lives in this singleton, so only one request is served at a time; each new
 * call replaces the callback and inputs of any request still pending, except that while the sign
 * screen is up a new call is refused and the screen's request kept.
 */
object SignService {
    /**
     * Written by startProcess on success and read right after by startSign to build the
     * SignOutput.
     */
    private var signedResult: String? = null
    /**
     * Filled only for SignAllTransactions and wrapped by startSign into a SignAllOutput.
     */
    private var signedResultList: List<String>? = null
    /**
     * Set by a failed send-transaction or by an exception in startSign; it is not cleared between
     * requests.
     */
    private var signedError: ErrorInfo? = null
    /**
     * Stored with an unchecked cast to Any, so setResult must pass the output type the caller
     * expects: SignAllOutput for signAllTransaction and SignOutput for every other entry.
     */
    var signServiceCallback: AuthCoreSignCallback<Any>? = null
    /**
     * Set only by the EVM sendTx; the same transaction also travels to the signing step as JSON in
     * the data argument.
     */
    var transaction: EVMTransaction? = null
    /**
     * Carries the Solana transaction for sendTx and signTransaction, which pass no payload in
     * data; startProcess reads it for SignTransaction.
     */
    var solTransaction: String? = null
    /**
     * Replaced by each signAllTransaction call and otherwise keeps the last list.
     */
    var solTransactions: List<String> = emptyList()

    /**
     * Assigned only on the blind path just before startSign, so startProcess must never run before
     * that assignment.
     */
    lateinit var mUserData: UserData


    /**
     * personal sign
     */
    fun personalSign(message: String, callback: AuthCoreSignCallback<SignOutput>, messagePreHash: String) {
        if (refusedWhileScreenUp(callback)) return
        // The refusal check runs before the callback is stored, so a refused call cannot overwrite
        // the callback of the request on screen.
        signServiceCallback = callback as AuthCoreSignCallback<Any>
        startOpration(message, SignedType.Message, messagePreHash)
    }

    /**
     * personal sign
     */
    fun personalSignUnique(
        message: String,
        callback: AuthCoreSignCallback<SignOutput>,
        messagePreHash: String
    ) {
        if (refusedWhileScreenUp(callback)) return
        signServiceCallback = callback as AuthCoreSignCallback<Any>
        startOpration(message, SignedType.MessageUnique, messagePreHash)
    }

    /**
     * signTypedData
     */
    fun signTypedData(typedData: String, callback: AuthCoreSignCallback<SignOutput>) {
        if (refusedWhileScreenUp(callback)) return
        signServiceCallback = callback as AuthCoreSignCallback<Any>
        startOpration(typedData, SignedType.TypedData)
    }

    /**
     * signTypedDataUnique
     */
    fun signTypedDataUnique(typedData: String, callback: AuthCoreSignCallback<SignOutput>) {
        if (refusedWhileScreenUp(callback)) return
        signServiceCallback = callback as AuthCoreSignCallback<Any>
        startOpration(typedData, SignedType.TypedDataUnique)
    }

    /**
     * sendTransaction evm
     */
    fun sendTx(
        transaction: EVMTransaction,
        callback: AuthCoreSignCallback<SignOutput>
    ) {
        if (refusedWhileScreenUp(callback)) return
        SignService.transaction = transaction
        signServiceCallback = callback as AuthCoreSignCallback<Any>
        // The EVM transaction is serialized with JSON.stringify, and startProcess hands that
        // string to signAndSendTransaction.
        startOpration(JSON.stringify(transaction), SignedType.SignSendTransaction)
    }

    /**
     * sendTransaction sol
     */
    fun sendTx(serializedTransaction: String, callback: AuthCoreSignCallback<SignOutput>) {
        if (refusedWhileScreenUp(callback)) return
        SignService.solTransaction = serializedTransaction
        signServiceCallback = callback as AuthCoreSignCallback<Any>
        // Only the type differs from signTransaction; both rely on solTransaction being set before
        // startOpration runs.
        startOpration("", SignedType.SignSendTransaction)
    }

    /**
     * signTransaction sol
     */
    fun signTransaction(transaction: String, callback: AuthCoreSignCallback<SignOutput>) {
        if (refusedWhileScreenUp(callback)) return
        SignService.solTransaction = transaction
        signServiceCallback = callback as AuthCoreSignCallback<Any>
        startOpration("", SignedType.SignTransaction)
    }

    fun signAllTransaction(transactions: List<String>, callback: AuthCoreSignCallback<SignAllOutput>) {
        if (refusedWhileScreenUp(callback)) return
        signServiceCallback = callback as AuthCoreSignCallback<Any>
        solTransactions = transactions
        startOpration("", SignedType.SignAllTransactions)
    }

    /**
     * Either signOutput or errMsg is expected; a non-null output always wins and is reported as
     * success.
     */
    fun setResult(signOutput: Any?, errMsg: ErrorInfo? = null) {
        // Posting to the main looper puts every result on the main thread, even when it comes from
        // the IO coroutines in startOpration.
        val handler = android.os.Handler(Utils.getApp().mainLooper)
        handler.post {
            if (signOutput != null)
                signServiceCallback?.success(signOutput)
            else
                signServiceCallback?.failure(errMsg!!)
        }
    }

    /**
     * While SignActivity is up, a new request gets an error on the main thread and leaves the
     * screen's callback and inputs as they are.
     */
    private fun refusedWhileScreenUp(callback: AuthCoreSignCallback<*>): Boolean =
        SignActivity.isStartup.also { screenUp ->
            if (screenUp) android.os.Handler(Utils.getApp().mainLooper).post {
                // This uses the same error code 10000 that masterPwdChangedCheck uses for
                // non-server failures.
                callback.failure(ErrorInfo("Another sign request is in progress", 10000))
            }
        }

    fun startOprationNormal(data: String, type: SignedType, messagePreHash: String? = null) {
        // Reached while SignActivity is up only by a blind request that turns to the screen after
        // its payment-password check; it is dropped then.
        if (SignActivity.isStartup) return

        // 创建一个 Intent 对象
        val intent = SignActivity.createIntent(ParticleNetwork.context, data, type, messagePreHash)
        // Android requires this flag to start an activity from a context that is not an Activity,
        // so the start works from any context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        /**启动Activity（页面跳转）
         * 参数一：Intent意图
         * 参数二：进入动画和退出动画(封装在ActivityOptionsCompat对象中)
         */
        ParticleNetwork.context.startActivity(intent,
            ActivityOptionsCompat.makeCustomAnimation(
                ParticleNetwork.context,
                androidx.appcompat.R.anim.abc_fade_in,
                0
            ).toBundle())
    }

    private fun startOpration(data: String, type: SignedType, messagePreHash: String? = null) {
        val auth = AuthCore.userInfo
        TextUtils.isEmpty(auth?.jwtId)
        // Blind signing applies only when both conditions hold; otherwise every request goes to
        // the screen.
        if (AuthCore.blindEnable && ParticleNetwork.securityAccountConfig.promptSettingWhenSign == SecurityAccountConfigPromptSetting.NONE.value) {
            // Catches exceptions that escape either launched coroutine. A ServerException keeps
            // its own code, and anything else, such as a NullPointerException, is reported with
            // code 5000.
            val errHandler = CoroutineExceptionHandler { _, exception ->
                val handler = android.os.Handler(Looper.getMainLooper())
                handler.post {
                    if (exception is ServerException) {
                        signServiceCallback?.failure(
                            ErrorInfo(
                                exception.message.toString(),
                                exception.code
                            )
                        )
                    } else {
                        signServiceCallback?.failure(
                            ErrorInfo(
                                exception.message.toString(),
                                5000
                            )
                        )
                    }
                }
            }

            // Runs on IO because syncing, recovering and persisting user data may block.
            CoroutineScope(Dispatchers.IO + errHandler).launch {
                if (!AuthCore.isConnected()) {
                    // Like every other result, this failure is delivered through setResult.
                    setResult(null, ErrorInfo.userNotConnectedError)
                    return@launch
                }
                try {
                    // masterPwdChangedCheck only invokes this lambda with true. It does so after a
                    // sync with no password change, or after wallet recovery succeeds. When it
                    // fails, it reports through setResult and never calls back.
                    masterPwdChangedCheck {
                        if (it) {
                            // A new coroutine is needed because the lambda is not a suspend
                            // context, while syncUserInfo and startSign suspend.
                            CoroutineScope(Dispatchers.IO + errHandler).launch {
                                // If there is no stored user data, this throws and errHandler
                                // reports it with code 5000.
                                mUserData = AuthCorePersist.getUserData()!!
                                val userInfo = ParticleApi.syncUserInfo(mUserData.uuid)
                                // Only the security account is copied from the server, and the
                                // merged data is saved before the payment-password decision reads
                                // it.
                                mUserData.securityAccount = userInfo.securityAccount
                                AuthCorePersist.saveUserInfo(mUserData)
                                // With a payment password the request goes to the screen;
                                // startOprationNormal drops it if the screen is already up.
                                if (mUserData.hasSetPaymentPassword()) {
                                    startOprationNormal(data, type, messagePreHash)
                                } else {
                                    // startProcess and startSign decide the signing kind from
                                    // SignActivity.type, not from a parameter, so it must be set
                                    // before startSign runs.
                                    SignActivity.type = type
                                    startSign(data)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // masterPwdChangedCheck already catches and reports its own exceptions, and
                    // failures inside the inner launch go to errHandler, so this catch only
                    // prints.
                    e.printStackTrace()
                }
            }
        } else {
            startOprationNormal(data, type, messagePreHash)
        }
    }

    /**
     * Syncs the user info; if the master password was changed, the wallet is recovered
     * before the callback is invoked.
     */
    suspend fun masterPwdChangedCheck(masterPwdServiceCallback: (Boolean) -> Unit = {}) {
        try {
            val status = AuthCore.syncUserInfo()
            if (status == SyncUserInfoStatus.MASTER_PASSWORD_CHANGED) {
                AuthCore.recoverWallet(object : MasterPwdServiceCallback {
                    override fun success() {
                        masterPwdServiceCallback.invoke(true)
                    }

                    override fun failure(errMsg: ErrorInfo) {
                        // The recovery error passed in is dropped and replaced by
                        // masterPasswordRestoreError.
                        setResult(null, ErrorInfo.masterPasswordRestoreError)
                    }
                })
            } else {
                masterPwdServiceCallback.invoke(true)
            }
        } catch (e: ServerException) {
            // A server failure keeps the server's message and code in the ErrorInfo.
            setResult(null, ErrorInfo(e.message, e.code))
        } catch (e: Exception) {
            // For example, an exception with a null message becomes ErrorInfo("", 10000).
            setResult(null, ErrorInfo(e.message ?: "", 10000))
        }
    }

    private suspend fun startSign(data: String, paymentToken: String? = null) {
        try {
            if (startProcess(data, paymentToken)) {
                // The branch mirrors the callback type cast in signAllTransaction: a list result
                // for SignAllTransactions, a single signature for every other type.
                if (SignActivity.type == SignedType.SignAllTransactions) {
                    setResult(SignAllOutput(signedResultList!!))
                } else {
                    // The sign-success analytics event is sent only for single-signature results.
                    AnalyticsService.pageSignSuccessBack()
                    setResult(SignOutput(signedResult!!))
                }
            } else {
                // startProcess returns false only from SignSendTransaction, which sets signedError
                // first.
                setResult(null, signedError)
            }
        } catch (e: Exception) {
            // Any exception from signing, including a failed non-null assertion, is reported with
            // code -1 and a message of "signed error" if it has none.
            signedError = ErrorInfo(e.message ?: "signed error", -1)
            setResult(null, signedError)
        }
    }

    private suspend fun startProcess(
        data: String, paymentToken: String? = null
    ): Boolean {
        // SignActivity.type must already match the request, since the inputs read here depend on
        // it.
        return when (SignActivity.type) {
            SignedType.Message, SignedType.MessageUnique -> {
                // Each branch returns from startProcess directly with its own return statement.
                signedResult = ProcessUtils.signMessage(data, mUserData, paymentToken)
                return true
            }

            SignedType.TypedData, SignedType.TypedDataUnique -> {
                signedResult = ProcessUtils.signTyptedData(data, mUserData, paymentToken)
                return true
            }

            SignedType.SignSendTransaction -> {
                // The data argument is passed through unchanged, and the returned info decides
                // between success and signedError.
                val txInfo = ProcessUtils.signAndSendTransaction(data, mUserData, paymentToken)
                if (txInfo.isSuccess()) {
                    signedResult = txInfo.result!!
                    return true
                } else {
                    // If txInfo carries no error, this yields ErrorInfo("", -1).
                    signedError = ErrorInfo(txInfo.error?.message ?: "", txInfo.error?.code ?: -1)
                    return false
                }
            }

            SignedType.SignTransaction -> {
                // If solTransaction was never set, this throws, and startSign reports it with code
                // -1.
                signedResult = ProcessUtils.signTransaction(solTransaction!!, mUserData, paymentToken)
                return true
            }

            SignedType.SignAllTransactions -> {
                // If the list is empty, the result comes back from signAllTransactions unchanged
                // and is reported as success.
                signedResultList = ProcessUtils.signAllTransactions(solTransactions, mUserData, paymentToken)
                return true
            }
        }
    }
}
