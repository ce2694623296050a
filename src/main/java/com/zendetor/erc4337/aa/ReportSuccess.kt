/*
 * Wraps the RPC result string in a SignOutput and passes it to the send callback's success.
 */
package com.zendetor.erc4337.aa

import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.model.JsonRpcResponse

fun reportSuccess(
    sendCallback: WebServiceCallback<SignOutput>,
    response: JsonRpcResponse<String>
) {
    sendCallback.success(SignOutput(response.result))
}
