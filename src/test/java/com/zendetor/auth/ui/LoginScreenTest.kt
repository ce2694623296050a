/*
 * Drives the login screen that appears when the adapter connects with no config. openLogin starts
 * that connect, keeps its future in connected, and returns the fragment tagged "login". Each test
 * then types and taps as a user would. Sending a code and showing the code step happen in later
 * looper tasks, so the tests poll, running the looper, until the server's inbox holds a code and
 * step 2 is visible. Typing the code is then enough for connected to complete.
 */
package com.zendetor.auth.ui

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alvalix.common.model.Account
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zendetor.auth.AuthCore
import com.zendetor.auth.R
import com.zendetor.auth.SignIn
import com.zendetor.auth.ui.account.CloudflareActivity
import com.zendetor.auth.ui.login.AuthCoreLoginFragment
import com.zendetor.base.data.CountryInfo
import com.zendetor.base.model.SupportLoginType
import network.particle.ua.AppHost
import network.particle.ua.AppHost.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CompletableFuture

/** The login screen, opened by the app's AuthCoreAdapter connecting with no config. */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    private val server = SignIn.startWithScreens()

    @After
    fun end() = SignIn.end()
    /**
     * openLogin sets this, so every test must call openLogin before awaiting it.
     */
    private lateinit var connected: CompletableFuture<Any>

    private fun openLogin(): AuthCoreLoginFragment {
        connected = SignIn.connect(null)
        // Waits for the activity the adapter starts, creates it, and returns the fragment with
        // this tag.
        return SignIn.screen("login")
    }

    /** Taps row [position] of a list as the user would. */
    private fun tapRow(list: RecyclerView, position: Int) {
        // The item type is not known here, so the cast lets the click listener receive the
        // adapter.
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as BaseQuickAdapter<Any, *>
        // Calls the list's item-click listener directly instead of simulating a touch. It fails if
        // no listener is set.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list, position)
        // Runs the due main-looper tasks so the effects of the click are applied.
        AppHost.idle()
    }

    @Test
    fun theEmailCodeTypedIntoTheBoxesConnects() {
        val login = openLogin()
        login.binding.etPhoneOrEmail.setText("lin@example.com")
        tap(login.binding.mcvSend)
        // The code is sent asynchronously, so the test polls until the server has recorded one for
        // this address.
        val code = SignIn.poll { server.inbox["lin@example.com"] }
        // Waits until the code step is visible before typing into it.
        SignIn.poll { login.binding.llStep2.takeIf { it.visibility == View.VISIBLE } }
        // No submit button is tapped. Entering the code text is what finishes the connect.
        login.binding.etCode.setText(code)
        val account = SignIn.await(connected) as Account
        assertEquals(AuthCore.evm.getAddress(), account.publicAddress)
        assertEquals("lin@example.com", AuthCore.userInfo!!.email)
    }

    @Test
    fun anInvalidEmailShowsTheFormatError() {
        val login = openLogin()
        login.binding.etPhoneOrEmail.setText("lin.example.com")
        tap(login.binding.mcvSend)
        // The format error appears right after the tap.
        assertEquals(login.getString(R.string.ac_email_format_error), login.binding.tvErrorMsg1.text.toString())
        // No code was sent to the invalid address.
        assertTrue(!server.inbox.containsKey("lin.example.com"))
    }

    @Test
    fun aPhoneFromTheCountryPickerGetsItsCodeAfterTheCloudflareCheck() {
        val login = openLogin()
        // the other login types: switch to phone
        val types = login.binding.recyclerView
        // The PHONE row is found by its item, not by a fixed position.
        tapRow(types, (0 until types.adapter!!.itemCount).first {
            (types.adapter as BaseQuickAdapter<*, *>).getItem(it) == SupportLoginType.PHONE
        })
        // the country picker pops up under the field
        tap(login.binding.llCountryChoice)
        // Moves the looper 200 ms ahead so the country popup is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val countries = popup.contentView.findViewById<RecyclerView>(R.id.recyclerView)
        val countryList = (countries.adapter as BaseQuickAdapter<*, *>).data
        // Selects the country whose code is "gb", ignoring case.
        tapRow(countries, countryList.indexOfFirst { (it as CountryInfo).code.equals("gb", true) })
        assertEquals("+44", login.binding.tvCountryCode.text.toString())

        login.binding.etPhoneOrEmail.setText("7700900123")
        tap(login.binding.mcvSend)
        // the Cloudflare page runs Turnstile and then navigates to a URL with its token
        val page = AppHost.followStartedActivities().single().get() as CloudflareActivity
        assertTrue(shadowOf(page.binding.webView).lastLoadedUrl.startsWith("https://auth.particle.network"))
        // true means the app's WebViewClient took the navigation to the token URL.
        assertTrue(SignIn.passSecurityCheck(page))
        // The inbox key is the full international number: "+44" followed by the digits typed.
        val code = SignIn.poll { server.inbox["+447700900123"] }
        SignIn.poll { login.binding.llStep2.takeIf { it.visibility == View.VISIBLE } }
        login.binding.etCode.setText(code)
        assertTrue(SignIn.await(connected) is Account)
        assertEquals("+447700900123", AuthCore.userInfo!!.phone)
    }
}
