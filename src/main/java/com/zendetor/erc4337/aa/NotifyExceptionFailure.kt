/*
 * Turns an exception into a code-500 callback failure; a null message becomes an empty string.
 */
package com.zendetor.erc4337.aa

import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback

internal fun notifyExceptionFailure(
    sendCallback: WebServiceCallback<SignOutput>,
    e: Exception
) {
    sendCallback.failure(ErrorInfo(e.message ?: "", 500))
}
