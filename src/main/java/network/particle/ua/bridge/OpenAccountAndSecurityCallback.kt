/*
 * Passes web page output, or an error, back to a React Native callback as a serialized
 * ReactCallBack.
 */
package network.particle.ua.bridge

import com.facebook.react.bridge.Callback
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.WebOutput
import com.zendetor.base.data.WebServiceCallback
import network.particle.ua.model.ReactCallBack

class OpenAccountAndSecurityCallback(private val callback: Callback) : WebServiceCallback<WebOutput> {


  override fun success(output: WebOutput) {
    this.callback.invoke(ReactCallBack.success(output).toGson())
  }

  override fun failure(errMsg: ErrorInfo) {
    // Copies just the code and message into a ReactErrorMessage before serializing, rather than
    // sending ErrorInfo itself.
    val errMsg2 = ReactErrorMessage(errMsg.code, errMsg.message)
    this.callback.invoke(ReactCallBack.failed(errMsg2).toGson())
  }
}
