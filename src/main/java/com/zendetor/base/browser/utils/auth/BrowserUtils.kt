/*
 * Opens http and https URLs in a Custom Tab when a Custom Tabs browser is installed, and falls
 * back to a plain ACTION_VIEW intent when none is. loadAuthURI picks one of three loaders from
 * loginPkg. Those loaders report back through the caller's ActivityResultLauncher, or through
 * startActivityForResult with request code 1, while loadURI launches without waiting for a result.
 * Every tab is built by createCustomTab, which attaches mSession. That session exists only after
 * warmUp has bound the service and the connection callback has run. Each loader prints and
 * swallows any exception, so the caller never sees a failure.
 */
package com.zendetor.base.browser.utils.auth

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.R
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import com.zendetor.base.browser.ParticleNetworkBrowser
import com.zendetor.base.utils.getCustomTabsBrowsers
import com.zendetor.base.utils.getDefaultBrowser
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils

internal object BrowserUtils {
    /**
     * Set by the connection callback and cleared on disconnect. While it is non-null,
     * bindCustomTabService returns early without binding again.
     */
    private var mClient: CustomTabsClient? = null
    private var mSession: CustomTabsSession? = null

    fun loadAuthURI(
        activity: Activity,
        launcherResult: ActivityResultLauncher<Intent>,
        uri: Uri,
        loginPkg: String
    ) {
        // "unset" lets the code choose the browser, "no_customTab" skips Custom Tabs, and any
        // other value is treated as a browser package name.
        if (loginPkg == "unset") {
            loadUrlUnSet(activity, launcherResult, uri)
            return
        }
        if (loginPkg == "no_customTab") {
            loadUrlNoCustomTab(activity, uri)
            return
        }
        loadUrlCustomTabPkg(activity, launcherResult, uri, loginPkg)
    }

