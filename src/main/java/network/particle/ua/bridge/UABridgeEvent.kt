/*
 * Native module that pushes named string events from native code to JavaScript through the device
 * event emitter.
 */
package network.particle.ua.bridge

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.DeviceEventManagerModule

/**
 * The annotation and getName both use NAME, so the registered module name stays consistent.
 */
@ReactModule(name = UABridgeEvent.NAME)
class UABridgeEvent(val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
  /**
   * The payload travels as a plain string, so structured data must be serialized before calling
   * this.
   */
  fun sendEventToReactNative(eventName: String, data: String) {
    val reactModule = reactContext
      .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
    // This will send a simple string to React Native
    reactModule?.emit(eventName, data)
  }

  companion object {
    const val NAME = "UABridgeEvent"
  }

  override fun getName(): String {
    return NAME
  }
}
