/*
 * Fails the send callback with a fixed code-500 error saying gasless mode is unsupported.
 */
package com.zendetor.erc4337.aa

import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback

internal fun notifyGaslessUnsupported(sendCallback: WebServiceCallback<SignOutput>) {
    sendCallback.failure(ErrorInfo("Not support Gasless Mode", 500))
}
