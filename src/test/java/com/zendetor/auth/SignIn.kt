package com.zendetor.auth

import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zendetor.auth.ui.account.CloudflareActivity
import auth.core.adapter.AuthCoreAdapter
import auth.core.adapter.ConnectConfigEmail
import com.alvalix.common.ConnectCallback
import com.alvalix.common.ConnectConfig
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.zendetor.base.model.CodeReq
import network.particle.ua.AppHost
import network.particle.ua.TestMainApplication
import com.zendetor.auth.controller.AuthCoreWebActivity
import com.zendetor.auth.persist.AuthCorePersist
import com.zendetor.auth.standin.SignInServer
import com.zendetor.base.ParticleNetwork
import com.zendetor.connect.ParticleConnect
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.model.Result1Callback
import network.particle.chains.ChainInfo
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.CompletableFuture

/**
 * What the sign-in tests share: the sign-in stand-in TestMainApplication starts (one per run, since
 * the API clients keep the URL they were built with), the app's AuthCoreAdapter, and waiting for
 * callbacks while Robolectric's main looper runs.
 */
object SignIn {
    val server: SignInServer get() = TestMainApplication.signIn

    fun start(): SignInServer {
        AuthCore.preInit()
        // each test starts signed out on Ethereum, with no listeners
        AuthCorePersist.logout()
        AuthCore.removeAllConnectListeners()
        ParticleNetwork.setChainInfo(ChainInfo.Ethereum)
        return server
    }

    private val sdkContext = ParticleNetwork::class.java.getDeclaredField("context").apply { isAccessible = true }
    private var earlierContext: Any? = null

    /**
     * For the screens' tests: Robolectric makes a new Application per test while the SDK, started
     * once per process, keeps the first one; the SDK's context is this test's app while it runs,
     * as on a device (so the activities it starts are this app's). [end] puts the earlier one back.
     */
    fun startWithScreens(): SignInServer {
        earlierContext = sdkContext.get(null)
        sdkContext.set(null, RuntimeEnvironment.getApplication())
        return start()
    }

    fun end() {
        earlierContext?.let { sdkContext.set(null, it) }
    }

    /** The AuthCoreAdapter of the app's adapter list (MainApplication); a new one while the list has none. */
    val adapter by lazy { ParticleConnect.getAdapters().first { it is AuthCoreAdapter } as AuthCoreAdapter }

    /** Runs the main looper until [future] completes (callbacks arrive there), at most 20 s. */
    fun <T> await(future: CompletableFuture<T>): T {
        val end = System.currentTimeMillis() + 20_000
        while (!future.isDone) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "no callback within 20 s" }
            Thread.sleep(5)
        }
        return future.get()
    }

    /** Runs [step] (by default the main looper's due tasks) until [get] gives a value, at most 20 s. */
    fun <T : Any> poll(step: () -> Unit = { AppHost.idle() }, get: () -> T?): T = AppHost.waitFor("a value", 20_000, step, get)

    /**
     * The fragment tagged [tag] on the screen the app asks for (maybe from a worker thread), started
     * as the system would; [started] gets the screen's controller.
     */
    inline fun <reified F : Fragment> screen(tag: String, started: (ActivityController<out Activity>) -> Unit = {}): F {
        poll { shadowOf(AppHost.app).peekNextStartedActivity() }
        val screen = AppHost.followStartedActivities().single().also(started)
        return (screen.get() as AppCompatActivity).supportFragmentManager.findFragmentByTag(tag) as F
    }

    fun result(): Pair<CompletableFuture<Any?>, Result1Callback> {
        val f = CompletableFuture<Any?>()
        return f to object : Result1Callback {
            override fun success() { f.complete(true) }
            override fun failure(error: ErrorInfo) { f.complete(error) }
        }
    }

    /**
     * Plays the security page (a web page): Turnstile done, it navigates to a URL with its token.
     * Returns whether the app's WebViewClient took that navigation.
     */
    fun passSecurityCheck(page: CloudflareActivity): Boolean {
        val web = page.binding.webView
        val done = Uri.parse("https://auth.particle.network/cloudflare?cfTurnstileResponse=t-1")
        return shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = done
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
    }

    /**
     * Plays the browser for social login: AuthCoreWebActivity, started with [web], opens the
     * provider's page in the browser; the page redirects, and the redirect is delivered to the
     * activity as the system would. Returns the browser's intent.
     */
    fun passSocialLogin(web: Intent): Intent {
        val screen = Robolectric.buildActivity(AuthCoreWebActivity::class.java, web).create().start().resume()
        val browser = shadowOf(screen.get()).nextStartedActivity
        val page = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(browser.dataString!!).build()).execute()
        screen.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(page.header("Location"))))
        return browser
    }

    /** Connects the app's AuthCoreAdapter with [config] (null: its login screen); completes with the Account or ConnectError. */
    fun connect(config: ConnectConfig?): CompletableFuture<Any> {
        val f = CompletableFuture<Any>()
        adapter.connect(config, object : ConnectCallback {
            override fun onConnected(account: Account) { f.complete(account) }
            override fun onError(error: ConnectError) { f.complete(error) }
        })
        return f
    }

    /** Has a code sent to [email], then starts connecting with [code] (by default the one the stand-in sent). */
    fun startLogin(email: String, code: String? = null): CompletableFuture<Any> {
        val (sent, cb) = result()
        adapter.sendCode(CodeReq(email = email), cb)
        check(await(sent) == true) { "no code sent to $email" }
        return connect(ConnectConfigEmail(email, code ?: server.inbox[email]!!))
    }

    /** Signs [email] in through the app's AuthCoreAdapter with [code] (by default the one the stand-in sent): Account or ConnectError. */
    fun login(email: String, code: String? = null): Any = await(startLogin(email, code))
}
