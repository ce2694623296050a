/*
 * Tells React Native whether a disconnect finished, sending success or a ConnectError converted
 * through ReactErrorMessage.parseConnectError.
 */
package network.particle.ua.bridge

import com.alvalix.common.DisconnectCallback
import com.alvalix.common.model.ConnectError
import com.facebook.react.bridge.Callback
import network.particle.ua.model.ReactCallBack

class UABridgeDisconnectCallback(private val callback: Callback) : DisconnectCallback {
  override fun onDisconnected() {
    // onDisconnected has no result, so the success payload is an empty string.
    callback.invoke(ReactCallBack.success("").toGson())
  }

  override fun onError(error: ConnectError) {
    callback.invoke(ReactCallBack.failed(ReactErrorMessage.parseConnectError(error)).toGson())
  }
}
