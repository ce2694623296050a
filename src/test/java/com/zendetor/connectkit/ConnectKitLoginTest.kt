package com.zendetor.connectkit

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.zendetor.auth.SignIn
import com.zendetor.connectkit.ui.login.dialog.CkConfirmVerificationCodeFragment
import com.zendetor.connectkit.ui.login.view.CkEmailLoginFragment
import network.particle.ua.AppHost
import network.particle.ua.MainActivity
import network.particle.ua.bridge.UABridgeModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The login sheet as JS opens it through the bridge's connect, acted on as a user would: typing in
 * its fields and tapping its buttons.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectKitLoginTest {
    private val server = SignIn.start()
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val bridge = AppHost.module(UABridgeModule.NAME, activity)
    private val received = mutableListOf<String>()

    private fun openSheet(): ActivityController<out Activity> {
        AppHost.call(bridge, "connect", listOf()) { received += it }
        return AppHost.followStartedActivities().single()
    }

    /** Lets the main looper run [ms] of clock time, then returns what [get] gives, if anything. */
    private fun <T : Any> waitFor(ms: Long = 20_000, get: () -> T?): T {
        val end = System.currentTimeMillis() + ms
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            get()?.let { return it }
            check(System.currentTimeMillis() < end) { "nothing within $ms ms" }
            Thread.sleep(5)
        }
    }

    private fun <T : Fragment> FragmentManager.find(type: Class<T>): T? =
        fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else it.childFragmentManager.find(type) }

    /** The fragment of type [T] the sheet shows, once its view is there. */
    private inline fun <reified T : Fragment> ActivityController<out Activity>.screen(): T =
        waitFor { (get() as FragmentActivity).supportFragmentManager.find(T::class.java)?.takeIf { it.view != null } }

    private fun Fragment.type(id: Int, text: String) = requireView().findViewById<EditText>(id).setText(text)
    private fun Fragment.tap(id: Int) = requireView().findViewById<View>(id).performClick()
    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun emailCodeFromTheSignInServerConnects() {
        val sheet = openSheet()
        val email = sheet.screen<CkEmailLoginFragment>()
        email.type(R.id.etEmail, "ada@example.com")
        email.tap(R.id.mcvEmailContinue)
        val code = sheet.screen<CkConfirmVerificationCodeFragment>()
        code.type(R.id.etCode, server.inbox["ada@example.com"]!!)
        // JS's reply comes from ConnectKitCallback.onConnected through onConnectedSmartAccount
        waitFor { received.firstOrNull() }
        assertTrue(SignIn.adapter.isConnected())
        assertTrue(sheet.get().isFinishing)
        assertEquals(1, received.size)
    }
}
