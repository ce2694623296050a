/*
 * Fails the send callback with whatever message and error code the caller supplies, unchanged.
 */
package com.zendetor.erc4337.aa

import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback

internal fun sendFailure(sendCallback: WebServiceCallback<SignOutput>, message: String, code: Int) {
    sendCallback.failure(ErrorInfo(message, code))
}
