/*
 * Keeps the widget's radar list and last refresh time in the "widget_prefs" preference file. The
 * list is stored as Gson JSON under "radar_data" and the time as text under "refresh_time". The
 * worker writes both values, and the readers return empty results until the first write.
 */
@file:JvmName("WidgetUpdateWorkerKt")

package network.particle.ua.widget

import android.content.Context
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Locale
import com.blankj.utilcode.util.SPUtils
import network.particle.ua.api.resp.RadarResp

fun saveDataToPreferences(data: List<RadarResp>) {
    SPUtils.getInstance("widget_prefs", Context.MODE_PRIVATE).apply {
        val gson = Gson()
        val json = gson.toJson(data)
        put("radar_data", json)
    }
}

fun getDataFromPreferences(context: Context): List<RadarResp> {
    val prefs = SPUtils.getInstance("widget_prefs", Context.MODE_PRIVATE)
    val jsonString = prefs.getString("radar_data", "")
    // Nothing stored yet gives an empty string, which maps to an empty list.
    return if (jsonString.isEmpty()) {
        emptyList()
    } else {
        Gson().fromJson(jsonString, Array<RadarResp>::class.java).toList()
    }
}

fun getRefreshTime(): String {
    return SPUtils.getInstance("widget_prefs", Context.MODE_PRIVATE)
        .getString("refresh_time", "")
}

fun updateRefreshTime() {
    val now = System.currentTimeMillis()
    // A refresh at 14:05 on 3 March is stored as "03/03 14:05".
    val sdf = SimpleDateFormat("MM/dd HH:mm", Locale.getDefault())
    val formattedTime = sdf.format(now)
    SPUtils.getInstance("widget_prefs", Context.MODE_PRIVATE).put("refresh_time", formattedTime)
}
