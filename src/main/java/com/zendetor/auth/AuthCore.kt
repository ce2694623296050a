/*
 * Acts as the single entry point of the authentication SDK: it sends login requests by type to a
 * page-based login service, a background coroutine or a web social login. After a login it uses
 * connectImpl to decide whether the user must recover or set a master password before the caller
 * and the registered listeners hear of success. User state is read from AuthCorePersist on every
 * call rather than cached, so isConnected, hasMasterPassword and the rest reflect whatever was
 * last saved. Asynchronous work runs on a new IO-dispatcher scope per call, whose exception
 * handler turns an escaping error into a failure with code 10000. Sending a verification code
 * takes two steps: sendCode(CodeReq) stores the request and callback in shared fields, and
 * sendCode(token) later reads them.
 */
package com.zendetor.auth

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.webkit.WebView
import com.zendetor.auth.api.ParticleApi
import com.zendetor.auth.controller.WebService
import com.zendetor.auth.data.AuthCoreServiceCallback
import com.zendetor.auth.data.MasterPwdServiceCallback
import com.zendetor.auth.data.SyncUserInfoStatus
import com.zendetor.auth.data.UserData
import com.zendetor.auth.data.req.LoginReq
import com.zendetor.auth.persist.AuthCorePersist
import com.zendetor.auth.security.EncryptedSharedManager
import com.zendetor.auth.ui.account.AccountActivity
import com.zendetor.auth.ui.account.CloudflareActivity
import com.zendetor.auth.ui.account.WebPath
import com.zendetor.auth.ui.login.AuthCoreLoginService
import com.zendetor.auth.ui.masterpwd.MasterPwdService
import com.zendetor.auth.utils.CoilLoader
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.analytics.AnalyticsService
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.WebOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.ext.isEmail
import com.zendetor.base.ext.isPhone
import com.zendetor.base.isSupportedERC4337
import com.zendetor.base.model.CodeReq
import com.zendetor.base.model.LoginPageConfig
import com.zendetor.base.model.LoginPrompt
import com.zendetor.base.model.LoginType
import com.zendetor.base.model.Result1Callback
import com.zendetor.base.model.ResultCallback
import com.zendetor.base.model.SecurityAccountConfigPromptSetting
import com.zendetor.base.model.SmartAccountInfo
import com.zendetor.base.model.SocialLoginType
import com.zendetor.base.model.SupportLoginType
import com.zendetor.base.model.UserInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import network.particle.chains.ChainInfo
import unnamed.Sha256Utils
import java.util.Locale
import kotlin.jvm.JvmStatic

object AuthCore {

    @JvmStatic
    var blindEnable: Boolean = false

    /**
     * Listeners get onConnect on every successful path in connectImpl; this is a plain mutable
     * list, and addConnectListener keeps each listener in it at most once by equality.
     */
    internal val listeners = mutableListOf<IConnectListener>()
    /**
     * Set by sendCode(CodeReq) and read by sendCode(token); it is not cleared after sending, so a
     * later sendCode(token) call sends the last stored request again.
     */
    internal var codeReq: CodeReq? = null
    /**
     * Receives failures reported through sendCodeFailed; it is replaced by each new
     * sendCode(CodeReq) call, so only the most recent caller is told.
     */
    internal var sendCodeCallback: Result1Callback? = null

