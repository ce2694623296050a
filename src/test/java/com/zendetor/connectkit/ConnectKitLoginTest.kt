/*
 * Exercises the connect sheet that the bridge's connect call starts. Each test opens the sheet as
 * a new activity, finds its current fragment with screen, types and taps as a user would, then
 * advances the main looper's clock until JS's reply lands in received. The SignIn server answers
 * logins and puts the codes it sends into its inbox, and AuthCore and the adapters show the
 * outcome. Email, phone, passkey, social and wallet logins are covered, along with cancel,
 * rotation and resend timing.
 */
package com.zendetor.connectkit

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import android.content.pm.PackageInfo
import android.content.res.Configuration
import androidx.fragment.app.FragmentActivity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View.MeasureSpec
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.blankj.utilcode.util.Utils
import com.zendetor.auth.AuthCore
import com.zendetor.auth.SignIn
import com.wallet.connect.AppWallets
import com.zendetor.connectkit.ui.login.view.CkSocialLoginFragment
import com.zendetor.auth.ui.account.CloudflareActivity
import com.zendetor.base.data.ErrorInfo
import com.zendetor.connectkit.ui.login.ConnectKitLoginFragment
import com.zendetor.connectkit.ui.login.dialog.CkLoginStatusFragment
import com.zendetor.connectkit.ui.login.dialog.CkWalletConnectListFragment
import com.zendetor.connectkit.ui.login.dialog.WalletConnectTabFragment
import com.zendetor.connectkit.ui.login.adapter.CountryCodeAdapter
import com.zendetor.connectkit.ui.login.view.CkEmailPhoneLoginFragment
import com.zendetor.connectkit.ui.login.view.CkPhoneLoginFragment
import com.zendetor.connectkit.ui.login.view.CkWalletConnectFragment
import com.zendetor.connectkit.ui.login.dialog.CkConfirmVerificationCodeFragment
import com.zendetor.connectkit.ui.login.view.CkEmailLoginFragment
import com.zendetor.connectkit.ui.login.view.CkPasskeyLoginFragment
import com.zendetor.connectkit.ui.login.dialog.CkSetupPasskeyTipsFragment
import network.particle.ua.AppHost
import network.particle.ua.AppHost.screen
import network.particle.ua.MainActivity
import network.particle.ua.bridge.UABridgeModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The login sheet as JS opens it through the bridge's connect, acted on as a user would: typing in
 * its fields and tapping its buttons.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectKitLoginTest {
    /**
     * One server per test instance; its inbox maps an email or phone number to the code sent to
     * it.
     */
    private val server = SignIn.start()
    /**
     * A resumed MainActivity hosts the bridge module; the sheet is a separate activity started
     * from it.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val bridge = AppHost.module(UABridgeModule.NAME, activity)
    /**
     * Every reply to the bridge's connect, in arrival order; tests expect exactly one, or a second
     * one after a new sheet.
     */
    private val received = mutableListOf<String>()

    private fun openSheet(): ActivityController<out Activity> {
        // connect takes no arguments and answers through the callback; single fails unless connect
        // started exactly one activity.
        AppHost.call(bridge, "connect", listOf()) { received += it }
        return AppHost.followStartedActivities().single()
    }

    /** Lets the main looper run 50 ms of clock time a round until [get] gives something, at most 20 s. */
    private fun <T : Any> waitFor(get: () -> T?): T = AppHost.waitFor("a value", 20_000, { AppHost.idleFor(50) }, get)

    /**
     * setText runs the field's text watchers as typing would, without a keyboard.
     */
    private fun Fragment.type(id: Int, text: String) = requireView().findViewById<EditText>(id).setText(text)
    /** A tap, a second after whatever came before (the sheet ignores taps in quick succession). */
    private fun Fragment.tap(id: Int) = AppHost.tap(requireView().findViewById(id))
    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    /** Row [position] of the list, laid out as the screen would if it is not yet. */
    private fun Fragment.row(position: Int): View = row(requireView().findViewById(R.id.recyclerView), position)

    /**
     * Scrolling binds the holder if the list is already laid out. If not, an exact 1080 px width
     * and an unbounded height let the list lay out its rows, so the position gets a holder.
     */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        list.findViewHolderForAdapterPosition(position)?.let { return it.itemView }
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Both a successful connect and a cancel reply with a JSON object whose data is itself an
     * object.
     */
    private fun data(reply: String) = JsonParser.parseString(reply).asJsonObject["data"].asJsonObject

    @Test
    fun emailCodeFromTheSignInServerConnects() {
        val sheet = openSheet()
        val email = sheet.screen<CkEmailLoginFragment>()
        email.type(R.id.etEmail, "ada@example.com")
        email.tap(R.id.mcvEmailContinue)
        // Continuing moves the sheet to the code screen; filling in the code from the inbox is
        // enough to submit it.
        val code = sheet.screen<CkConfirmVerificationCodeFragment>()
        code.type(R.id.etCode, server.inbox["ada@example.com"]!!)
        // ConnectKitCallback.onConnected → onConnectedSmartAccount → JS
        waitFor { received.firstOrNull() }
        // A connected adapter, a finishing sheet and exactly one reply show that the login reached
        // JS once.
        assertTrue(SignIn.adapter.isConnected())
        assertTrue(sheet.get().isFinishing)
        assertEquals(1, received.size)
    }

    @Test
    fun anInvalidEmailShowsTheErrorAndSendsNoCode() {
        val email = openSheet().screen<CkEmailLoginFragment>()
        email.type(R.id.etEmail, "ada@example")
        email.tap(R.id.mcvEmailContinue)
        assertEquals("Please enter a valid email address", email.text(R.id.tvErrorMsgEmail))
        assertEquals(View.VISIBLE, email.requireView().findViewById<View>(R.id.rlError).visibility)
        // No inbox entry shows that the server was never asked to send a code.
        assertNull(server.inbox["ada@example"])
    }

    @Test
    fun resendIsOfferedAfterTheCountdownAndSendsANewCode() {
        val sheet = openSheet()
        val email = sheet.screen<CkEmailLoginFragment>()
        email.type(R.id.etEmail, "bob@example.com")
        email.tap(R.id.mcvEmailContinue)
        val code = sheet.screen<CkConfirmVerificationCodeFragment>()
        val resend = code.requireView().findViewById<TextView>(R.id.tvReSendCode)
        // Disabled right after a code is sent and enabled when the countdown ends; waitFor
        // advances the clock 50 ms a round until then.
        assertEquals(false, resend.isEnabled)
        waitFor { resend.takeIf { it.isEnabled } }
        assertEquals("Resend code", resend.text.toString())
        val first = server.inbox["bob@example.com"]
        // Removing the first code lets the next wait see only a newly sent one.
        server.inbox.remove("bob@example.com")
        resend.performClick()
        waitFor { server.inbox["bob@example.com"] }
        // After the resend the button disables again and shows a countdown ending in " s".
        waitFor { resend.takeIf { !it.isEnabled } }
        assertTrue(first != null && resend.text.endsWith(" s"))
    }

    @Test
    fun turningTheScreenKeepsOneSheetThatStillConnects() {
        val sheet = openSheet()
        sheet.screen<CkEmailLoginFragment>()
        // Rotating to landscape recreates the activity; afterwards there must be exactly one login
        // sheet and no reply sent to JS.
        sheet.configurationChange(Configuration(sheet.get().resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        AppHost.idle()
        assertEquals(listOf<String>(), received)
        assertEquals(1, (sheet.get() as FragmentActivity).supportFragmentManager.fragments.count { it is ConnectKitLoginFragment })
        // Looked up again, because the rotation recreated the activity and its fragments.
        val email = sheet.screen<CkEmailLoginFragment>()
        email.type(R.id.etEmail, "cy@example.com")
        email.tap(R.id.mcvEmailContinue)
        sheet.screen<CkConfirmVerificationCodeFragment>().type(R.id.etCode, server.inbox["cy@example.com"]!!)
        waitFor { received.firstOrNull() }
        assertTrue(SignIn.adapter.isConnected())
    }

    @Test
    fun closingTheSheetReportsTheUserCancel() {
        val sheet = openSheet()
        // Cancelling the dialog reports userCancelError's code in data and finishes the sheet.
        sheet.screen<ConnectKitLoginFragment>().dialog!!.cancel()
        waitFor { received.firstOrNull() }
        assertEquals(ErrorInfo.userCancelError.code, data(received.single())["code"].asInt)
        assertTrue(sheet.get().isFinishing)
    }

    @Test
    fun aWalletNotInstalledOpensItsStorePage() {
        val sheet = openSheet()
        // Row 0's wallet is not installed, so the tap opens its market details URI.
        sheet.screen<CkWalletConnectFragment>().row(0).performClick()
        val store = shadowOf(sheet.get()).nextStartedActivity
        assertEquals("market://details?id=io.metamask", store.data.toString())
    }

    @Test
    fun anInstalledWalletShowsTheLoginStatusAndStartsItsConnect() {
        // Registering just the package name makes the wallet count as installed, so the tap starts
        // its connect instead of the store page.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "io.metamask" })
        val sheet = openSheet()
        sheet.screen<CkWalletConnectFragment>().row(0).performClick()
        val status = sheet.screen<CkLoginStatusFragment>()
        assertEquals("Requesting connection", status.text(R.id.tvTitle))
        // waitFor keeps the clock moving until the pairing link has been started.
        val link = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals("io.metamask", link.`package`)
        // The link wraps the pairing URI in the wallet's own scheme.
        assertTrue(link.data.toString().startsWith("metamask://wc?uri="))
    }

    @Test
    fun theWalletConnectTabShowsAQrCodeOfThePairingUri() {
        val sheet = openSheet()
        // mcvOpt opens the full wallet list, where row 3 leads to the tab that draws the QR code.
        sheet.screen<CkWalletConnectFragment>().tap(R.id.mcvOpt)
        sheet.screen<CkWalletConnectListFragment>().row(3).performClick()
        val tab = sheet.screen<WalletConnectTabFragment>()
        // Waits until the image holds a bitmap; before the pairing URI exists the drawable is
        // missing or of another kind.
        val qr = waitFor { (tab.requireView().findViewById<ImageView>(R.id.ivQr).drawable as? BitmapDrawable)?.bitmap }
        // getPixels copies ARGB ints row by row, the layout RGBLuminanceSource reads.
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        // the app draws a pure, upright code; without this hint the finder misses about one code in twenty
        val text = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels))), mapOf(DecodeHintType.PURE_BARCODE to true)).text
        // A pairing URI starts with "wc:" and names version 2 with the irn relay protocol.
        assertTrue(text, text.startsWith("wc:") && text.contains("@2?relay-protocol=irn"))
    }

    @Test
    fun phoneWithACountryFromTheListPassesTheSecurityCheckAndItsCodeConnects() {
        val sheet = openSheet()
        // tvUseLoginType switches the combined email and phone screen to the phone form.
        sheet.screen<CkEmailPhoneLoginFragment>().tap(R.id.tvUseLoginType)
        val phone = sheet.screen<CkPhoneLoginFragment>()
        phone.tap(R.id.llCountryChoice)
        val popup = waitFor { phone.popupWindow?.takeIf { it.isShowing } }
        val list = popup.contentView.findViewById<RecyclerView>(R.id.recyclerView)
        // The row is found by the country code GB in the adapter's data, so the test does not
        // depend on the list's order.
        val uk = (list.adapter as CountryCodeAdapter).data.indexOfFirst { it.code == "GB" }
        row(list, uk).performClick()
        // Choosing GB sets +44, which prefixes the number the server keys its inbox by:
        // +447700900123.
        assertEquals("+44", phone.text(R.id.tvCountryCode))
        phone.type(R.id.etPhone, "7700900123")
        phone.tap(R.id.mcvPhoneContinue)
        // the security page runs Turnstile, then navigates to a URL with its token
        SignIn.passSecurityCheck(AppHost.followStartedActivities().single().get() as CloudflareActivity)
        val code = sheet.screen<CkConfirmVerificationCodeFragment>()
        // The code is sent only after the security check, so the inbox is polled for it.
        code.type(R.id.etCode, waitFor { server.inbox["+447700900123"] })
        waitFor { received.firstOrNull() }
        // The account's phone number is stored with its country code.
        assertEquals("+447700900123", AuthCore.userInfo!!.phone)
        assertEquals("AuthCore", data(received.single())["wallet"].asString)
    }

    /** Create on the sheet (after its one-time tips), then on a new sheet "I've got an account". */
    @Test
    fun aPasskeyCreatedOnTheSheetConnectsAndLogsInAgain() {
        val sheet = openSheet()
        // Both screens use the same button id; the second tap, on the tips screen, creates the
        // passkey.
        sheet.screen<CkPasskeyLoginFragment>().tap(R.id.mcvContinueOrCreate)
        sheet.screen<CkSetupPasskeyTipsFragment>().tap(R.id.mcvContinueOrCreate)
        val created = data(waitFor { received.firstOrNull() })
        assertEquals("Passkey", created["wallet"].asString)
        // the EOA JS gets is the passkey's own smart account; uaAddress is its Universal Account
        assertTrue(AppWallets.adapter("Passkey").connected(created["eoaAddress"].asString))
        assertTrue(sheet.get().isFinishing)
        // A second sheet logs in with the existing passkey, and its reply must equal the first one
        // field for field.
        val again = openSheet()
        again.screen<CkPasskeyLoginFragment>().tap(R.id.mcvIveGotAccount)
        assertEquals(created, data(waitFor { received.getOrNull(1) }))
    }

    /** The browser is another program: the test plays it, as SocialLoginTest does. */
    @Test
    fun aSocialProviderOpensTheBrowserAndItsRedirectConnects() {
        // Started for this test alone; finally ends it even when an assertion fails.
        SignIn.startWithScreens()
        try {
            val sheet = openSheet()
            // Runs the main looper for a second of clock before row 0 is tapped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            sheet.screen<CkSocialLoginFragment>().row(0).performClick()
            assertEquals("Logging in", sheet.screen<CkLoginStatusFragment>().text(R.id.tvTitle))
            val web = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            // The started intent's path is the authorize endpoint for the first row's provider;
            // passSocialLogin answers it as the browser would.
            assertEquals("/oauth/google/authorize", SignIn.passSocialLogin(web).data!!.path)
            waitFor { received.firstOrNull() }
            // The id the server gives the social user lands in AuthCore's user info.
            assertEquals("user-1", AuthCore.userInfo!!.googleId)
            assertTrue(SignIn.adapter.isConnected())
        } finally {
            SignIn.end()
        }
    }
}
