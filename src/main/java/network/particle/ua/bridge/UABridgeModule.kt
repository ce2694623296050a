package network.particle.ua.bridge

import com.blankj.utilcode.util.GsonUtils
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.zendetor.auth.AuthCore
import com.zendetor.connect.ParticleConnect
import network.particle.ua.model.ShareParams
import network.particle.ua.service.UxWebService
import network.particle.ua.utils.ShareUtils
import network.particle.ua.widget.WidgetPrefs

/**
 * The native side of the app's JS bridge: each @ReactMethod hands a JS call to the SDK or the
 * app's services and reports back through the callback it is given.
 */
class UABridgeModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

  override fun getName(): String = NAME

  /**
   * Opens the X (Twitter) binding page; the result arrives through BindTwitterCallback.
   */
  @ReactMethod
  fun bindX(url: String, callback: Callback) {
    UxWebService.bindX(currentActivity ?: reactApplicationContext, url, BindTwitterCallback(callback))
  }

  /**
   * Shares text and an image file; json is a ShareParams.
   */
  @ReactMethod
  fun share(json: String) {
    val params = GsonUtils.fromJson(json, ShareParams::class.java)
    currentActivity?.let { ShareUtils.share(it, params.text, params.imageUrl) }
  }

  /**
   * Signs a message (personal_sign) with the connected wallet of wallet_type; json is a
   * ConnectSignData.
   */
  @ReactMethod
  fun signMessage(json: String, callback: Callback) {
    val data = GsonUtils.fromJson(json, ConnectSignData::class.java)
    adapter(data.walletType).signMessage(data.publicAddress, data.message, SignMessageCallback1(callback))
  }

  /**
   * Signs EIP-712 typed data (the message) with the connected wallet of wallet_type.
   */
  @ReactMethod
  fun signTypedData(json: String, callback: Callback) {
    val data = GsonUtils.fromJson(json, ConnectSignData::class.java)
    adapter(data.walletType).signTypedData(data.publicAddress, data.message, SignMessageCallback2(callback))
  }

  /**
   * Disconnects the account from the wallet of wallet_type; json is a DisConnectData.
   */
  @ReactMethod
  fun disconnect(json: String, callback: Callback) {
    val data = GsonUtils.fromJson(json, DisConnectData::class.java)
    adapter(data.walletType).disconnect(data.publicAddress, UABridgeDisconnectCallback(callback))
  }

  /**
   * Changes the sign-in account's master password (the master-password screen asks for the
   * current one and the new one).
   */
  @ReactMethod
  fun changeMasterPassword(callback: Callback) {
    AuthCore.changeMasterPassword(ChangeMasterPasswordCallback1(callback))
  }

  /**
   * Sets a master password on the sign-in account (the master-password screen asks for it twice).
   */
  @ReactMethod
  fun setMasterPassword(callback: Callback) {
    AuthCore.setMasterPassword(ChangeMasterPasswordCallback2(callback))
  }

  /**
   * Opens the sign-in account's account and security page; closing it reports back.
   */
  @ReactMethod
  fun openAccountAndSecurity(callback: Callback) {
    AuthCore.openAccountAndSecurity(currentActivity ?: reactApplicationContext, OpenAccountAndSecurityCallback(callback))
  }

  /** The adapter the app registered under that wallet name. */
  private fun adapter(walletType: String) = ParticleConnect.getAdapters().first { it.name == walletType }

  @ReactMethod
  fun setWidgetUpColor(color: String) = WidgetPrefs.setUpColor(color)

  @ReactMethod
  fun setWidgetDownColor(color: String) = WidgetPrefs.setDownColor(color)

  /**
   * Required by React Native's event emitter; events go out through RCTDeviceEventEmitter.
   */
  @ReactMethod
  fun addListener(eventName: String) {}

  @ReactMethod
  fun removeListeners(count: Int) {}

  companion object {
    const val NAME = "UABridgeModule"
  }
}
