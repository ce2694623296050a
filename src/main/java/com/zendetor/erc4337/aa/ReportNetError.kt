/*
 * Fails the send callback with a fixed "Net Error" message and code 500.
 */
package com.zendetor.erc4337.aa

import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback

fun reportNetError(sendCallback: WebServiceCallback<SignOutput>) {
    sendCallback.failure(ErrorInfo("Net Error", 500))
}