    fun addConnectListener(listener: IConnectListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /**
     * Removing a listener that was never added has no effect.
     */
    fun removeConnectListener(listener: IConnectListener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }

    fun removeAllConnectListeners() {
        listeners.clear()
    }

    /**
     * @param loginType: login type
     * @param account: default empty, phone number or email for phone/email login, token for JWT login.
     * @param supportLoginTypes: default all, see [SupportLoginType].
     * @param prompt: default null, see [LoginPrompt]
     * @param loginPageConfig: default null, login page config.
     * @param loginCallback: login callback
     */
    fun connect(
        loginType: LoginType,
        account: String = "",
        supportLoginTypes: List<SupportLoginType> = SupportLoginType.values().toList(),
        prompt: LoginPrompt? = null,
        loginPageConfig: LoginPageConfig? = null,
        loginCallback: AuthCoreServiceCallback<UserInfo>
    ) {
        val type = loginType
        // PHONE and EMAIL open the login page, JWT treats account as the token, and every other
        // type is mapped by enum name onto SocialLoginType.
        when (loginType) {
            LoginType.PHONE -> {
                AnalyticsService.pageLoginButtonClick()
                // An empty account is allowed so the page can ask for the number; a non-empty
                // value must pass isPhone, or the callback fails at once with phoneInvalidError
                // and no page opens. For example, "abc" fails while "" opens the page.
                if (TextUtils.isEmpty(account) || account.isPhone()) {
                    AuthCoreLoginService.login(
                        type,
                        account,
                        supportLoginTypes,
                        prompt,
                        loginPageConfig,
                        loginCallback
                    )
                } else {
                    val err = ErrorInfo.phoneInvalidError
                    loginCallback.failure(err)
                }

            }
            LoginType.EMAIL -> {
                AnalyticsService.pageLoginButtonClick()
                // Same rule as the phone branch: an empty value opens the page, and a non-empty
                // value that fails isEmail is rejected with emailInvalidError.
                if (TextUtils.isEmpty(account) || account.isEmail()) {
                    AuthCoreLoginService.login(
                        type,
                        account,
                        supportLoginTypes,
                        prompt,
                        loginPageConfig,
                        loginCallback
                    )
                } else {
                    val err = ErrorInfo.emailInvalidError
                    loginCallback.failure(err)
                }

            }
            LoginType.JWT -> {
                // In JWT mode the account argument carries the token itself.
                connect(account, loginCallback)
            }
            else -> {
                // valueOf throws IllegalArgumentException when the LoginType name has no
                // SocialLoginType constant of the same name; nothing here catches it, so it
                // reaches the caller of connect.
                connect(SocialLoginType.valueOf(loginType.name), prompt, loginCallback)
            }
        }
    }

    /**
     * Use JWT as parameter login
     * @param jwt: Json Web Token.
     * @param connectCallback: wallet embedded connect callback.
     */
    fun connect(
        jwt: String,
        connectCallback: AuthCoreServiceCallback<UserInfo>
    ) {
        AnalyticsService.pageLoginButtonClick()
        // Any exception that escapes connectWithJwt becomes a failure with code 10000, carrying
        // the throwable's message, or an empty message when there is none.
        val handler = CoroutineExceptionHandler { _, throwable ->
            connectCallback.failure(ErrorInfo(throwable.message ?: "", 10000))
        }
        // The scope is created per call and tied to no lifecycle, so connect returns at once and
        // the result comes only through connectCallback.
        CoroutineScope(Dispatchers.IO + handler).launch {
            connectWithJwt(jwt, connectCallback)
        }
    }

    /**
     * Use login request parameters to log in
     * @param loginReq: wallet embedded service login request.
     * @param connectCallback: wallet embedded connect callback.
     */
    fun connect(
        loginReq: LoginReq,
        connectCallback: AuthCoreServiceCallback<UserInfo>
    ) {
        AnalyticsService.pageLoginButtonClick()
        val handler = CoroutineExceptionHandler { _, throwable ->
            connectCallback.failure(ErrorInfo(throwable.message ?: "", 10000))
        }
        // Same pattern as JWT login: the call returns immediately, and errors escaping
        // connectWithLoginReq become code 10000 failures.
        CoroutineScope(Dispatchers.IO + handler).launch {
            connectWithLoginReq(loginReq, connectCallback)
        }
    }

    /**
     * Jump to social login page for social login
     * @param loginType: support social login types, see [SocialLoginType]
     * @param prompt: see [LoginPrompt]
     * @param connectCallback: login callback.
     */
    fun connect(
        loginType: SocialLoginType,
        prompt: LoginPrompt? = null,
        connectCallback: AuthCoreServiceCallback<UserInfo>
    ) {
        AnalyticsService.pageLoginButtonClick()
        val handler = CoroutineExceptionHandler { _, throwable ->
            connectCallback.failure(ErrorInfo(throwable.message ?: "", 10000))
        }
        // No coroutine starts here; the exception handler is handed to AuthCoreConnectCallback
        // together with the caller's callback, and WebService.login drives the social flow.
        WebService.login(loginType, prompt, AuthCoreConnectCallback(handler, connectCallback))
    }

    /**
     * Send a verification code
     * @param codeReq: Request to send verification code
     * @param callback: Send verification code callback.
     */
    fun sendCode(
        codeReq: CodeReq,
        callback: Result1Callback
    ) {
        // Both shared fields are overwritten on every call, so an earlier pending request and its
        // callback are dropped.
        AuthCore.codeReq = codeReq
        this.sendCodeCallback = callback
        // A request with a phone number opens CloudflareActivity on the Security path and sends
        // nothing yet; any other request is sent at once with an empty token.
        if (!TextUtils.isEmpty(codeReq.phone)) {
            val intent = CloudflareActivity.createIntent(Utils.getApp(), WebPath.Security)
            Utils.getApp().startActivity(intent)
        } else {
           sendCode("")
        }
    }

    /**
     * Does nothing when no sendCode(CodeReq) call has stored a callback.
     */
    internal fun sendCodeFailed(errorInfo: ErrorInfo) {
        sendCodeCallback?.failure(errorInfo)
    }

    /**
     * Does nothing when no request is stored; otherwise it writes the token into
     * cfTurnstileResponse on the stored request object itself before sending it in the background.
     */
    internal fun sendCode(token: String) {
        codeReq?.let {
            it.cfTurnstileResponse = token
            val handler = CoroutineExceptionHandler { _, throwable ->
                sendCodeFailed(ErrorInfo(throwable.message ?: "", 10000))
            }
            CoroutineScope(Dispatchers.IO + handler).launch {
                sendCodeCoroutine()
            }
        }
    }

    /**
     * Final step of every login: it decides whether a master password must be recovered, set or
     * skipped before the login counts as successful.
     */
    internal fun connectImpl(
        userData: UserData,
        connectCallback: AuthCoreServiceCallback<UserInfo>
    ) {
        // An account that already has a master password must recover it first; if recovery fails,
        // the whole login fails and no listener is notified.
        if (userData.securityAccount.hasSetMasterPassword) {
            MasterPwdService.startRecover(object : MasterPwdServiceCallback {
                // The order is caller callback, log, analytics, then listeners; because the
                // listener loop sits in its own try, a throwing listener cannot undo the success
                // already reported.
                override fun success() {
                    connectCallback.success(userData.info)
                    AuthCoreLoginService.logWithParticleAuthCore(userData.info)
                    AnalyticsService.pageLoginSuccessBack()
                    try {
                        // The first listener that throws stops notification of the listeners after
                        // it.
                        listeners.forEach {
                            it.onConnect(userData.info)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun failure(errMsg: ErrorInfo) {
                    connectCallback.failure(errMsg)
                }
            })
        } else {
            // NONE skips the setup prompt, ONCE shows it only on the first login per account uuid,
            // and any other value shows it on every login.
            val promptSet = ParticleNetwork.securityAccountConfig.promptMasterPasswordSettingWhenLogin
            val setCallback = object : MasterPwdServiceCallback {
                override fun success() {
                    connectCallback.success(userData.info)
                    AuthCoreLoginService.logWithParticleAuthCore(userData.info)
                    AnalyticsService.pageLoginSuccessBack()
                    try {
                        listeners.forEach {
                            it.onConnect(userData.info)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun failure(errMsg: ErrorInfo) {
                    // An optional one-time prompt may be skipped without failing the login
                    if (promptSet == SecurityAccountConfigPromptSetting.ONCE.value) {
                        // Calls setCallback's own success, so a skipped or cancelled one-time
                        // setup still completes the login and notifies listeners.
                        success()
                    } else {
                        connectCallback.failure(errMsg)
                    }
                }
            }
            if (promptSet == SecurityAccountConfigPromptSetting.NONE.value) {
                connectCallback.success(userData.info)
                AuthCoreLoginService.logWithParticleAuthCore(userData.info)
                AnalyticsService.pageLoginSuccessBack()
                try {
                    listeners.forEach {
                        it.onConnect(userData.info)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (promptSet == SecurityAccountConfigPromptSetting.ONCE.value) {
                // The counter is kept in SPUtils under uuid + "_login_count" and is incremented
                // before the comparison. First login: reads 0, stores 1, 1 > 1 is false, so the
                // setup page opens. Second login: stores 2 and skips it.
                var loginCount: Int = SPUtils.getInstance().getInt(
                    userData.uuid + "_login_count", 0
                )
                SPUtils.getInstance().put(userData.uuid + "_login_count", ++loginCount)
                if (loginCount > 1) {
                    AnalyticsService.pageLoginSuccessBack()
                    connectCallback.success(userData.info)
                    AuthCoreLoginService.logWithParticleAuthCore(userData.info)
                    try {
                        listeners.forEach {
                            it.onConnect(userData.info)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // The counter was already stored above, so even a cancelled setup here is not
                    // offered again on the next login.
                    MasterPwdService.startSet(setCallback)
                }
            } else {
                // For settings other than NONE and ONCE, cancelling or failing setup fails the
                // login, because the failure handler only tolerates ONCE.
                MasterPwdService.startSet(setCallback)
            }
        }
    }

    /**
     * Recover the user wallet
     * @param callback: wallet service callback.
     */
    fun recoverWallet(callback: MasterPwdServiceCallback) {
        MasterPwdService.startRecover(callback)
    }

    /**
     * Set up the master password
     * @param callback: wallet service callback.
     * @param setPwdSkipStep1: skip the first step.
     */
    fun setMasterPassword(callback: MasterPwdServiceCallback, setPwdSkipStep1: Boolean = false) {
        // Errors that escape setMasterPasswordCoroutine become code 10000 failures on the given
        // callback.
        val handler = CoroutineExceptionHandler { _, throwable ->
            callback.failure(ErrorInfo(throwable.message ?: "", 10000))
        }
        CoroutineScope(Dispatchers.IO + handler).launch {
            setMasterPasswordCoroutine(callback, setPwdSkipStep1)
        }
    }

    /**
     * Change the master password
     * @param callback: wallet service callback.
     */
    fun changeMasterPassword(callback: MasterPwdServiceCallback) {
        val handler = CoroutineExceptionHandler { _, throwable ->
            callback.failure(ErrorInfo(throwable.message ?: "", 10000))
        }
        CoroutineScope(Dispatchers.IO + handler).launch {
            // The fully qualified name calls the package-level changeMasterPassword(callback), not
            // the private two-argument member of this object.
            com.zendetor.auth.changeMasterPassword(callback)
        }
    }

    /**
     * Disconnect from the user account.
     * @param callback: result callback.
     */
    fun disconnect(callback: ResultCallback) {

        val handler = CoroutineExceptionHandler { _, throwable ->
            callback.failure(ErrorInfo(throwable.message ?: "", 10000))
        }
        CoroutineScope(Dispatchers.IO + handler).launch {
            disconnectCoroutine(callback)
        }
    }

    /**
     * Get the connected account is valid.
     */
    fun isConnected(): Boolean {
        // True whenever any user data is saved; it neither contacts the server nor checks whether
        // a master password restore is pending.
        val userData = AuthCorePersist.getUserData()
        return userData != null
    }

    /**
     * Recover with the master password
     * @param masterPassword: master password.
     */
    internal suspend fun recover(masterPassword: String): Boolean {
        // A missing login or an empty password throws, and those errors are not turned into false;
        // only the wallet and save steps below report failure by returning false.
        val userData = AuthCorePersist.getUserData()
            ?: throw IllegalArgumentException("wallet not connected")
        require(masterPassword.isNotEmpty()) {
            "master password cannot be empty"
        }

        try {
            // Only an exception from the check counts as a wrong or failed recovery here; a normal
            // return moves on to the save step.
            WalletManager.checkAndRecoverMasterPassword(userData, masterPassword)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

        try {
            // Clears the restore flag that syncUserInfo sets when it finds the password changed
            // elsewhere, and saves that state.
            userData.masterPwdNeedRestore = false
            AuthCorePersist.saveUserInfo(userData)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    /**
     * Same preconditions as recover, but exceptions from WalletManager are not caught and reach
     * the caller.
     */
    internal suspend fun setMasterPassword(masterPassword: String): Boolean {
        val userData = AuthCorePersist.getUserData()
            ?: throw IllegalArgumentException("wallet not connected")
        require(masterPassword.isNotEmpty()) {
            "master password cannot be empty"
        }
        return WalletManager.setMasterPassword(userData, masterPassword)
    }

    /**
     * Change the master password
     * @param oldMasterPassword: old master password.
     * @param newMasterPassword: new master password.
     */
    private suspend fun changeMasterPassword(
        oldMasterPassword: String,
        newMasterPassword: String
    ): Boolean {
        val userData = AuthCorePersist.getUserData()
            ?: throw IllegalArgumentException("wallet not connected")
        require(oldMasterPassword.isNotEmpty()) {
            "old master password cannot be empty"
        }

        require(newMasterPassword.isNotEmpty()) {
            "new master password cannot be empty"
        }

        // Changing requires an existing master password; this throws a plain Exception rather than
        // returning false.
        if (!userData.securityAccount.hasSetMasterPassword) {
            throw Exception("User not set a master password")
        }

        // Wrong old password returns false without setting the new one; any exception during
        // either step is logged and also ends in false.
        try {
            if (!WalletManager.checkAndRecoverMasterPassword(userData, oldMasterPassword)) {
                return false
            }

            return WalletManager.setMasterPassword(userData, newMasterPassword)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }



    /**
     * Switch current chain info.
     * @param chainInfo: new chain attribute, see [ChainInfo].
     * @param callback: result callback.
     */
    fun switchChain(chainInfo: ChainInfo, callback: ResultCallback) {
        val handler = CoroutineExceptionHandler { _, throwable ->
            callback.failure(ErrorInfo(throwable.message ?: "", 10000))
        }
        // Errors escaping the package-level switchChain become code 10000 failures.
        CoroutineScope(Dispatchers.IO + handler).launch {
            com.zendetor.auth.switchChain(chainInfo, callback)
        }
    }


    /**
     * Get user info data.
     */
    val userInfo: UserInfo?
        get() = AuthCorePersist.getUserData()?.info

    /**
     * get chain info
     */
    fun getChainInfo(): ChainInfo {
        return ParticleNetwork.getChainInfo()
    }
    /**
     * get has master password
     */
    fun hasMasterPassword(): Boolean {
        // Unlike isConnected, this throws IllegalArgumentException when no user is saved instead
        // of returning false.
        val userData = AuthCorePersist.getUserData()
            ?: throw IllegalArgumentException("wallet not connected")
        return userData.securityAccount.hasSetMasterPassword
    }
    /**
     * get has payment password
     */
    fun hasPaymentPassword(): Boolean {
        val userData = AuthCorePersist.getUserData()
            ?: throw IllegalArgumentException("wallet not connected")
        return userData.securityAccount.hasSetPaymentPassword
    }

    internal suspend fun verifyPaymentPassword(password: String, needHash: Boolean = true): String {
        val userData = AuthCorePersist.getUserData() ?: throw IllegalArgumentException(
            "wallet not connected"
        )

        val pass = if (needHash) {
                // The hash input is uuid followed by the password, with no separator: uuid "u1"
                // and password "123" hash the string "u1123". Locale.US keeps the lowercasing free
                // of locale-specific case rules.
                Sha256Utils.getSHA256(userData.uuid + password).lowercase(Locale.US)
            } else {
                password
            }

        // With needHash false an empty password fails here with IllegalArgumentException before
        // any server call.
        require(pass.isNotEmpty())

        val resp = ParticleApi.verifyPayment(pass)
        // Returns the payment token issued by the server for the verified password.
        return resp.paymentToken
    }

    suspend fun syncUserInfo(): SyncUserInfoStatus {
        val userData = AuthCorePersist.getUserData()
            ?: return SyncUserInfoStatus.USER_NOT_LOGIN

        // A restore is already pending, so the server is not asked again.
        if (userData.needRestoreMasterPwd()) {
            return SyncUserInfoStatus.MASTER_PASSWORD_CHANGED
        }

        val syncedUserData = ParticleApi.syncUserInfo(userData.uuid)
        // A wallet counts as changed only when the local wallet with the same uuid had non-empty
        // encryptedData and the server's value differs. Local "A" against server "B" is a change;
        // a wallet with no local match, or with empty local data, is not.
        val hasChangedMasterPassword = syncedUserData.wallets.any { wallet ->
            val oldUserWallet = userData.wallets.find { it.uuid == wallet.uuid }
            !oldUserWallet?.encryptedData.isNullOrEmpty()
                    && oldUserWallet?.encryptedData != wallet.encryptedData
        }

        if (!hasChangedMasterPassword) {
            return SyncUserInfoStatus.SUCCESS
        }

        // When the server reports no master password, local data is left untouched and the sync is
        // treated as successful.
        if (!syncedUserData.securityAccount.hasSetMasterPassword) {
            return SyncUserInfoStatus.SUCCESS
        }

        // Important: when 'hasChangedMasterPassword' and 'hasSetMasterPassword'
        // both are true, we must clear the persist info
        AuthCorePersist.clearEncryptLocalKey()
        // Local security settings and wallets are replaced with the server copies and a restore is
        // flagged before saving, so the caller must run recover with the new password, which
        // clears the flag.
        userData.securityAccount = syncedUserData.securityAccount
        userData.wallets = syncedUserData.wallets
        userData.update(syncedUserData)
        userData.masterPwdNeedRestore = true
        AuthCorePersist.saveUserInfo(userData)
        return SyncUserInfoStatus.MASTER_PASSWORD_CHANGED
    }

    /**
     * Set pwd and wallet by web
     */
    fun openAccountAndSecurity(
        context: Context,
        callback: WebServiceCallback<WebOutput>? = null
    ) {
        openWebPath(context, WebPath.Security, callback)
    }

    /**
     * Open master pwd desc web
     */
    internal fun accountMasterPwdDesc(
        context: Context,
        callback: WebServiceCallback<WebOutput>? = null
    ) {
        openWebPath(context, WebPath.MasterPwdDesc, callback)
    }

    private fun openWebPath(
        context: Context,
        path: WebPath,
        callback: WebServiceCallback<WebOutput>?
    ) {
        // Code 8005 signals that no user is saved; with a null callback the call simply returns
        // without opening anything.
        if (AuthCorePersist.getUserData() == null) {
            callback?.failure(ErrorInfo("wallet not connected", 8005))
            return
        }
        // AccountActivity receives the web path and the optional callback so it can report its own
        // result.
        context.startActivity(AccountActivity.createIntent(context, path, callback))
    }

    /**
     * Declared as an extension inside this object, so callers need AuthCore in scope to use it. It
     * returns null when the current chain lacks ERC-4337 support or no EVM address exists, and
     * otherwise asks the AA service for the smart account of that address.
     */
    @JvmStatic
    suspend fun ParticleNetwork.getSmartAccount(): SmartAccountInfo? {
        if (this.getChainInfo().isSupportedERC4337) {
            val evmAddress = evm.getAddress()
            return if (evmAddress != null) {
                ParticleNetwork.getAAService().getSmartAccount(evmAddress)
            } else null
        } else {
            return null
        }
    }

    @JvmStatic
    fun openBuy(
        activity: Activity,
        walletAddress: String? = null,
        amount: Int? = null,
        fiatCoin: String? = null,
        cryptoCoin: String? = null,
        fixFiatCoin: Boolean = false,
        fixFiatAmt: Boolean = false,
        fixCryptoCoin: Boolean = false,
        theme: String? = null,
        language: String? = null,
        chainName: String? = null
    ) {

        // An explicit walletAddress always wins. Otherwise, when connected, the EVM or Solana
        // address is chosen by chain type, and when not connected the address stays null. For
        // example, no address passed on an EVM chain while connected gives evm.getAddress().
        val address =
            if (walletAddress == null && isConnected()) {
                if (ParticleNetwork.getChainInfo().isEvmChain) evm.getAddress() else solana.getAddress()
            } else {
                walletAddress
            }

        ParticleNetwork.openBuy(
            activity,
            address ?: walletAddress,
            amount = amount,
            fiatCoin = fiatCoin,
            cryptoCoin = cryptoCoin,
            fixFiatCoin = fixFiatCoin,
            fixFiatAmt = fixFiatAmt,
            fixCryptoCoin = fixCryptoCoin,
            theme = theme,
            language = language,
            chainName = chainName
        )
    }

    /**
     * Touching this method triggers the object's initialization.
     */
    fun preInit() {}

    /**
     * Property initializers and init blocks run in declaration order, so both wallets are
     * constructed before the init block below.
     */
    val evm: EVMWallet = EVMWallet()
    val solana: SolanaWallet = SolanaWallet()

    /**
     * Runs once, on first access to AuthCore, which is why the empty preInit method exists. It
     * prepares encrypted storage and the image loader with the application context.
     */
    init {
        EncryptedSharedManager.initialize(Utils.getApp())
        CoilLoader.init(Utils.getApp())
        // Warm up WebView on the main thread
        try {
            // WebView must be created on the main thread, so creation is posted to the main looper
            // to let first access happen from any thread. Each exception is swallowed so touching
            // AuthCore never fails on a device where WebView cannot be created.
            Handler(Looper.getMainLooper()).post {
                try {
                    WebView(Utils.getApp().applicationContext).destroy()
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {
        }
    }

}
