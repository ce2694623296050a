package network.particle.ua

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.facebook.react.BaseReactPackage
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.PromiseImpl
import network.particle.ua.widget.UxAppWidgetProvider
import network.particle.ua.widget.UxWidgetService
import network.particle.ua.widget.getDataFromPreferences
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * What the host around the app does here, for the start command and the tests: JS's part (calling
 * the bridge module the registered package created, as React Native would), the launcher's part
 * (adding and tapping the widget) and the system's part (starting the app's activities that the
 * app asked for; another program's intent is only reported).
 */
object AppHost {
  val app get() = RuntimeEnvironment.getApplication() as MainApplication

  /** The native module that MainApplication's registered packages create under this name. */
  fun module(name: String, activity: Activity): NativeModule {
    val context = BridgeReactContext(app).apply { onHostResume(activity) }
    val getPackages = ReactNativeHost::class.java.getDeclaredMethod("getPackages").apply { isAccessible = true }
    @Suppress("UNCHECKED_CAST")
    val packages = getPackages.invoke(app.reactNativeHost) as List<ReactPackage>
    return packages.filterNot { it is BaseReactPackage }.flatMap { it.createNativeModules(context) }.first { it.name == name }
  }

  /**
   * Calls a @ReactMethod by name; String/number/boolean parameters take args in order, a Callback
   * or Promise parameter reports what it receives to [received].
   */
  fun call(module: NativeModule, method: String, args: List<String>, received: (String) -> Unit) {
    val m = module.javaClass.methods.first { it.name == method }
    val values = args.iterator()
    val report = Callback { result -> received(result.joinToString()) }
    val params = m.parameterTypes.map { type ->
      when (type) {
        Callback::class.java -> report
        com.facebook.react.bridge.Promise::class.java -> PromiseImpl(report, report)
        Int::class.java -> values.next().toInt()
        Double::class.java -> values.next().toDouble()
        Boolean::class.java -> values.next().toBoolean()
        else -> values.next()
      }
    }
    m.invoke(module, *params.toTypedArray())
    idle()
  }

  fun idle() = shadowOf(Looper.getMainLooper()).idle()

  /** Lets the main looper run [ms] of clock time. */
  fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

  /**
   * Repeats [step] (by default running the main looper's due tasks) until [get] gives a value and
   * returns it; fails naming [what] once [timeoutMs] has passed.
   */
  fun <T : Any> waitFor(what: String, timeoutMs: Long, step: () -> Unit = { idle() }, get: () -> T?): T {
    val start = System.currentTimeMillis()
    while (true) {
      step()
      get()?.let { return it }
      if (System.currentTimeMillis() - start >= timeoutMs) throw AssertionError("nothing for $what within $timeoutMs ms")
      Thread.sleep(5)
    }
  }

  /** The first fragment of [type] among these fragments and theirs. */
  fun <T : Fragment> FragmentManager.find(type: Class<T>): T? =
    fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else it.childFragmentManager.find(type) }

  /** The fragment of type [T] the activity shows, once its view is there (the clock runs 50 ms a round). */
  inline fun <reified T : Fragment> ActivityController<out Activity>.screen(timeoutMs: Long = 20_000): T =
    waitFor(T::class.java.simpleName, timeoutMs, { idleFor(50) }) {
      (get() as FragmentActivity).supportFragmentManager.find(T::class.java)?.takeIf { it.view != null }
    }

  /** Taps [view] a second after whatever came before, as a user would (screens drop taps in quick succession). */
  fun tap(view: View) {
    idleFor(1000)
    view.performClick()
    idle()
  }

  /**
   * Starts the app's own activities that were asked for, as the system would; returns their
   * controllers. Another program's intent is passed to [other].
   */
  fun followStartedActivities(other: (Intent) -> Unit = {}): List<ActivityController<out Activity>> {
    val started = mutableListOf<ActivityController<out Activity>>()
    while (true) {
      val intent = shadowOf(app).nextStartedActivity ?: break
      val target = intent.component?.className?.takeIf { intent.component?.packageName == app.packageName }
        ?: app.packageManager.queryIntentActivities(intent, 0).firstOrNull()?.activityInfo?.name
      if (target == null) {
        other(intent)
        continue
      }
      @Suppress("UNCHECKED_CAST")
      val cls = Class.forName(target) as Class<Activity>
      started += Robolectric.buildActivity(cls, intent).setup()
      idle()
    }
    return started
  }

  /** Adds the radar widget to the home screen as the launcher would; returns its id. */
  fun addWidget(): Int {
    val id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(UxAppWidgetProvider::class.java, R.layout.widget_layout)
    idle()
    return id
  }

  /** Taps the widget's refresh as the launcher sends it to the provider. */
  fun refreshWidget(id: Int) {
    app.sendBroadcast(Intent(app, UxAppWidgetProvider::class.java).setAction(UxAppWidgetProvider.REFRESH_WIDGET_ACTION).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
  }

  /** The last widget removed: the launcher tells the provider it is disabled. */
  fun disableWidgets() {
    app.sendBroadcast(Intent(app, UxAppWidgetProvider::class.java).setAction(AppWidgetManager.ACTION_APPWIDGET_DISABLED))
    idle()
  }

  /**
   * Waits (up to 10 s) until no radar fetch of the widget is running; returns the state of the one
   * that ran (a fetch a refresh cancelled is listed too, in no set order).
   */
  fun awaitWidgetFetch(): WorkInfo.State? {
    repeat(200) {
      idle()
      val infos = WorkManager.getInstance(app).getWorkInfosByTag("widgetUpdate").get()
      if (infos.none { it.state == WorkInfo.State.RUNNING }) infos.filter { it.state.isFinished }.let { done -> done.lastOrNull { it.state != WorkInfo.State.CANCELLED } ?: done.lastOrNull() }?.let { return it.state }
      Thread.sleep(50)
    }
    return null
  }

  /** The widget's rows as the launcher's list would draw them, each as its texts. */
  fun widgetRows(widgetId: Int): List<List<String>> = widgetRowViews(widgetId).map(::texts)

  /** The widget's rows as the launcher's list would draw them. */
  fun widgetRowViews(widgetId: Int): List<View> {
    val factory = UxWidgetService.ListRemoteViewsFactory(app, widgetId)
    factory.onCreate()
    // The launcher asks for rows on a binder thread, not the main one.
    var rows = emptyList<android.widget.RemoteViews>()
    val binder = Thread {
      factory.onDataSetChanged()
      rows = (0 until factory.count).map { factory.getViewAt(it) }
    }.apply { start() }
    while (binder.isAlive) {
      idle()
      binder.join(10)
    }
    return rows.map { it.apply(app, FrameLayout(app)) }
  }

  /**
   * Taps row [row] as the launcher does: the row's fill-in (its asset id) merged into the list's
   * click template, sent to the provider. Returns the activity intent that follows.
   */
  fun tapRow(row: Int): Intent? {
    val assetId = getDataFromPreferences(app)[row].token.assetId
    app.sendBroadcast(
      Intent(app, UxAppWidgetProvider::class.java).setAction(UxAppWidgetProvider.LIST_ITEM_CLICKED_ACTION)
        .putExtra(UxAppWidgetProvider.EXTRA_CLICKED_ASSETID, assetId)
    )
    idle()
    return shadowOf(app).nextStartedActivity
  }

  fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
  }
}
