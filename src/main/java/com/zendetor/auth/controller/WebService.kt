/*
 * Runs a browser-based third-party login. `login` asks the auth API for a provider URL on an IO
 * coroutine, stores it in `socialLoginUrl` and the caller's callback in `mWebCallback`, then
 * starts `AuthCoreWebActivity`. `loginWeb` later opens that URL in a browser through
 * `BrowserUtils`, using the package saved by `setLoginBrowserPackage`. The redirect result comes
 * back through `setResultUri`, which decodes it and exchanges the code for a login response, or
 * through `webClosed`, which reports failure. All state lives in this singleton, so a second
 * `login` overwrites the pending URL, provider and callback.
 */
package com.zendetor.auth.controller

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.zendetor.auth.api.ParticleApi
import com.zendetor.auth.data.AuthCoreServiceCallback
import com.zendetor.auth.data.UserData
import com.zendetor.auth.data.req.SocialLoginRedirectReq
import com.zendetor.auth.data.req.SocialLoginReq
import com.zendetor.auth.data.req.ThirdpartyAuthUrlReq
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.analytics.AnalyticsService
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.model.LoginPrompt
import com.zendetor.base.model.SocialLoginType
import com.blankj.utilcode.util.GsonUtils
import com.alvalix.common.utils.PrefUtils
import com.zendetor.base.utils.getDefaultBrowserPkg
import com.zendetor.mpc.data.ServerException
import java.util.UUID
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.zendetor.base.utils.Base64Utils

object WebService {
    /**
     * Callback for the login in progress. It is set by `login`, invoked on the main looper for
     * network results, and cleared after success, a decode failure or `webClosed`.
     */
    private var mWebCallback: AuthCoreServiceCallback<Any>? = null
    /**
     * URL that `loginWeb` opens; for Twitter it is replaced by a wrapped URL that carries the
     * provider URL inside an encoded parameter.
     */
    var socialLoginUrl: String? = null

    /**
     * Name of the third-party provider used for the current login
     */
    var provider: String? = null

