package com.zendetor.auth

import android.content.Intent
import android.net.Uri
import auth.core.adapter.ConnectConfigSocialLogin
import com.alvalix.common.ConnectCallback
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.zendetor.auth.SignIn.await
import com.zendetor.auth.SignIn.poll
import com.zendetor.auth.controller.AuthCoreWebActivity
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.SocialLoginType
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.web3j.crypto.WalletUtils
import java.util.concurrent.CompletableFuture

/**
 * Social login: the adapter asks the stand-in for the provider's auth URL and opens it in the
 * browser (another program: the job reaches the VIEW intent Robolectric records); this test then
 * plays the browser, whose provider page sends it back to ac<app id>://callback, and delivers that
 * redirect to AuthCoreWebActivity as the system would.
 */
@RunWith(RobolectricTestRunner::class)
class SocialLoginTest {
    private val server = SignIn.start()

    @Test
    fun theRedirectFromTheBrowserCompletesTheLogin() {
        // the SDK starts screens from the Application it was started with, which Robolectric has
        // replaced if another test ran before in this JVM: point it at this test's for this test
        val context = ParticleNetwork::class.java.getDeclaredField("context").apply { isAccessible = true }
        val first = context.get(ParticleNetwork)
        context.set(ParticleNetwork, RuntimeEnvironment.getApplication())
        try {
            login()
        } finally {
            context.set(ParticleNetwork, first)
        }
    }

    private fun login() {
        val connected = CompletableFuture<Any>()
        SignIn.adapter.connect(ConnectConfigSocialLogin(SocialLoginType.GOOGLE), object : ConnectCallback {
            override fun onConnected(account: Account) { connected.complete(account) }
            override fun onError(error: ConnectError) { connected.complete(error) }
        })
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val web = poll { app.nextStartedActivity ?: connected.getNow(null)?.let { error("connect ended: $it") } }
        assertEquals(AuthCoreWebActivity::class.java.name, web.component!!.className)

        val screen = Robolectric.buildActivity(AuthCoreWebActivity::class.java, web).create().start().resume()
        val browser = shadowOf(screen.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("/oauth/google/authorize", browser.data!!.path)

        val page = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(browser.dataString!!).build()).execute()
        screen.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(page.header("Location"))))
        val account = await(connected) as Account
        assertEquals("user-1", AuthCore.userInfo!!.googleId)
        assertEquals(AuthCore.evm.getAddress(), account.publicAddress)
        assertEquals(true, WalletUtils.isValidAddress(account.publicAddress))
    }
}
