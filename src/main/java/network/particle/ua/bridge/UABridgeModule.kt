package network.particle.ua.bridge

import com.blankj.utilcode.util.GsonUtils
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.zendetor.auth.AuthCore
import com.zendetor.connect.ParticleConnect
import com.alvalix.common.ConnectKitCallback
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.connectkit.AdditionalLayoutOptions
import com.zendetor.connectkit.ConnectKitConfig
import com.zendetor.connectkit.ConnectOption
import com.zendetor.connectkit.EnableSocialProvider
import com.zendetor.connectkit.EnableWalletLabel
import com.zendetor.connectkit.EnableWalletProvider
import com.zendetor.connectkit.ParticleConnectKit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.particle.ua.model.ReactCallBack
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

  /**
   * Opens the login sheet with the app's sign-in choices (email / phone, social, passkey when AA
   * mode is on, wallets). JS gets eoaAddress, uaAddress and wallet once connected, or the error.
   */
  @ReactMethod
  fun connect(callback: Callback) {
    ParticleConnectKit.connect(connectConfig(), object : ConnectKitCallback {
      override fun onConnected(walletName: String, account: Account) {
        CoroutineScope(Dispatchers.Main).launch {
          try {
            onConnectedSmartAccount(account, walletName, callback)
          } catch (e: Exception) {
            callback.invoke(ReactCallBack.failed(ReactErrorMessage.exceptionMsg(e.message ?: e.toString())).toGson())
          }
        }
      }

      override fun onError(error: ConnectError) {
        callback.invoke(ReactCallBack.failed(ReactErrorMessage.parseConnectError(error)).toGson())
      }
    }, currentActivity ?: reactApplicationContext)
  }

  private fun connectConfig() = ConnectKitConfig(
    connectOptions = listOfNotNull(
      ConnectOption.EMAIL, ConnectOption.PHONE, ConnectOption.SOCIAL,
      ConnectOption.PASSKEY.takeIf { ParticleNetwork.isAAModeEnable() }, ConnectOption.WALLET
    ),
    additionalLayoutOptions = AdditionalLayoutOptions(
      isCollapseWalletList = false, isSplitEmailAndSocial = false, isSplitEmailAndPhone = false,
      isHideContinueButton = false, isCollapsePasskey = false
    ),
    socialProviders = listOf(
      EnableSocialProvider.GOOGLE, EnableSocialProvider.APPLE, EnableSocialProvider.TWITTER,
      EnableSocialProvider.DISCORD, EnableSocialProvider.GITHUB
    ),
    walletProviders = listOf(
      EnableWalletProvider(MobileWCWalletName.MetaMask, EnableWalletLabel.RECOMMENDED),
      EnableWalletProvider(MobileWCWalletName.OKX, EnableWalletLabel.POPULAR),
      EnableWalletProvider(MobileWCWalletName.Phantom),
      EnableWalletProvider(MobileWCWalletName.WalletConnect)
    )
  )

  companion object {
    const val NAME = "UABridgeModule"
  }
}
