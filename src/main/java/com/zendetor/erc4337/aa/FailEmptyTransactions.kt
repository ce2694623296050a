/*
 * Reports to the send callback that there were no transactions, with error code 0.
 */
package com.zendetor.erc4337.aa

import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback

fun failEmptyTransactions(sendCallback: WebServiceCallback<SignOutput>) {
    sendCallback.failure(ErrorInfo("transactions is empty", 0))
}
