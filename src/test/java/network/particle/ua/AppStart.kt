package network.particle.ua

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import auth.core.adapter.AuthCoreAdapter
import auth.core.adapter.ConnectConfigEmail
import com.alvalix.common.ConnectCallback
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.zendetor.auth.AuthCore
import com.zendetor.auth.standin.SignInServer
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.model.CodeReq
import com.zendetor.base.model.Result1Callback
import com.zendetor.connect.ParticleConnect
import com.zendetor.connectkit.ui.login.dialog.CkConfirmVerificationCodeFragment
import com.zendetor.connectkit.ui.login.view.CkEmailLoginFragment
import android.widget.EditText
import com.zendetor.connectkit.R as CkR
import network.particle.ua.AppHost.screen
import network.particle.ua.model.MessageEvent
import org.greenrobot.eventbus.EventBus
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.concurrent.CompletableFuture

/**
 * The README's start command (not part of the test run): runs the app in Robolectric, the Android
 * host, with the stand-in servers on this machine (TestMainApplication starts them). Options (system properties, all optional):
 * link / link2 (cold-start link, then a new-intent link), call + arg1..argN (a bridge method JS
 * would call, e.g. UABridgeModule.share), redirect (a URL the browser sends back to the app's
 * waiting activity) or back=true (the user returns without one), widget (launcher actions:
 * add, refresh, click:N, search, more, remove), login (an email: sign in with a code, as the user
 * would on the code screen; with call=UABridgeModule.connect, on the login sheet that it opens).
 * Prints what the app did.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
  private fun say(what: String) = println("[start] $what")

  private fun event() = EventBus.getDefault().getStickyEvent(MessageEvent::class.java)?.let {
    "MessageEvent(${it.eventName}, ${it.eventData}) posted for JS"
  } ?: "no MessageEvent posted"

  private fun prop(name: String) = System.getProperty(name).orEmpty()
  private fun call() = prop("call")
  private var replied = false

  private fun followActivities() = AppHost.followStartedActivities { say("other program gets: $it") }.onEach {
    say("started ${it.get().javaClass.simpleName}")
  }

  @Test
  fun start() {
    val signIn = TestMainApplication.signIn
    say("sign-in stand-in at ${signIn.url}")
    val app = AppHost.app
    say("application ${app.javaClass.superclass.name} created; SDK chain ${ParticleNetwork.getChainInfo().name} (${ParticleNetwork.getChainId()})")
    val link = prop("link")
    val launch = if (link.isEmpty()) Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER) else Intent(Intent.ACTION_VIEW, Uri.parse(link))
    launch.setClass(app, MainActivity::class.java)
    say("launch ${launch.action} ${launch.data ?: ""}")
    val controller = Robolectric.buildActivity(MainActivity::class.java, launch).create().start().resume()
    val activity = controller.get()
    say("MainActivity ${activity.lifecycle.currentState}, intent data now '${activity.intent.data ?: ""}'")
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    say("after 2 s: ${event()}")
    prop("link2").takeIf { it.isNotEmpty() }?.let {
      EventBus.getDefault().removeAllStickyEvents()
      say("new intent VIEW $it")
      controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
      AppHost.idle()
      say(event())
    }
    call().takeIf { it.isNotEmpty() }?.let { call ->
      val (moduleName, method) = call.split('.', limit = 2)
      val args = generateSequence(1) { it + 1 }.map { prop("arg$it") }.takeWhile { it.isNotEmpty() }.toList()
      say("JS calls $call(${args.joinToString()})")
      AppHost.call(AppHost.module(moduleName, activity), method, args) { say("JS receives: $it"); replied = true }
      val started = followActivities()
      val waiting = started.lastOrNull()
      if (method == "connect" && prop("login").isNotEmpty()) sheetLogin(waiting!!, prop("login"), signIn)
      prop("redirect").takeIf { it.isNotEmpty() && waiting != null }?.let {
        say("browser redirects to $it")
        waiting!!.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
        AppHost.idle()
      }
      if (prop("back") == "true" && waiting != null) {
        say("user comes back without a result")
        waiting.pause().stop().restart().start().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
      }
      shadowOf(activity).nextStartedActivity?.let { say("activity started: $it") }
    }
    prop("login").takeIf { it.isNotEmpty() && !call().endsWith(".connect") }?.let { login(it, signIn) }
    prop("widget").split(',').filter { it.isNotEmpty() }.fold(0) { id, action -> widget(action, id, controller) }
    say("React context: ${app.reactNativeHost.reactInstanceManager.currentReactContext ?: "none (no JS runs on this host; the event stops where React Native would hand it to JS)"}")
    controller.pause().stop().destroy()
    say("MainActivity ${activity.lifecycle.currentState}")
  }

  /**
   * Plays the user on the code screen: asks the app's AuthCoreAdapter to send a code to [email],
   * reads it from the sign-in stand-in's inbox and signs in with it.
   */
  private fun login(email: String, server: SignInServer) {
    val adapter = ParticleConnect.getAdapters().first { it is AuthCoreAdapter } as AuthCoreAdapter
    val done = CompletableFuture<String>()
    adapter.sendCode(CodeReq(email = email), object : Result1Callback {
      override fun success() {
        say("code sent to $email: ${server.inbox[email]}")
        adapter.connect(ConnectConfigEmail(email, server.inbox[email]!!), object : ConnectCallback {
          override fun onConnected(account: Account) = done.complete("connected ${account.publicAddress}").let {}
          override fun onError(error: ConnectError) = done.complete("error $error").let {}
        })
      }
      override fun failure(error: ErrorInfo) = done.complete("code not sent: $error").let {}
    })
    while (!done.isDone) { AppHost.idle(); Thread.sleep(10) }
    say("login ${done.get()}; user ${adapter.userInfo?.uuid}, EVM ${AuthCore.evm.getAddress()}")
  }

  /** Plays the user on the login sheet: types [email], continues, types the code from the inbox. */
  private fun sheetLogin(sheet: ActivityController<out android.app.Activity>, email: String, server: SignInServer) {
    // no time limit: the start command waits as long as the sheet takes
    fun <T : Any> waitFor(get: () -> T?): T = AppHost.waitFor("the login sheet", Long.MAX_VALUE, { AppHost.idleFor(50) }, get)
    sheet.screen<CkEmailLoginFragment>(Long.MAX_VALUE).requireView().let {
      it.findViewById<EditText>(CkR.id.etEmail).setText(email)
      AppHost.tap(it.findViewById(CkR.id.mcvEmailContinue))
    }
    val code = sheet.screen<CkConfirmVerificationCodeFragment>(Long.MAX_VALUE).requireView()
    say("sheet: typed $email, continue; code sent: ${server.inbox[email]}")
    code.findViewById<EditText>(CkR.id.etCode).setText(server.inbox[email])
    waitFor { sheet.get().takeIf { it.isFinishing } }
    say("sheet: code typed; sheet closed; user ${AuthCore.userInfo?.uuid}")
    waitFor { replied.takeIf { it } }
  }

  private fun widget(action: String, widgetId: Int, main: ActivityController<MainActivity>): Int {
    val app = AppHost.app
    val views = { id: Int -> shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id) }
    val id = if (action == "add") AppHost.addWidget() else widgetId
    when {
      action == "add" -> say("launcher adds widget $id: ${AppHost.texts(views(id))}; radar fetch ${AppHost.awaitWidgetFetch()}")
      action == "refresh" -> {
        AppHost.refreshWidget(id)
        say("refresh tapped; radar fetch ${AppHost.awaitWidgetFetch()}; widget shows ${AppHost.texts(views(id))}")
      }
      action.startsWith("click:") -> {
        val row = action.substringAfter(':').toInt()
        val link = AppHost.tapRow(row)
        say("row $row tapped: starts $link")
        EventBus.getDefault().removeAllStickyEvents()
        main.newIntent(link) // singleTask: the running MainActivity receives it
        say(event())
      }
      action == "search" || action == "more" -> {
        val view = views(id).findViewById<android.view.View>(if (action == "search") R.id.mcvSearch else R.id.tvMore)
        view.performClick()
        say("$action tapped: starts ${shadowOf(app).nextStartedActivity}")
      }
      action == "remove" -> {
        AppHost.disableWidgets()
        say("last widget removed")
      }
    }
    say("widget rows: ${AppHost.widgetRows(id)}")
    return id
  }
}
