/*
 * Reports a master-password service result to JavaScript through one React Native callback: a
 * literal "success" payload when it succeeds, otherwise the received ErrorInfo wrapped as failed.
 */
package network.particle.ua.bridge

import com.facebook.react.bridge.Callback
import com.zendetor.auth.data.MasterPwdServiceCallback
import com.zendetor.base.data.ErrorInfo
import network.particle.ua.model.ReactCallBack

class ChangeMasterPasswordCallback2(private val callback: Callback) : MasterPwdServiceCallback {
  override fun success() {
    this.callback.invoke(ReactCallBack.success("success").toGson())
  }

  override fun failure(errMsg: ErrorInfo) {
    this.callback.invoke(ReactCallBack.failed(errMsg).toGson())
  }
}
