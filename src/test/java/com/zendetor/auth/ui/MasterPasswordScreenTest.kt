/*
 * Drives the master-password sheets that open when JS calls the bridge or when a new login finds a
 * wallet protected by a password. Each test logs in, starts a flow, finds the sheet by its
 * fragment tag, types and clicks, and then checks the JSON string the bridge returns and the
 * server's security_account record. Bridge replies complete a CompletableFuture, and waitForBridge
 * polls it while moving the looper's clock forward a second per step, because the sheets move on
 * after timed delays. Tests that change ParticleNetwork.securityAccountConfig restore it in
 * finally, since that setting is global.
 */
package com.zendetor.auth.ui

import android.os.Looper
import android.view.View
import com.alvalix.common.model.Account
import com.zendetor.auth.AuthCore
import com.zendetor.auth.R
import com.zendetor.auth.SignIn
import com.zendetor.auth.persist.AuthCorePersist
import com.zendetor.auth.ui.masterpwd.fragment.RestoreMasterPwdFragment
import com.zendetor.auth.ui.masterpwd.fragment.SetMasterPwdFragment
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.SecurityAccountConfig
import com.zendetor.base.model.SecurityAccountConfigPromptSetting
import network.particle.ua.AppHost
import network.particle.ua.MainActivity
import network.particle.ua.bridge.UABridgeModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CompletableFuture

/** The master-password screen: set and change through the bridge, recover on a new login. */
@RunWith(RobolectricTestRunner::class)
class MasterPasswordScreenTest {
    private val server = SignIn.startWithScreens()

    @After
    fun end() = SignIn.end()
    /**
     * The activity is built after startWithScreens, so it belongs to the application that the SDK
     * context points to.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * The bridge module is bound to this activity, and calls reach it through AppHost.call.
     */
    private val bridge = AppHost.module(UABridgeModule.NAME, activity)
    /**
     * Only the first completion counts, so a later reply cannot replace an earlier one.
     */
    private val received = CompletableFuture<String>()

    /** Types the password twice (the second time as entered) and taps set; returns the screen. */
    private fun setPassword(set: SetMasterPwdFragment, pwd: String, again: String = pwd) {
        // The first entry field.
        set.binding.etPwd1.setText(pwd)
        // The confirmation field, which the test may fill with a different value to check the
        // mismatch case.
        set.binding.etPwd2.setText(again)
        // Submits both entries.
        set.binding.btSet.performClick()
    }

    /**
     * Reads the flag straight from the server's record for the logged-in user.
     */
    private fun hasMasterPasswordOnServer() =
        server.users[AuthCore.userInfo!!.uuid]!!.getAsJsonObject("security_account").get("has_set_master_password").asBoolean

    /** Sets "secret-1" through the screen, as the set job does. */
    private fun setFirstPassword() {
        // This path goes through AuthCore rather than the bridge, so received stays free for the
        // test's own bridge call.
        val done = CompletableFuture<Boolean>()
        AuthCore.setMasterPassword(object : com.zendetor.auth.data.MasterPwdServiceCallback {
            override fun success() { done.complete(true) }
            override fun failure(errMsg: com.zendetor.base.data.ErrorInfo) { done.complete(false) }
        })
        // btSetNow first shows the entry step, and only then can the password be typed.
        SignIn.screen<SetMasterPwdFragment>("setMasterPwd").let { it.binding.btSetNow.performClick(); setPassword(it, "secret-1") }
        // Each poll step moves the clock a second forward. assertTrue fails if the service
        // reported failure (false).
        assertTrue(SignIn.poll(step = { AppHost.idleFor(1000) }) { done.getNow(null) })
        assertTrue(hasMasterPasswordOnServer())
    }

    /**
     * Waits for the first bridge reply, moving the clock forward a second per step.
     */
    private fun waitForBridge(): String = SignIn.poll(step = { AppHost.idleFor(1000) }) { received.getNow(null) }

    @Test
    fun setNeedsTwoMatchingEntries() {
        SignIn.login("mia@example.com")
        AppHost.call(bridge, "setMasterPassword", emptyList()) { received.complete(it) }
        val set = SignIn.screen<SetMasterPwdFragment>("setMasterPwd")
        set.binding.btSetNow.performClick()
        // Entries that differ show the mismatch error on the same sheet.
        setPassword(set, "secret-1", "secret-2")
        assertEquals(set.getString(R.string.ac_pwd_not_match), set.binding.tvErrorMessage2.text.toString())
        // A second attempt with matching entries, on the same sheet, succeeds.
        setPassword(set, "secret-1")
        assertEquals("""{"status":1,"data":"success"}""", waitForBridge())
        assertTrue(hasMasterPasswordOnServer())
    }

