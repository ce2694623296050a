/*
 * Checks the openAccountAndSecurity bridge call from login to close. The bridge starts
 * AccountActivity, the test builds that activity from the recorded intent, its web view loads the
 * security page with the user's token inside encrypted params, and a click on close followed by
 * the activity's end sends exactly one reply back to the JS caller.
 */
package com.zendetor.auth.ui

import android.net.Uri
import com.blankj.utilcode.util.EncryptUtils
import com.google.gson.JsonParser
import com.zendetor.auth.AuthCore
import com.zendetor.auth.SignIn
import com.zendetor.auth.ui.account.AccountActivity
import network.particle.ua.AppHost
import network.particle.ua.MainActivity
import network.particle.ua.bridge.UABridgeModule
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The account and security page, opened by JS through the bridge. */
@RunWith(RobolectricTestRunner::class)
class AccountPageTest {
    /**
     * The SDK context is this test's application until end() restores the earlier one.
     */
    private val server = SignIn.startWithScreens()

    @After
    fun end() = SignIn.end()

    @Test
    fun theSecurityPageOpensWithTheUsersParamsAndClosingReportsBack() {
        SignIn.login("pia@example.com")

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val received = mutableListOf<String>()
        // Each reply from the bridge is appended here.
        AppHost.call(AppHost.module(UABridgeModule.NAME, activity), "openAccountAndSecurity", emptyList()) { received += it }
        // Robolectric only records started activities, so the page is built from that intent by
        // hand.
        val page = Robolectric.buildActivity(AccountActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        val url = Uri.parse(shadowOf(page.get().binding.webView).lastLoadedUrl)
        assertEquals("auth.particle.network", url.host)
        assertEquals("/account/security", url.encodedFragment)
        // the parameters are encrypted with a 32-character key sent after them
        assertEquals("base64", url.getQueryParameter("encoding"))
        val params = url.getQueryParameter("params")!!
        // The last 32 characters are the AES key. The rest is base64 ciphertext, decrypted with
        // AES/ECB/PKCS7 padding.
        val key = params.takeLast(32)
        val json = String(EncryptUtils.decryptBase64AES(params.dropLast(32).toByteArray(), key.toByteArray(), "AES/ECB/PKCS7PADDING", null))
        assertEquals(AuthCore.userInfo!!.token, JsonParser.parseString(json).asJsonObject.get("token").asString)
        page.get().binding.close.performClick()
        // The activity is run through to destroy before the replies are checked.
        page.pause().stop().destroy()
        // Exactly one reply is expected, with status 1 and an empty redirect_type.
        assertEquals(listOf("""{"status":1,"data":{"error":null,"redirect_type":""}}"""), received)
    }
}
