package com.alvalix.common.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

object AppUtils {
    /** The manifest's meta-data, read once: it can't change while the app runs. */
    @Volatile private var metaData: Bundle? = null

    /**
     * A meta-data value of the app's manifest as text; null if the key is absent.
     */
    fun getMetaData(context: Context, key: String): String? {
        val data = metaData ?: context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData.also { metaData = it }
        return data?.get(key)?.toString()
    }

    fun isAppInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
