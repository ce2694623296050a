package com.zendetor.auth.ui

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import auth.core.adapter.ConnectConfigEmail
import com.alvalix.common.ConnectCallback
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.google.gson.JsonParser
import com.zendetor.auth.R
import com.zendetor.auth.SignIn
import com.zendetor.auth.ui.sign.fragment.SignFragment
import com.zendetor.base.model.CodeReq
import network.particle.ua.AppHost
import network.particle.ua.MainActivity
import network.particle.ua.bridge.UABridgeModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.web3j.utils.Numeric
import java.time.Duration
import java.util.concurrent.CompletableFuture

/** The sign screen, opened when JS asks the signed-in account to sign through the bridge. */
@RunWith(RobolectricTestRunner::class)
class SignScreenTest {
    private val server = SignIn.startWithScreens()

    private var screen: org.robolectric.android.controller.ActivityController<out android.app.Activity>? = null

    @After
    fun end() {
        // a finished screen is destroyed, as the system would
        screen?.takeIf { it.get().isFinishing }?.pause()?.stop()?.destroy()
        SignIn.end()
    }

    private val received = CompletableFuture<String>()
    private val message = Numeric.toHexString("gm from the app".toByteArray())

    /** Signs in, asks for personal_sign through the bridge; returns the address and the sign screen. */
    private fun askToSign(): Pair<String, SignFragment> {
        val (sent, cb) = SignIn.result()
        SignIn.adapter.sendCode(CodeReq(email = "quinn@example.com"), cb)
        SignIn.await(sent)
        val f = CompletableFuture<Any>()
        SignIn.adapter.connect(ConnectConfigEmail("quinn@example.com", server.inbox["quinn@example.com"]!!), object : ConnectCallback {
            override fun onConnected(account: Account) { f.complete(account) }
            override fun onError(error: ConnectError) { f.complete(error) }
        })
        val address = (SignIn.await(f) as Account).publicAddress
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val json = """{"message":"$message","public_address":"$address","wallet_type":"AuthCore"}"""
        AppHost.call(AppHost.module(UABridgeModule.NAME, activity), "signMessage", listOf(json)) { received.complete(it) }
        SignIn.poll { shadowOf(AppHost.app).peekNextStartedActivity() }
        screen = AppHost.followStartedActivities().single()
        val sign = (screen!!.get() as AppCompatActivity).supportFragmentManager.findFragmentByTag("sign") as SignFragment
        // the details are ready once the confirm button shows
        SignIn.poll { sign.view?.findViewById<View>(R.id.btConfirm)?.takeIf { it.visibility == View.VISIBLE } }
        return address to sign
    }

    private fun bridgeReply(): String = SignIn.poll {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        received.getNow(null)
    }

    @Test
    fun confirmingAPersonalSignRepliesWithTheMpcSignature() {
        val (address, sign) = askToSign()
        assertEquals(sign.getString(R.string.ac_sign_title_signature_message),
            sign.requireView().findViewById<android.widget.TextView>(R.id.tvSignTitle).text.toString())
        sign.requireView().findViewById<View>(R.id.btConfirm).performClick()
        val reply = JsonParser.parseString(bridgeReply()).asJsonObject
        assertEquals(1, reply.get("status").asInt)
        assertTrue(SignIn.adapter.verify(address, reply.get("data").asString, message))
    }

    @Test
    fun closingTheSignScreenRepliesWithTheUserCancelError() {
        val (_, sign) = askToSign()
        sign.requireView().findViewById<View>(R.id.close).performClick()
        val reply = JsonParser.parseString(bridgeReply()).asJsonObject
        assertEquals(0, reply.get("status").asInt)
        assertEquals(4011, reply.getAsJsonObject("data").get("code").asInt)
    }
}
