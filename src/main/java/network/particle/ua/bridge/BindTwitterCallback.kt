/*
 * Relays the outcome of a bind web call to a React Native callback as a ReactCallBack serialized
 * with toGson.
 */
package network.particle.ua.bridge

import com.facebook.react.bridge.Callback
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.WebServiceCallback
import network.particle.ua.model.ReactCallBack
import network.particle.ua.service.BindXResp

class BindTwitterCallback(private val callback: Callback) : WebServiceCallback<BindXResp> {
  override fun success(output: BindXResp) {
    this.callback.invoke(ReactCallBack.success(output).toGson())
  }

  override fun failure(errMsg: ErrorInfo) {
    // The ErrorInfo is dropped, so JavaScript always receives the fixed "Bind failed" text rather
    // than the service's code or message.
    this.callback.invoke(ReactCallBack.failed(ReactErrorMessage.exceptionMsg("Bind failed")).toGson())
  }
}
