package network.particle.ua

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.zendetor.auth.AuthCore
import com.zendetor.auth.R as AR
import com.zendetor.auth.SignIn
import com.zendetor.auth.ui.sign.fragment.SignFragment
import com.zendetor.connectkit.R
import com.zendetor.connectkit.ui.login.dialog.CkConfirmVerificationCodeFragment
import com.zendetor.connectkit.ui.login.dialog.CkSetupPasskeyTipsFragment
import com.zendetor.connectkit.ui.login.dialog.CkWalletConnectListFragment
import com.zendetor.connectkit.ui.login.view.CkEmailLoginFragment
import com.zendetor.connectkit.ui.login.view.CkPasskeyLoginFragment
import com.zendetor.connectkit.ui.login.view.CkPhoneLoginFragment
import com.zendetor.connectkit.ui.login.view.CkWalletConnectFragment
import network.particle.ua.AppHost.screen
import network.particle.ua.bridge.UABridgeModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The screens a user reaches from the start on a phone of 360 x 740 dp, drawn with native graphics:
 * each control is touched where it lies on the screen, so one that is 0 px, off the screen or
 * covered by another view fails the walk.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest {
  /** Scrolls [view] into sight where a scrolling parent holds it, then fails unless it is shown with a size and lies wholly on the screen. */
  private fun onScreen(view: View): View {
    view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
    AppHost.idle()
    val at = IntArray(2).also { view.getLocationOnScreen(it) }
    val screen = view.resources.displayMetrics
    val where = "${if (view.id > 0) view.resources.getResourceEntryName(view.id) else view.javaClass.simpleName} ${view.width}x${view.height} at ${at[0]},${at[1]}"
    assertTrue("$where is not shown", view.isShown && view.width > 0 && view.height > 0)
    assertTrue("$where is off the screen", at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= screen.widthPixels && at[1] + view.height <= screen.heightPixels)
    return view
  }

  /** Touches the middle of [view] through its window, as a finger would: a view lying over it takes the touch instead. */
  private fun touch(view: View) {
    onScreen(view)
    AppHost.idleFor(1000)
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
      MotionEvent.obtain(time, time, action, x, y, 0).also { view.rootView.dispatchTouchEvent(it) }.recycle()
    }
    AppHost.idle()
  }

  private fun androidx.fragment.app.Fragment.find(id: Int): View = requireView().findViewById(id)

  @After
  fun end() = SignIn.end()

  @Test
  fun theScreensFromTheStartAreOnTheScreenAndTakeTouches() {
    val server = SignIn.startWithScreens()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val bridge = AppHost.module(UABridgeModule.NAME, activity)
    val received = mutableListOf<String>()
    AppHost.call(bridge, "connect", listOf()) { received += it }
    val sheet = AppHost.followStartedActivities().single()

    // phone: the country list from its field, a country from the list, then back to email
    touch(sheet.screen<CkEmailLoginFragment>().parentFragment!!.find(R.id.tvUseLoginType))
    val phone = sheet.screen<CkPhoneLoginFragment>()
    listOf(R.id.etPhone, R.id.mcvPhoneContinue).forEach { onScreen(phone.find(it)) }
    touch(phone.find(R.id.llCountryChoice))
    touch(AppHost.waitFor("the country list", 5_000, { AppHost.idleFor(50) }) {
      phone.popupWindow?.takeIf { it.isShowing }?.contentView?.findViewById<RecyclerView>(R.id.recyclerView)?.getChildAt(1)
    })
    assertEquals("+355", (phone.find(R.id.tvCountryCode) as TextView).text.toString())
    touch(phone.parentFragment!!.find(R.id.tvUseLoginType))

    // all wallets, and back; the passkey's tips, and back
    touch(sheet.screen<CkWalletConnectFragment>().find(R.id.mcvOpt))
    val wallets = sheet.screen<CkWalletConnectListFragment>()
    onScreen(wallets.find(R.id.recyclerView))
    touch(wallets.find(R.id.ivBack))
    onScreen(sheet.screen<CkPasskeyLoginFragment>().find(R.id.mcvIveGotAccount))
    touch(sheet.screen<CkPasskeyLoginFragment>().find(R.id.mcvContinueOrCreate))
    sheet.screen<CkSetupPasskeyTipsFragment>().let { onScreen(it.find(R.id.mcvContinueOrCreate)); it.dialog!!.cancel() }

    // email and its code screen: the code connects
    val email = sheet.screen<CkEmailLoginFragment>()
    (onScreen(email.find(R.id.etEmail)) as EditText).setText("walk@example.com")
    touch(email.find(R.id.mcvEmailContinue))
    val code = sheet.screen<CkConfirmVerificationCodeFragment>()
    listOf(R.id.tvMessage, R.id.tvReSendCode, R.id.ivBack).forEach { onScreen(code.find(it)) }
    (onScreen(code.find(R.id.etCode)) as EditText).setText(server.inbox["walk@example.com"])
    AppHost.waitFor("the connection", 20_000, { AppHost.idleFor(50) }) { received.firstOrNull() }

    // JS asks to sign: the sign sheet, its details, and confirm
    val json = """{"message":"0x676d","public_address":"${AuthCore.evm.getAddress()}","wallet_type":"AuthCore"}"""
    AppHost.call(bridge, "signMessage", listOf(json)) { received += it }
    val sign = SignIn.screen<SignFragment>("sign")
    val content = AppHost.waitFor("the message", 20_000, { AppHost.idleFor(50) }) {
      sign.find(AR.id.signSendContentView).takeIf { sign.find(AR.id.btConfirm).isShown }
    }
    touch(content.findViewById(AR.id.tvSignContentDetail))
    val details = AppHost.waitFor("the details", 5_000) { (sign.childFragmentManager.findFragmentByTag("signDetails") as DialogFragment?)?.takeIf { it.view != null } }
    onScreen(details.requireView())
    details.dismiss()
    touch(sign.find(AR.id.btConfirm))
    val signed = AppHost.waitFor("the signature", 20_000, { AppHost.idleFor(50) }) { received.getOrNull(1) }
    assertTrue(signed, signed.contains("\"status\":1"))
  }
}
