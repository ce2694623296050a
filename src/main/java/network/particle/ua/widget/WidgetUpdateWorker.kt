/*
 * Fetches the radar list from PubApiService on a WorkManager background run and stores it,
 * together with a refresh time, through the preference helpers. It then tells every
 * UxAppWidgetProvider widget to reload its lvRadar list and show the new time. Each run that gets
 * through these steps queues one more run of itself five minutes later, so the updates keep going.
 */
package network.particle.ua.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.widget.RemoteViews
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import com.blankj.utilcode.util.LogUtils
import network.particle.ua.R
import network.particle.ua.api.PubApiService

class WidgetUpdateWorker(
    val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    /**
     * The data and time are written before the widgets are touched, so the time label set below
     * shows this run's stamp.
     */
    override suspend fun doWork(): Result {
        val result = PubApiService.radar()
        saveDataToPreferences(result)
        updateRefreshTime()

        LogUtils.w(
            "jdoe WidgetUpdateWorker",
            "Executing update task :result:${result.size} ${result.firstOrNull()?.token?.symbol} ${getRefreshTime()}"
        )

        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context, UxAppWidgetProvider::class.java)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
        // When no widgets are placed, the id array is empty and no widget is updated.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.lvRadar)

        val views = RemoteViews(context.packageName, R.layout.widget_layout)
        views.setTextViewText(R.id.tvRadarTime, getRefreshTime())
        // A partial update changes only the time text and keeps the rest of each widget's current
        // views.
        appWidgetManager.partiallyUpdateAppWidget(appWidgetIds, views)

        // If any earlier step throws, this line is not reached and no later run is queued.
        scheduleNextUpdate()

        return Result.success()
    }

    private fun scheduleNextUpdate() {
        LogUtils.d("jdoe WidgetUpdateWorker", "Scheduling next update task")
        // Plain enqueue, not unique work, so each call adds a separate request. The shared tag
        // lets those requests be found or cancelled together.
        val workRequest = OneTimeWorkRequest.Builder(WidgetUpdateWorker::class.java)
            .setInitialDelay(5, TimeUnit.MINUTES)
            .addTag("widgetUpdate")
            .build()

        WorkManager.getInstance(applicationContext).enqueue(workRequest)
    }
}
