/*
 * Handles the widget's framework broadcasts and its custom ones, redraws widgets through
 * updateAppWidget and schedules WidgetUpdateWorker runs under the shared tag "widgetUpdate".
 * Adding the first instance enqueues an immediate worker, and removing the last instance cancels
 * all work with that tag. A refresh tap or an options change redraws the one widget named in the
 * intent. It then cancels any tagged work and enqueues a fresh immediate run. A list row tap
 * arrives with that row's asset id merged into the template intent and opens the trade deep link.
 */
package network.particle.ua.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.blankj.utilcode.util.LogUtils
import java.util.concurrent.TimeUnit

/**
 * Implementation of App Widget functionality.
 */
class UxAppWidgetProvider : AppWidgetProvider() {

    /**
     * The two custom action strings must match the actions that updateAppWidget puts on its
     * broadcast intents. The extra key must match the literal key used by the row fill-in intents
     * in UxWidgetService.
     */
    companion object {
        const val ACTION_WIDGET_UPDATE = "android.appwidget.action.APPWIDGET_UPDATE"
        const val LIST_ITEM_CLICKED_ACTION = "LIST_ITEM_CLICKED_ACTION";
        //固定参数，用户获取点击的COIN的ID
        const val EXTRA_CLICKED_ASSETID = "EXTRA_CLICKED_ASSETID";

        // 3. 定义Action常量
        const val REFRESH_WIDGET_ACTION = "REFRESH_WIDGET_ACTION"
        const val REFRESH_WIDGET_ACTION_ONLY = "REFRESH_WIDGET_ACTION_ONLY"
    }

    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray
    ) {
        LogUtils.d("alexw UxAppWidgetProvider onUpdate")
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onEnabled(context: Context) {
        LogUtils.d("alexw UxAppWidgetProvider onEnabled")
        // A zero delay lets the first fetch start as soon as WorkManager can run it. The tag is
        // what onDisabled and the refresh branches use to cancel it.
        val updateRequest = OneTimeWorkRequestBuilder<WidgetUpdateWorker>()
            .setInitialDelay(0, TimeUnit.MILLISECONDS)
            .addTag("widgetUpdate")
            .build()

        WorkManager.getInstance(context).enqueue(updateRequest)
    }

    override fun onDisabled(context: Context) {
        // Runs once the last instance is removed and cancels both queued and running tagged work.
        WorkManager.getInstance(context).cancelAllWorkByTag("widgetUpdate")
    }


    // 添加必要的配置变更处理
    override fun onReceive(context: Context, intent: Intent) {
        // The base class must run first because it routes the standard widget broadcasts to
        // onUpdate, onEnabled, onDisabled and the options callback. The when block below only adds
        // behaviour on top of that.
        super.onReceive(context, intent)
        LogUtils.i("alexw UxAppWidgetProvider onReceive action: ${intent.action}")

        // 4. 处理自定义广播
        when (intent.action) {

            REFRESH_WIDGET_ACTION -> {
                LogUtils.d("alexw UxAppWidgetProvider onReceive: REFRESH_WIDGET_ACTION")
                // 获取appWidgetId并更新Widget
                val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
                // A missing widget id reads as the framework's invalid widget id.
                val app = AppWidgetManager.getInstance(context)
                updateAppWidget(context, app, appWidgetId)

                // 更新WIDGET显示后，立刻开始重新获取数据
                WorkManager.getInstance(context).cancelAllWorkByTag("widgetUpdate")
                // WIDGET点击后，立即开始重新获取数据
                val updateRequest = OneTimeWorkRequestBuilder<WidgetUpdateWorker>()
                    .setInitialDelay(0, TimeUnit.MILLISECONDS)
                    .addTag("widgetUpdate")
                    .build()
                // This is enqueued after cancelAllWorkByTag, so the new request is not cancelled
                // itself, and any earlier queued or running fetch is replaced by it.
                WorkManager.getInstance(context).enqueue(updateRequest)
            }

            AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED -> {
                val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
                // 强制更新Widget内容
                val app = AppWidgetManager.getInstance(context)
                // The framework sends this broadcast when a widget is resized or its options
                // change. It is handled like a refresh tap: a redraw, then the same
                // cancel-and-enqueue of the worker.
                updateAppWidget(context, app, appWidgetId)

                // 更新WIDGET显示后，立刻开始重新获取数据
                WorkManager.getInstance(context).cancelAllWorkByTag("widgetUpdate")
                val updateRequest = OneTimeWorkRequestBuilder<WidgetUpdateWorker>()
                    .setInitialDelay(0, TimeUnit.MILLISECONDS)
                    .addTag("widgetUpdate")
                    .build()
                WorkManager.getInstance(context).enqueue(updateRequest)
            }

            // 同时保留对原有广播的处理
            ACTION_WIDGET_UPDATE -> {
                // This is the framework update action, which super.onReceive has already turned
                // into an onUpdate call, so this branch only logs.
                LogUtils.d(
                    "alexw UxAppWidgetProvider onReceive: ACTION_WIDGET_UPDATE"
                )
            }

            LIST_ITEM_CLICKED_ACTION -> {
                LogUtils.i(
                    "alexw UxAppWidgetProvider onReceive:" + intent.getStringExtra(EXTRA_CLICKED_ASSETID)
                )
                val assetId = intent.getStringExtra(EXTRA_CLICKED_ASSETID)
                val uri = Uri.parse("widget+universalx://trade").buildUpon()
                    .appendQueryParameter("assetId", assetId)
                    .build()
                // 跳转同样需要FLAG_ACTIVITY_NEW_TASK
                val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                    // A receiver has no activity task, so startActivity needs NEW_TASK. CLEAR_TASK
                    // also clears any existing task of the target before the activity starts.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }

                context.startActivity(intent)
            }
        }
    }
}
