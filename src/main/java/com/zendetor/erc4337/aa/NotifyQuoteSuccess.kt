/*
 * Wraps a JSON-RPC response's result string in a SignOutput and reports it as success on the send
 * callback.
 */
package com.zendetor.erc4337.aa

import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.model.JsonRpcResponse

internal fun notifyQuoteSuccess(
    sendCallback: WebServiceCallback<SignOutput>,
    resp: JsonRpcResponse<String>
) {
    sendCallback.success(SignOutput(resp.result))
}
