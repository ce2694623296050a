package network.particle.ua

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint.fabricEnabled
import com.facebook.react.defaults.DefaultReactActivityDelegate
import com.facebook.react.modules.core.DeviceEventManagerModule
import expo.modules.ReactActivityDelegateWrapper
import com.blankj.utilcode.util.LogUtils
import network.particle.ua.model.MessageEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class MainActivity : ReactActivity() {

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  override fun getMainComponentName(): String = "main"

  /**
   * Returns the instance of the [ReactActivityDelegate]. We use [DefaultReactActivityDelegate]
   * which allows you to enable New Architecture with a single boolean flags [fabricEnabled]
   */
  override fun createReactActivityDelegate(): ReactActivityDelegate {
    val reactActivityDelegate = object : DefaultReactActivityDelegate(
    this,
  mainComponentName,
  fabricEnabled
  ) {}
    return ReactActivityDelegateWrapper(this, false, reactActivityDelegate)
  }

  override fun invokeDefaultOnBackPressed() {
    // On R and below, back moves the task behind others instead of finishing the root activity;
    // moveTaskToBack returns false for non-root activities, which then finish normally.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
      if (!moveTaskToBack(false)) {
        // For non-root activities, use the default implementation to finish them.
        super.invokeDefaultOnBackPressed()
      }
      return
    }

    // Use the default back button implementation on Android S and above.
    super.invokeDefaultOnBackPressed()
  }

  override fun onCreate(savedInstanceState: Bundle?) {

    // Registering before handleAppLink lets sticky events be delivered to onMessageEvent,
    // including ones posted before this activity existed.
    EventBus.getDefault().register(this)

    val intent = getIntent()
    // 在 onCreate 中处理初始 App Link (此处不应进行重定向)

    handleAppLink(intent,true)
    // The splash screen is installed before super.onCreate, and its view is kept for 1800 ms after
    // the exit animation starts.
    val splashScreen = installSplashScreen()
    splashScreen.setOnExitAnimationListener { splashScreenView ->
      Handler(Looper.getMainLooper()).postDelayed({
        splashScreenView.remove()
      }, 1800)
    }

    setTheme(R.style.AppTheme)
    // Passing null skips restoring saved state, so a recreated activity starts fresh.
    super.onCreate(null)
  }

  override fun onNewIntent(intent: Intent) {
    // 在 onNewIntent 中处理新的 App Link
    handleAppLink(intent,false) // 应用已经在运行，通过EventBus发送事件
  }

  private fun handleAppLink(intent: Intent,isOnCreate: Boolean) {
    // 检查 SCHEME 是否为 HTTPS
    val data = intent.data
    val scheme = data?.scheme

    // Any scheme starting with "https" counts as a web link.
    val isWeb = data != null && scheme != null && scheme.startsWith("https")
    // 检查是否由 widget 启动
    val isWidget = scheme != null && scheme.startsWith("widget+universalx")

    // A launch intent that is not a link is ignored here; a new intent that is not a link goes to
    // the default handling.
    if (!isWeb && !isWidget) {
      if (!isOnCreate) {
        // 如果不是 App Link，则调用父类的 onNewIntent
        super.onNewIntent(intent)
      }
      return
    }

    // 检查 App Links
    if (Intent.ACTION_VIEW == intent.action) {
      val appLinkUri: Uri? = intent.data

      if (appLinkUri != null) {
        if (!isOnCreate) {

          val originalUrl = appLinkUri.toString()
          sendEventToReactNative("appLinkUrl", originalUrl.replace("widget+universalx://","https://web.example/"))
        } else {

          // 清除 Intent 中的数据
          intent.data = Uri.parse("")
          setIntent(intent) // 更新 Activity 的 intent

          // onMessageEvent emits only when a React context exists, so the 2000 ms delay gives it
          // time to start.
          Handler(Looper.getMainLooper()).postDelayed({
            val url = appLinkUri.toString()
            sendEventToReactNative("appLinkUrl", url.replace("widget+universalx://","https://web.example/"))

          }, 2000)


        }
      }
    }
  }
  fun addListener(eventName: String) { }
  fun removeListeners(count: Int?) { }

  private fun sendEventToReactNative(eventName: String, data: String) {
    LogUtils.d("sendEventToReactNative: $eventName, $data")
    // Sticky: the latest MessageEvent is kept and redelivered to new registrations until it is emitted.
    EventBus.getDefault().postSticky(MessageEvent(eventName, data))
  }

  override fun onDestroy() {
    super.onDestroy()
    EventBus.getDefault().unregister(this)
  }

  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  fun onMessageEvent(event: MessageEvent) {
    Timber.tag("MainActivity").i("onMessageEvent: ${event.eventName} ${event.eventData}")
    // Without a React context the event is not emitted.
    reactInstanceManager.currentReactContext?.let { context ->
      context
        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
        ?.emit(event.eventName, event.eventData)
      EventBus.getDefault().removeStickyEvent(event)
    }
  }

}
