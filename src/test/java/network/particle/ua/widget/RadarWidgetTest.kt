package network.particle.ua.widget

import android.appwidget.AppWidgetManager
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import network.particle.ua.AppHost
import network.particle.ua.MainActivity
import network.particle.ua.R
import network.particle.ua.bridge.UABridgeModule
import network.particle.ua.model.MessageEvent
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home-screen radar widget as the launcher drives it (the radar host is its stand-in). */
@RunWith(RobolectricTestRunner::class)
class RadarWidgetTest {
  private val app = AppHost.app
  /**
   * A getter, so the shadow is looked up from the current AppWidgetManager on every use.
   */
  private val widgets get() = shadowOf(AppWidgetManager.getInstance(app))

  @Before
  fun clearEvents() = EventBus.getDefault().removeAllStickyEvents()

  /**
   * Blocks on the future for the states of all widgetUpdate work. TestMainApplication sets up
   * WorkManager with a synchronous executor, so the list is settled when it is read.
   */
  private fun workStates() = WorkManager.getInstance(app).getWorkInfosByTag("widgetUpdate").get().map { it.state }

  @Test
  fun addingTheWidgetDrawsItAndFetchesRowsDrawnThroughFormatUtils() {
    val id = AppHost.addWidget()
    val view = widgets.getViewFor(id)
    assertEquals(app.getString(R.string.ux_more), view.findViewById<TextView>(R.id.tvMore).text.toString())
    assertEquals(WorkInfo.State.SUCCEEDED, AppHost.awaitWidgetFetch())
    // the fetch schedules the next run five minutes later
    assertTrue(WorkInfo.State.ENQUEUED in workStates())
    // Row 0 holds the values served for SOL: symbol, market cap in its tier form, price and
    // change.
    assertEquals(listOf("SOL", "$68.40B", "$142.50", "5.00%"), AppHost.widgetRows(id)[0])
  }

  @Test
  fun refreshRedrawsWithTheFetchTimeAndDisablingCancelsTheFetches() {
    val id = AppHost.addWidget()
    AppHost.awaitWidgetFetch()
    AppHost.refreshWidget(id)
    AppHost.awaitWidgetFetch()
    // The label must equal getRefreshTime() and must also be non-empty, so that an empty label
    // matching an empty stored time cannot pass.
    assertEquals(getRefreshTime(), widgets.getViewFor(id).findViewById<TextView>(R.id.tvRadarTime).text.toString())
    assertTrue("refresh time", getRefreshTime().isNotEmpty())

    AppHost.disableWidgets()
    // After disabling, no widgetUpdate work may be queued or running; the state list is the
    // failure message.
    assertTrue(workStates().toString(), workStates().none { it == WorkInfo.State.ENQUEUED || it == WorkInfo.State.RUNNING })
  }

  @Test
  fun tappingARowOpensTheTradeLinkThatMainActivityPostsForJs() {
    AppHost.addWidget()
    AppHost.awaitWidgetFetch()
    // Row 1 is ETH. Its intent is then handed to a set-up MainActivity as a new intent, as when
    // the app is already open.
    val link = AppHost.tapRow(1)!!
    assertEquals("widget+universalx://trade?assetId=eth-1", link.dataString)
    Robolectric.buildActivity(MainActivity::class.java).setup().newIntent(link)
    assertEquals(MessageEvent("appLinkUrl", "https://web.example/trade?assetId=eth-1"), EventBus.getDefault().getStickyEvent(MessageEvent::class.java))
  }

  @Test
  fun searchAndMoreOpenTheirLinks() {
    val view = widgets.getViewFor(AppHost.addWidget())
    view.findViewById<android.view.View>(R.id.mcvSearch).performClick()
    assertEquals("widget+universalx://search", shadowOf(app).nextStartedActivity.dataString)
    view.findViewById<android.view.View>(R.id.tvMore).performClick()
    assertEquals("widget+universalx://tradingSearch", shadowOf(app).nextStartedActivity.dataString)
  }

  @Test
  fun upAndDownColoursSetThroughTheBridgeColourTheRows() {
    val id = AppHost.addWidget()
    AppHost.awaitWidgetFetch()
    val bridge = AppHost.module(UABridgeModule.NAME, Robolectric.buildActivity(MainActivity::class.java).setup().get())
    // No fetch is awaited after the colours are set, so they must already show on the rows as they
    // are read below.
    AppHost.call(bridge, "setWidgetUpColor", listOf("#00AA00")) {}
    AppHost.call(bridge, "setWidgetDownColor", listOf("#AA0000")) {}
    val colours = AppHost.widgetRowViews(id).map { it.findViewById<TextView>(R.id.tvPriceChange24).currentTextColor }
    assertEquals(0xFFAA0000.toInt(), colours[0]) // SOL fell
    assertEquals(0xFF00AA00.toInt(), colours[1]) // ETH rose
  }
}
