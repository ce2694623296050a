/*
 * Drives UABridgeModule as JS does, through AppHost.call with a callback that records each JSON
 * reply, against a set-up MainActivity. The bindX tests follow the page the call starts and check
 * the browser intent it hands the URL to. They then either deliver a uaapp redirect or come back
 * without one. The share test reads the chooser intent that the activity started.
 */
package network.particle.ua.bridge

import android.content.Intent
import android.net.Uri
import android.os.Looper
import network.particle.ua.AppHost
import network.particle.ua.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** JS's calls into the bridge module that MainApplication's package registers. */
@RunWith(RobolectricTestRunner::class)
class UABridgeModuleTest {
  private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
  private val bridge = AppHost.module(UABridgeModule.NAME, activity)
  private val received = mutableListOf<String>()

  /** bindX opens the binding page, which hands the URL to the browser (another program). */
  private fun bindX(): org.robolectric.android.controller.ActivityController<out android.app.Activity> {
    AppHost.call(bridge, "bindX", listOf("https://x.example/oauth")) { received += it }
    val browser = mutableListOf<Intent>()
    // followStartedActivities builds the activity the call started and passes each further intent
    // (the browser's) to the lambda. single() fails unless exactly one page and one browser intent
    // were started.
    val page = AppHost.followStartedActivities { browser += it }.single()
    assertEquals(Uri.parse("https://x.example/oauth"), browser.single().data)
    return page
  }

  @Test
  fun bindXReportsTheCodeTheBrowserRedirectsWith() {
    // The redirect's code and cfTurnstileResponse query values come back as the data of a status 1
    // reply.
    bindX().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("uaapp://bindx?code=c1&cfTurnstileResponse=t1")))
    assertEquals(listOf("""{"status":1,"data":{"code":"c1","cfTurnstileResponse":"t1"}}"""), received)
  }

  @Test
  fun bindXFailsWhenTheUserComesBackWithoutARedirect() {
    // Leaving for the browser and returning with no new intent is the failure case. Idling the
    // main looper for a second lets the queued work post its status 0 reply before the list is
    // read.
    bindX().pause().stop().restart().start().resume()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    assertEquals(listOf("""{"status":0,"data":{"code":10000,"message":"Bind failed"}}"""), received)
  }

  @Test
  fun shareOffersTextAndTheImageThroughTheFileProvider() {
    // Three bytes are enough, because only the intents are checked and not the image.
    val image = File(activity.cacheDir, "card.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
    AppHost.call(bridge, "share", listOf("""{"text":"gm","imageUrl":"file://${image.path}"}""")) {}
    val chooser = shadowOf(activity).nextStartedActivity
    assertEquals(Intent.ACTION_CHOOSER, chooser.action)
    @Suppress("DEPRECATION")
    val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
    assertEquals("gm", send.getStringExtra(Intent.EXTRA_TEXT))
    @Suppress("DEPRECATION")
    val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
    assertEquals("network.particle.ua.fileprovider", stream.authority)
  }
}
