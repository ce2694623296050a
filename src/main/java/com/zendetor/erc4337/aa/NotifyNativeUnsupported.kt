/*
 * Fails the send callback with a fixed code-500 error saying native mode is unsupported.
 */
package com.zendetor.erc4337.aa

import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback

internal fun notifyNativeUnsupported(sendCallback: WebServiceCallback<SignOutput>) {
    sendCallback.failure(ErrorInfo("Not support Native Mode", 500))
}
