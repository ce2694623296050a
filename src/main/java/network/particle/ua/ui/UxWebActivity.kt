/*
 * Hosts a web flow for a URL passed as an intent extra and closes itself when that flow ends.
 * onCreate registers a result launcher, reads the "url" extra, parses it to a Uri and hands both
 * to UxWebService.bindXWeb. The activity closes in one of three ways: a tap on the root layout
 * after a delay, a resume after a restart or an activity result, or a new intent carrying a result
 * Uri. The flags isRestart, isActivityResult and isNewIntent pass state from the lifecycle
 * callbacks to the resume check.
 */
package network.particle.ua.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.gyf.immersionbar.ImmersionBar
import com.zendetor.base.ParticleNetwork
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RomUtils
import network.particle.ua.R
import network.particle.ua.service.UxWebService

internal class UxWebActivity: AppCompatActivity() {
    companion object {
        /**
         * Stores the URL under the companion's "url" key, the same key onCreate checks and reads.
         */
        fun createIntent(context: Context, url: String): Intent {
            return Intent(context, UxWebActivity::class.java).apply {
                putExtra(key, url)
            }
        }

        private val key = "url"
    }

    private lateinit var launcherResult: ActivityResultLauncher<Intent>

    private var isActivityResult: Boolean = false
    private var isNewIntent: Boolean = false
    private var isRestart: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ux_activity_web)
        ImmersionBar.with(this).statusBarColor(android.R.color.transparent).init()

        // Must run before bindXWeb, because launcherResult is lateinit and would throw if read
        // before it is assigned.
        setObserver()

        LogUtils.d("onCreate", intent.extras, intent.data)

        val lottieView = findViewById<LottieAnimationView>(R.id.lottieLoading)
        if (ParticleNetwork.isDarkMode()) {
            lottieView.setAnimation(com.zendetor.base.R.raw.loading_dark)
        } else {
            lottieView.setAnimation(com.zendetor.base.R.raw.loading_light)
        }

        try {
            val layout = findViewById<RelativeLayout>(R.id.rlMain)
            // Tap-to-close is armed only after this 3000 ms coroutine completes, so an early tap
            // does nothing.
            lifecycleScope.launch {
                delay(3000)
            }.invokeOnCompletion {
                layout.setOnClickListener {
                    UxWebService.webClosed(2100)
                    finish()
                }
            }

            intent.extras?.let {
                if (it.containsKey(key)) {
                    // Starts the layout fully transparent, then fades it to opaque over 500 ms
                    // after a 300 ms delay.
                    layout.alpha = 0F;
                    layout.animate().alpha(1f).setDuration(500).setStartDelay(300).start();
                    val url = intent.getStringExtra(key)
                    val uri = Uri.parse(url)
                    UxWebService.bindXWeb(this, uri, launcherResult)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun delayRun(location: () -> Unit) {
        lifecycleScope.launch {
            delay(1)
            location()
        }
    }

    private fun setObserver() {
        // The callback only records that a result arrived; onResume decides whether to close.
        launcherResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            isActivityResult = true
            LogUtils.d("onActivityResult", it.resultCode, it.data)
        }
    }

    override fun onRestart() {
        super.onRestart()
        LogUtils.d("onRestart")
        isRestart = true
    }

    //when u call restart, on resume will call restart before
    override fun onResume() {
        super.onResume()
        LogUtils.d("onResume", "isRestart:$isRestart, isNewIntent:$isNewIntent, isActivityResult:${isActivityResult},isFinishing:${isFinishing}")
        // On Vivo ROMs this returns early, so the restart and result flags never close the
        // activity there.
        if (RomUtils.isVivo()) {
            return
        }
        lifecycleScope.launch {
            delay(300)
            // For example, returning from the launched activity sets isActivityResult, so 300 ms
            // after resume the activity reports 2100 and finishes. If onNewIntent ran first,
            // isNewIntent blocks this, which avoids a second close report.
            if (!isNewIntent && (isRestart || isActivityResult)) {
                if (!isFinishing) {
                    withContext(Dispatchers.Main) {
                        UxWebService.webClosed(2100)
                        finish()
                    }
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        LogUtils.d("onNewIntent", intent.data)
        // Set before finish so any pending resume check skips webClosed.
        isNewIntent = true
        // Forwards the Uri from the new intent, possibly null, to the service before closing.
        UxWebService.setResultUri(intent.data)
        finish()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases the launcher registered in setObserver.
        launcherResult.unregister()
    }
}
