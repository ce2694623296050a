package network.particle.ua

import android.content.Intent
import android.net.Uri
import android.os.Looper
import network.particle.ua.model.MessageEvent
import org.greenrobot.eventbus.EventBus
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The README's start command (not part of the test run): runs the app in Robolectric, the Android
 * host, as the launcher would. -Dlink=URL cold-starts MainActivity with that link; -Dlink2=URL then
 * delivers a second link as a new intent. Prints what the activity did.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
  private fun say(what: String) = println("[start] $what")

  private fun event() = EventBus.getDefault().getStickyEvent(MessageEvent::class.java)?.let {
    "MessageEvent(${it.eventName}, ${it.eventData}) posted for JS"
  } ?: "no MessageEvent posted"

  private fun linkIntent(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link))

  @Test
  fun start() {
    val app = RuntimeEnvironment.getApplication()
    say("application ${app.javaClass.superclass.name} created")
    val link = System.getProperty("link").orEmpty()
    val launch = if (link.isEmpty()) Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER) else linkIntent(link)
    launch.setClass(app, MainActivity::class.java)
    say("launch ${launch.action} ${launch.data ?: ""}")
    val controller = Robolectric.buildActivity(MainActivity::class.java, launch).create().start().resume()
    val activity = controller.get()
    say("MainActivity ${activity.lifecycle.currentState}, intent data now '${activity.intent.data ?: ""}'")
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    say("after 2 s: ${event()}")
    System.getProperty("link2").orEmpty().takeIf { it.isNotEmpty() }?.let {
      EventBus.getDefault().removeAllStickyEvents()
      say("new intent VIEW $it")
      controller.newIntent(linkIntent(it))
      shadowOf(Looper.getMainLooper()).idle()
      say(event())
    }
    say("React context: ${(app as MainApplication).reactNativeHost.reactInstanceManager.currentReactContext ?: "none (no JS runs on this host; the event stops where React Native would hand it to JS)"}")
    controller.pause().stop().destroy()
    say("MainActivity ${activity.lifecycle.currentState}")
  }
}
