package com.alvalix.common.utils

import android.content.Context
import android.content.pm.PackageManager

object AppUtils {
    /**
     * A meta-data value of the app's manifest as text; null if the key is absent.
     */
    fun getMetaData(context: Context, key: String): String? {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get(key)?.toString()
    }

    fun isAppInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
