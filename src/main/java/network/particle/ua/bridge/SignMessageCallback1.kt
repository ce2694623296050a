/*
 * Bridges a signing result to React Native: the signature string on success, or the ConnectError
 * converted by ReactErrorMessage.parseConnectError on failure.
 */
package network.particle.ua.bridge

import com.alvalix.common.SignCallback
import com.alvalix.common.model.ConnectError
import com.facebook.react.bridge.Callback
import network.particle.ua.model.ReactCallBack

class SignMessageCallback1(private val callback: Callback) : SignCallback {

  override fun onError(error: ConnectError) {
    callback.invoke(ReactCallBack.failed(ReactErrorMessage.parseConnectError(error)).toGson())
  }

  override fun onSigned(signature: String) {
    callback.invoke(ReactCallBack.success(signature).toGson())
  }
}