    fun login(
        loginType: SocialLoginType,
        prompt: LoginPrompt? = null,
        loginCallback: AuthCoreServiceCallback<UserData>
    ) {
        AnalyticsService.pageLoginButtonClick()
        // Errors in this block go to `loginCallback` directly, on the IO thread, because
        // `mWebCallback` is only assigned near the end.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val projectAppUUID = ParticleNetwork.getProjectAppUUID()
                provider =
                    if (loginType == SocialLoginType.TWITTER) "twitterv1" else loginType.toString()
                val redirectUrl = "ac${projectAppUUID}://callback"
                val state = UUID.randomUUID().toString()

                // Both null and `LoginPrompt.None` become an empty prompt string.
                val promptValue = if (prompt == null || prompt.value == LoginPrompt.None.value) {
                    ""
                } else prompt.value

                val req = ThirdpartyAuthUrlReq(
                    provider = provider!!,
                    redirectUrl = redirectUrl,
                    appState = state,
                    prompt = promptValue
                )
                val resp = ParticleApi.thirdpartyAuthUrl(req)
                socialLoginUrl = resp.authUrl
                // For Twitter, the redirect URI, the original auth URL and the server-returned
                // state go into a JSON map. The map is Base64-encoded and passed as the `data`
                // query parameter of a hosted page instead of the URL being opened directly.
                if (loginType == SocialLoginType.TWITTER) {
                    val map = mutableMapOf<String, String>()
                    map["authType"] = "twitter"
                    map["redirectUrl"] = redirectUrl
                    map["thirdpartyAuthUrl"] = socialLoginUrl!!
                    map["state"] = resp.state
                    val json = GsonUtils.toJson(map)
                    val encoded = Base64Utils.encodeFromString(json)
                    socialLoginUrl = "https://core.particle.network/oauth.html?data=$encoded"
                }
                LogUtils.d("url", socialLoginUrl)

                // The cast only changes the static type so one field can hold the callback;
                // `setResultUri` later passes the `loginWithThirdParty` response to it.
                @Suppress("UNCHECKED_CAST")
                mWebCallback = loginCallback as AuthCoreServiceCallback<Any>
                val context = ParticleNetwork.context
                val intent = AuthCoreWebActivity.createIntent(context)
                // Starting an activity from a context that is not an Activity requires this flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                loginCallback.failure(ErrorInfo(e.message ?: "an error occurred", 10000))
            }
        }

    }

    /**
     * Parses `socialLoginUrl`, so it must be called after `login` has stored it.
     */
    fun loginWeb(context: Context, launcherResult: ActivityResultLauncher<Intent>) {
        // load auth
        val uri: Uri = Uri.parse(socialLoginUrl)

        openAuthUri(context, launcherResult, uri)
    }

    fun interface BuildUriCallback {
        fun success(uri: Uri)
    }

    private fun openAuthUri(
        context: Context,
        launcherResult: ActivityResultLauncher<Intent>,
        uri: Uri,
    ) {
        LogUtils.d("openAuthUri: $uri")
        // Returns "unset" when `setLoginBrowserPackage` has never run, and that value is passed on
        // unchanged.
        val loginPkg = getLoginBrowserPackage()
        LogUtils.d("loginPkg: $loginPkg")
        BrowserUtils.loadAuthURI(
            context as AppCompatActivity,
            launcherResult,
            uri,
            loginPkg
        )
    }

    /**
     * set auth login package
     */
    fun setLoginBrowserPackage() {
        val app = Utils.getApp()
        val defaultBrowserPkg = app.getDefaultBrowserPkg()
        // Uses the same "browser_package" key that `getLoginBrowserPackage` reads.
        PrefUtils.setSettingString("browser_package", defaultBrowserPkg)
    }

    /**
     * get auth login package
     */
    fun getLoginBrowserPackage(): String {
        return PrefUtils.getSettingString("browser_package", "unset")!!
    }

    fun setResultUri(data: Uri?) {
        try {
            // A null URI or a missing parameter throws `NullPointerException` here, which is
            // handled by the catch at the end.
            val string = data?.getQueryParameter("particleThirdpartyParams")!!
            val thirdpartyParams = Base64Utils.decodeToString(string)
            val redirect = GsonUtils.fromJson(thirdpartyParams, SocialLoginRedirectReq::class.java)
            // On user cancel, failure is posted to the main looper and no network call is made.
            if (redirect.isCancelByUser()) {
                Handler(Looper.getMainLooper()).post {
                    mWebCallback?.failure(ErrorInfo.userCancelError)
                }
                return
            }
            // Social login
            val handler = CoroutineExceptionHandler { _, throwable ->
                LogUtils.d("Auth Service", throwable.message)
                Handler(Looper.getMainLooper()).post {
                    mWebCallback?.failure(
                        ErrorInfo(
                            throwable.message.toString(),
                            if (throwable is ServerException) throwable.code else 5000
                        )
                    )
                }
            }
            // Async thread
            CoroutineScope(Dispatchers.IO + handler).launch {
                val resp = ParticleApi.loginWithThirdParty(
                    SocialLoginReq(
                        provider = provider!!,
                        nonce = redirect.nonce,
                        thirdpartyCode = redirect.code,
                    )
                )
                // The callback is cleared after success, so a later `webClosed` finds nothing to
                // report to.
                Handler(Looper.getMainLooper()).post {
                    mWebCallback?.success(resp)
                    mWebCallback = null
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            mWebCallback?.failure(ErrorInfo(ex.message ?: "an error occurred", 10000))
            mWebCallback = null
        }
    }

    /**
     * Reports failure with the caller's code and clears the callback, so a result that arrives
     * later reaches no callback.
     */
    fun webClosed(code: Int) {
        mWebCallback?.failure(ErrorInfo("canceled by user", code))
        mWebCallback = null
    }
}
