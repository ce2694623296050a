package com.zendetor.auth

import android.content.Intent
import auth.core.adapter.ConnectConfigSocialLogin
import com.alvalix.common.model.Account
import com.zendetor.auth.SignIn.await
import com.zendetor.auth.SignIn.poll
import com.zendetor.auth.controller.AuthCoreWebActivity
import com.zendetor.base.model.SocialLoginType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.web3j.crypto.WalletUtils

/**
 * Social login: the adapter asks the stand-in for the provider's auth URL and opens it in the
 * browser (another program: the job reaches the VIEW intent Robolectric records); this test then
 * plays the browser, whose provider page sends it back to ac<app id>://callback, and delivers that
 * redirect to AuthCoreWebActivity as the system would.
 */
@RunWith(RobolectricTestRunner::class)
class SocialLoginTest {
    private val server = SignIn.startWithScreens()

    @After
    fun end() = SignIn.end()

    @Test
    fun theRedirectFromTheBrowserCompletesTheLogin() {
        val connected = SignIn.connect(ConnectConfigSocialLogin(SocialLoginType.GOOGLE))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val web = poll { app.nextStartedActivity ?: connected.getNow(null)?.let { error("connect ended: $it") } }
        assertEquals(AuthCoreWebActivity::class.java.name, web.component!!.className)

        val browser = SignIn.passSocialLogin(web)
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("/oauth/google/authorize", browser.data!!.path)
        val account = await(connected) as Account
        assertEquals("user-1", AuthCore.userInfo!!.googleId)
        assertEquals(AuthCore.evm.getAddress(), account.publicAddress)
        assertEquals(true, WalletUtils.isValidAddress(account.publicAddress))
    }
}
