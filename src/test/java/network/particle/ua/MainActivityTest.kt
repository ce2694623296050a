/*
 * Checks how MainActivity turns a widget deep link into a sticky appLinkUrl MessageEvent on the
 * default EventBus, both when the link arrives as a new intent and when it starts the activity.
 * Each test launches through Robolectric and reads the sticky event back, and sticky events are
 * cleared first so that a post from an earlier test cannot satisfy a later assertion.
 */
package network.particle.ua

import android.content.Intent
import android.net.Uri
import android.os.Looper
import network.particle.ua.model.MessageEvent
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
  /**
   * The link and the https address the tests expect MainActivity to post for it; the path and
   * query carry over unchanged.
   */
  private val widgetLink = "widget+universalx://trade?assetId=sol-123"
  private val webLink = "https://web.example/trade?assetId=sol-123"

  @Before
  fun clearEvents() = EventBus.getDefault().removeAllStickyEvents()

  private fun posted() = EventBus.getDefault().getStickyEvent(MessageEvent::class.java)

  /**
   * Setting the class makes a launcher or ACTION_VIEW intent resolve to MainActivity.
   */
  private fun launch(intent: Intent) =
    Robolectric.buildActivity(MainActivity::class.java, intent.setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java))
      .create().start().resume()

  @Test
  fun widgetLinkAsNewIntentPostsAppLinkUrl() {
    val controller = launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
    controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(widgetLink)))
    assertEquals(MessageEvent("appLinkUrl", webLink), posted())
  }

  @Test
  fun launchIntentWithoutLinkPostsNothing() {
    launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
    // Three seconds is longer than the two seconds the cold-start test waits, so any delayed post
    // would already show here.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    assertNull(posted())
  }

  @Test
  fun coldStartLinkIsPostedAfterTwoSecondsAndClearedFromTheIntent() {
    val controller = launch(Intent(Intent.ACTION_VIEW, Uri.parse(widgetLink)))
    assertEquals("", controller.get().intent.data.toString())
    assertNull(posted())
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    assertEquals(MessageEvent("appLinkUrl", webLink), posted())
  }
}
