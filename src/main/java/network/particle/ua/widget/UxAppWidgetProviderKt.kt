/*
 * Builds the full RemoteViews for one widget id and pushes it to AppWidgetManager. The list is
 * bound to UxWidgetService, the refresh button and list rows send broadcasts back to
 * UxAppWidgetProvider, and the search and more views open deep links. Every call replaces all of
 * the widget's views and click bindings.
 */
@file:JvmName("UxAppWidgetProviderKt")

package network.particle.ua.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.widget.RemoteViews
import com.blankj.utilcode.util.LogUtils
import network.particle.ua.R

fun updateAppWidget(
    context: Context,
    appWidgetManager: AppWidgetManager,
    appWidgetId: Int
) {
    LogUtils.d(
        "alexw UxAppWidgetProvider",
        "updateAppWidget start appWidgetId:$appWidgetId"
    )

    // 绑定RemoteView到Service
    val views = RemoteViews(context.packageName, R.layout.widget_layout)

    // 确保Service绑定参数正确
    val serviceIntent = Intent(context, UxWidgetService::class.java).apply {
        putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // toUri writes the extras, including the widget id, into the data URI. Intents for
        // different widgets are then unequal under Intent.filterEquals, so each widget gets its
        // own adapter binding.
        data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
    }
    views.setRemoteAdapter(R.id.lvRadar, serviceIntent)

    // 更新时间
    val refreshIntent = Intent(context, UxAppWidgetProvider::class.java).apply {
        action = UxAppWidgetProvider.REFRESH_WIDGET_ACTION
        putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // The same reason applies here: every widget uses request code 0, and the differing data
        // keeps one refresh PendingIntent per widget id instead of a single one reused by all.
        data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
    }
    val refreshPendingIntent = PendingIntent.getBroadcast(
        context, 0, refreshIntent,
        PendingIntent.FLAG_MUTABLE
    )
    views.setOnClickPendingIntent(R.id.refresh_button, refreshPendingIntent)

    // 搜索
    val deepLinkUri = Uri.parse("widget+universalx://search")
    // 跳转同样需要FLAG_ACTIVITY_NEW_TASK
    var intent = Intent(Intent.ACTION_VIEW, deepLinkUri).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
    // 构建 PendingIntent
    val searchIntent = PendingIntent.getActivity(
        context, 0, intent,
        PendingIntent.FLAG_UPDATE_CURRENT or
                PendingIntent.FLAG_IMMUTABLE
    )
    // Search and more both use request code 0, but their data URIs differ, so they remain two
    // separate PendingIntents. FLAG_UPDATE_CURRENT refreshes an existing one.
    views.setOnClickPendingIntent(R.id.mcvSearch, searchIntent)

    // 更多
    val deepLinkUri2 = Uri.parse("widget+universalx://tradingSearch")
    // 跳转同样需要FLAG_ACTIVITY_NEW_TASK
    intent = Intent(Intent.ACTION_VIEW, deepLinkUri2).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
    // 构建 PendingIntent
    val tvMoreIntent = PendingIntent.getActivity(
        context, 0, intent,
        PendingIntent.FLAG_UPDATE_CURRENT or
                PendingIntent.FLAG_IMMUTABLE
    )
    views.setOnClickPendingIntent(R.id.tvMore, tvMoreIntent)

    val refreshTime = getRefreshTime()
    // A blank value leaves the layout's own tvRadarTime text in place.
    if (!TextUtils.isEmpty(refreshTime)) {
        views.setTextViewText(R.id.tvRadarTime, refreshTime)
    }

    // 列表点击事件 使用PendingIntent.FLAG_MUTABLE
    val clickIntent = Intent(context, UxAppWidgetProvider::class.java).apply {
        action = UxAppWidgetProvider.LIST_ITEM_CLICKED_ACTION
        putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
    }
    serviceIntent.data = Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME))
    // This template is mutable so that each row's fill-in intent can merge its asset id extra into
    // it when that row is tapped.
    val clickPendingIntent = PendingIntent.getBroadcast(
        context, 0, clickIntent,
        PendingIntent.FLAG_MUTABLE
    )
    views.setPendingIntentTemplate(R.id.lvRadar, clickPendingIntent)

    // 更新Widget
    appWidgetManager.updateAppWidget(appWidgetId, views)
    LogUtils.d(
        "alexw UxAppWidgetProvider",
        "updateAppWidget end"
    )
}
