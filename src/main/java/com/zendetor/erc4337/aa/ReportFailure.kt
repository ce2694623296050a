/*
 * Passes the response's error detail and code to the send callback's failure, using code 0 when
 * the error is null.
 */
package com.zendetor.erc4337.aa

import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.model.JsonRpcResponse

fun reportFailure(
    sendCallback: WebServiceCallback<SignOutput>,
    response: JsonRpcResponse<String>
) {
    sendCallback.failure(ErrorInfo(response.errorDetail, response.error?.code ?: 0))
}