    fun loadURI(activity: Activity, uri: Uri) {
        try {
            // A URI with any other scheme is dropped silently and nothing is launched.
            if (uri.scheme != "http" && uri.scheme != "https") {
                return
            }
            val defaultBrowser = activity.getDefaultBrowser()
            val customTabsBrowsers = activity.getCustomTabsBrowsers()
            LogUtils.d("Browsers", defaultBrowser, customTabsBrowsers)
            val screenHeight = ScreenUtils.getScreenHeight()
            // The default browser is preferred if it supports Custom Tabs, then the first Custom
            // Tabs browser found, then any app that handles the URI.
            if (customTabsBrowsers.contains(defaultBrowser)) {
                // Unlike the auth loaders, this passes the full screen height and ignores
                // ParticleNetworkBrowser.percent.
                val customTabIntent = createCustomTab(activity, screenHeight)
                customTabIntent.intent.setPackage(defaultBrowser)
                customTabIntent.launchUrl(activity, uri)
            } else if (customTabsBrowsers.isNotEmpty()) {
                val customTabIntent = createCustomTab(activity, screenHeight)
                customTabIntent.intent.setPackage(customTabsBrowsers[0])
                customTabIntent.launchUrl(activity, uri)
            } else {
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Height is the initial tab height in pixels. The tab shows the page title, puts the close
     * button at the start, slides in from the bottom and slides out to the bottom.
     */
    private fun createCustomTab(activity: Activity, height: Int): CustomTabsIntent {
        return CustomTabsIntent.Builder(mSession)
            .setInitialActivityHeightPx(height)
            .setShowTitle(true)
            .setCloseButtonPosition(CustomTabsIntent.CLOSE_BUTTON_POSITION_START)
            .setStartAnimations(
                activity, R.anim.abc_slide_in_bottom, 0
            )
            .setExitAnimations(
                activity, 0, R.anim.abc_slide_out_bottom
            )
            .build()
    }

    private fun loadUrlNoCustomTab(activity: Activity, uri: Uri) {
        try {
            if (uri.scheme != "http" && uri.scheme != "https") {
                return
            }
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // The result comes to the activity's onActivityResult with request code 1, not through
            // any launcher.
            activity.startActivityForResult(intent, 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun loadUrlUnSet(
        activity: Activity,
        launcherResult: ActivityResultLauncher<Intent>,
        uri: Uri
    ) {
        try {
            if (uri.scheme != "http" && uri.scheme != "https") {
                return
            }
            val defaultBrowser = activity.getDefaultBrowser()
            val customTabsBrowsers = activity.getCustomTabsBrowsers()
            val screenHeight = ScreenUtils.getScreenHeight()
            // For example, a 2000 px screen with percent 0.9 gives 1800 px. A screen height of
            // zero or less falls back to 1800 px.
            val height = if (screenHeight > 0) {
                (screenHeight * ParticleNetworkBrowser.percent).toInt()
            } else {
                1800
            }
            if (customTabsBrowsers.contains(defaultBrowser)) {
                val customTabIntent = createCustomTab(activity, height)
                customTabIntent.intent.setPackage(defaultBrowser)
                // The URI must be set as intent data by hand because the intent goes through the
                // result launcher rather than launchUrl.
                customTabIntent.intent.data = uri
                launcherResult.launch(customTabIntent.intent)
            } else if (customTabsBrowsers.isNotEmpty()) {
                val customTabIntent = createCustomTab(activity, height)
                customTabIntent.intent.setPackage(customTabsBrowsers[0])
                customTabIntent.intent.data = uri
                launcherResult.launch(customTabIntent.intent)
            } else {
                val intent = Intent(Intent.ACTION_VIEW, uri)
                activity.startActivityForResult(intent, 1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadUrlCustomTabPkg(
        activity: Activity,
        launcherResult: ActivityResultLauncher<Intent>,
        uri: Uri,
        loginPkg: String
    ) {
        try {
            if (uri.scheme != "http" && uri.scheme != "https") {
                return
            }
            val screenHeight = ScreenUtils.getScreenHeight()
            val height = if (screenHeight > 0) {
                (screenHeight * ParticleNetworkBrowser.percent).toInt()
            } else {
                1800
            }
            // The requested package is tried first. If launching throws, the catch below falls
            // back to the installed Custom Tabs browsers.
            try {
                val customTabIntent = createCustomTab(activity, height)
                customTabIntent.intent.setPackage(loginPkg)
                customTabIntent.intent.data = uri
                launcherResult.launch(customTabIntent.intent)
            } catch (e: Exception) {
                val customTabsBrowsers = activity.getCustomTabsBrowsers()
                // The same package is retried only if it is listed as a Custom Tabs browser.
                // Otherwise the first listed browser is used, and with an empty list a plain view
                // intent.
                if (customTabsBrowsers.contains(loginPkg)) {
                    val customTabIntent = createCustomTab(activity, height)
                    customTabIntent.intent.setPackage(loginPkg)
                    customTabIntent.intent.data = uri
                    launcherResult.launch(customTabIntent.intent)
                } else if (customTabsBrowsers.isNotEmpty()) {
                    val customTabIntent = createCustomTab(activity, height)
                    customTabIntent.intent.setPackage(customTabsBrowsers[0])
                    customTabIntent.intent.data = uri
                    launcherResult.launch(customTabIntent.intent)
                } else {
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    activity.startActivityForResult(intent, 1)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun bindCustomTabService(context: Context, uri: Uri) {
        // The check looks only at a finished connection, so a second call made before the callback
        // runs binds again.
        if (mClient != null) return
        val customTabsBrowsers = context.getCustomTabsBrowsers()
        if (customTabsBrowsers.isEmpty()) return
        CustomTabsClient.bindCustomTabsService(context, customTabsBrowsers[0], object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(
                name: ComponentName,
                client: CustomTabsClient
            ) {
                mClient = client
                // Warming up the browser and hinting the URI with mayLaunchUrl let a later tab
                // open sooner. The session made here is the one every createCustomTab call
                // attaches.
                mClient!!.warmup(0L)
                mSession = mClient!!.newSession(CustomTabsCallback())
                mSession?.mayLaunchUrl(uri, null, null)
            }

            // Clearing both lets a later warmUp bind again, and tabs built meanwhile have no
            // session.
            override fun onServiceDisconnected(name: ComponentName) {
                mClient = null
                mSession = null
            }
        })
    }

    /**
     * Only binds the service. The loaders also work without this call, just with no session
     * attached.
     */
    fun warmUp(context: Context, uri: Uri) {
        bindCustomTabService(context, uri)
    }
}
