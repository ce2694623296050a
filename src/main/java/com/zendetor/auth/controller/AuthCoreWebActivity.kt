/*
 * Runs a web login screen. onCreate picks a light or dark loading animation and exits early if the
 * SDK is not initialized. Otherwise it passes a result launcher to WebService.loginWeb. Lifecycle
 * callbacks set flags for restart, activity result and new intent, and onResume reads them to
 * report a user cancel through WebService.webClosed. onNewIntent passes the returned URI to
 * WebService.setResultUri and then finishes.
 */
package com.zendetor.auth.controller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.gyf.immersionbar.ImmersionBar
import com.zendetor.auth.R
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.ErrorInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RomUtils

class AuthCoreWebActivity : AppCompatActivity() {
    companion object {
        private val key = "key"
        fun createIntent(context: Context): Intent {
            return Intent(context, AuthCoreWebActivity::class.java)
        }
    }

    private var isNewIntent = false
    private var isRestart = false
    private var isActivityResult = false
    var isOnResume = false
    private lateinit var launcherResult: ActivityResultLauncher<Intent>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ac_activity_web)
        ImmersionBar.with(this)
            .statusBarColor(android.R.color.transparent)
            .init()

        // Must run before loginWeb below, because launcherResult is lateinit and has to be
        // registered while the activity is being created.
        setObserver()
        LogUtils.d("onCreate", intent.extras, intent.data)
        val lottieLoading = findViewById<LottieAnimationView>(R.id.lottieLoading)
        if (!ParticleNetwork.isDarkMode()) {
            lottieLoading.setAnimation(com.zendetor.base.R.raw.loading_light)
        } else {
            lottieLoading.setAnimation(com.zendetor.base.R.raw.loading_dark)
        }

        try {
            // If the SDK is not initialized, the activity closes before any loading starts.
            if (!ParticleNetwork.isSdkInitialized) {
                finish()
                return
            }
            val rlMain = findViewById<RelativeLayout>(R.id.rlMain)
            // The three-second job only delays the tap-to-close listener. invokeOnCompletion also
            // fires if the job is cancelled when the activity is destroyed.
            val job = lifecycleScope.launch {
                delay(3000)
            }
            job.invokeOnCompletion {
                rlMain.setOnClickListener {
                    // A tap finishes the activity only while it is resumed; onPause clears the
                    // flag.
                    if (isOnResume) {
                        finish()
                    }
                }
            }
            WebService.loginWeb(this, launcherResult)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun delayRun(block: () -> Unit) {
        lifecycleScope.launch {
            delay(1)
            block()
        }
    }

    private fun setObserver() {
        launcherResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                isActivityResult = true
                LogUtils.d(
                    "onActivityResult",
                    result.resultCode,
                    result.data
                )
            }
    }

    override fun onRestart() {
        super.onRestart()
        LogUtils.d("onRestart")
        isRestart = true
    }

    override fun onResume() {
        super.onResume()
        isOnResume = true
        LogUtils.d("onResume", "isRestart:$isRestart, isNewIntent:$isNewIntent, isActivityResult:$isActivityResult" + ",isFinishing:$isFinishing")
        // On Vivo devices, cancel detection is skipped, so only a redirect or a tap ends the
        // activity.
        if (RomUtils.isVivo()) {
            return
        }
        lifecycleScope.launch {
            // Returning here without a new intent after a restart or activity result means the user closed the web page
            delay(300)
            // Example: the user returns from the browser without a redirect, so isRestart is true
            // and isNewIntent is false, and a user-cancel code is reported. After onNewIntent,
            // isNewIntent is true and nothing is reported.
            if (!isNewIntent && (isRestart || isActivityResult)) {
                // This keeps a cancel from being reported when the activity is already closing.
                if (!isFinishing) {
                    withContext(Dispatchers.Main) {
                        WebService.webClosed(ErrorInfo.userCancelError.code)
                        finish()
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isOnResume = false
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        LogUtils.d("onNewIntent", intent.data)
        val data = intent.data
        // Such URIs close the activity without setting isNewIntent or passing the URI to
        // WebService.
        if (data != null && data.toString().contains("binance")) {
            finish()
            return
        }

        isNewIntent = true
        val uri = intent.data
        // The URI is passed as is, even if it is null.
        WebService.setResultUri(uri)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the launcher registered in setObserver.
        launcherResult.unregister()
    }
}
