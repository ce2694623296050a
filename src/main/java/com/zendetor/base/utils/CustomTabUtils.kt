/*
 * Chooses a browser package for Custom Tabs. getDefaultBrowserPkg combines two lookups: the app
 * that resolves a plain https VIEW intent, and the list of packages exposing the Custom Tabs
 * service.
 */
package com.zendetor.base.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.net.Uri

val ALLOWED_CUSTOM_TABS_PACKAGES = arrayOf(
    "com.android.chrome",
    "com.google.android.apps.chrome",
    "com.chrome.beta",
    "com.chrome.dev"
)

/**
 * Returns null when no activity resolves the intent. The package name returned may belong to a
 * chooser rather than a browser.
 */
fun Context.getDefaultBrowser(): String? {
    val browserIntent =
        Intent(Intent.ACTION_VIEW, Uri.parse("https://browser-check.example/"))
    val resolveInfo = packageManager.resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY)
    val finalInfo = resolveInfo?.activityInfo
    return finalInfo?.packageName
}

fun Context.getCustomTabsBrowsers(): List<String> {
    val pkgList = mutableListOf<String>()

    val serviceIntent = Intent("android.support.customtabs.action.CustomTabsService")

    val resolvedServiceList = packageManager.queryIntentServices(serviceIntent, 0)

    // Collects one package name per resolved service entry. map is used only for this side effect.
    resolvedServiceList.map {
        val info: ServiceInfo = it.serviceInfo
        val packageName: String = info.packageName
        pkgList.add(packageName)
    }

    // Packages whose names contain "chrome" are moved ahead of the others. Otherwise the order
    // from queryIntentServices is kept.
    return pkgList.sortedWith(Comparator { pkg1, pkg2 ->
        //chrome first
        when {
            pkg1.contains("chrome") -> -1
            pkg2.contains("chrome") -> 1
            else -> 0
        }
    })
}

/**
 * Priority order: first the default browser, if it also offers Custom Tabs; then the first Custom
 * Tabs package; otherwise the literal "no_customTab".
 */
fun Context.getDefaultBrowserPkg(): String {
    val defaultBrowser = this.getDefaultBrowser()

    val customTabsBrowsers = this.getCustomTabsBrowsers()

    return when {
        customTabsBrowsers.contains(defaultBrowser) -> {
            // Non-null here, because the list holds only non-null names and contains(null) is
            // false.
            defaultBrowser!!
        }
        customTabsBrowsers.isNotEmpty() -> {
            customTabsBrowsers[0]
        }
        else -> {
            "no_customTab"
        }
    }
}
