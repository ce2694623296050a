/*
 * Fails the send callback exactly as reportFailure does: the response's error detail, with code 0
 * when no error object is present.
 */
package com.zendetor.erc4337.aa

import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.model.JsonRpcResponse

fun notifyResponseFailure(
    sendCallback: WebServiceCallback<SignOutput>,
    response: JsonRpcResponse<String>
) {
    sendCallback.failure(ErrorInfo(response.errorDetail, response.error?.code ?: 0))
}