    @Test
    fun inForcedModeClosingAfterAFailedSetCancelsAndClosingInTheCountdownReportsTheSet() {
        // forced mode (no "set later") is turned on after each login, so the login itself doesn't prompt
        val forced = SecurityAccountConfig(promptMasterPasswordSettingWhenLogin = SecurityAccountConfigPromptSetting.FORCE.value)
        try {
            // the session has ended on the server, so the set fails; the user closes the sheet
            SignIn.login("pia@example.com")
            ParticleNetwork.securityAccountConfig = forced
            AppHost.call(bridge, "setMasterPassword", emptyList()) { received.complete(it) }
            val failed = SignIn.screen<SetMasterPwdFragment>("setMasterPwd")
            // The token is removed after the sheet opens but before submitting, so the set request
            // fails.
            server.tokens.remove(AuthCore.userInfo!!.token)
            failed.binding.btSetNow.performClick()
            setPassword(failed, "secret-1")
            // Waits for the failure view before closing the sheet.
            SignIn.poll { failed.binding.tvPwdSetFailed.takeIf { it.visibility == View.VISIBLE } }
            // Cancelling the dialog acts as the user closing the sheet.
            failed.requireDialog().cancel()
            val cancelled = waitForBridge()
            // The reply must contain 4011. The reply itself is used as the assertion message.
            assertTrue(cancelled, cancelled.contains("4011"))

            // set, then closed with Back during the countdown
            ParticleNetwork.securityAccountConfig = SecurityAccountConfig()
            // A different address gives a fresh session that has no password set.
            SignIn.login("rex@example.com")
            ParticleNetwork.securityAccountConfig = forced
            val done = CompletableFuture<String>()
            AppHost.call(bridge, "setMasterPassword", emptyList()) { done.complete(it) }
            val set = SignIn.screen<SetMasterPwdFragment>("setMasterPwd")
            set.binding.btSetNow.performClick()
            setPassword(set, "secret-1")
            // Back is clicked while the success step is showing, before its countdown ends.
            SignIn.poll { set.binding.llSetMasterPwdStepSuccess.takeIf { it.visibility == View.VISIBLE } }
            set.binding.btBack.performClick()
            // Closing during the countdown still reports success.
            assertEquals("""{"status":1,"data":"success"}""", SignIn.poll { done.getNow(null) })
            assertTrue(hasMasterPasswordOnServer())
        } finally {
            ParticleNetwork.securityAccountConfig = SecurityAccountConfig()
        }
    }

    @Test
    fun changeAsksForTheCurrentOneThenSetsTheNewOne() {
        SignIn.login("noa@example.com")
        setFirstPassword()

        // received is still empty, because setFirstPassword did not go through the bridge.
        AppHost.call(bridge, "changeMasterPassword", emptyList()) { received.complete(it) }
        // A change starts with the restore sheet, which asks for the current password.
        val restore = SignIn.screen<RestoreMasterPwdFragment>("restoreMasterPwd")
        restore.binding.etPwd.setText("secret-1")
        restore.binding.btRestore.performClick()
        // Moves the looper 200 ms ahead so the set sheet replaces the restore sheet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val set = SignIn.screen<SetMasterPwdFragment>("setMasterPwd")
        // The set sheet opens directly at its entry step, so btSetNow is not clicked.
        assertEquals(View.VISIBLE, set.binding.llSetMasterPwdStep2.visibility)
        setPassword(set, "secret-2")
        assertEquals("""{"status":1,"data":"success"}""", waitForBridge())
    }

    @Test
    fun aNewLoginRecoversTheWalletWithTheMasterPassword() {
        val first = SignIn.login("ola@example.com") as Account
        setFirstPassword()
        // a new device: nothing stored locally
        AuthCorePersist.logout()
        assertFalse(AuthCore.isConnected())

        // startLogin is used instead of login because the connect cannot finish until the password
        // is entered on the restore sheet.
        val f = SignIn.startLogin("ola@example.com")
        val restore = SignIn.screen<RestoreMasterPwdFragment>("restoreMasterPwd")
        restore.binding.etPwd.setText("secret-1")
        restore.binding.btRestore.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // Getting the same address back shows that the original wallet was recovered.
        assertEquals(first.publicAddress, (SignIn.await(f) as Account).publicAddress)
    }
}
