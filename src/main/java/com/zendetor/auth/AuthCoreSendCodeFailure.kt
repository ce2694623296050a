package com.zendetor.auth

import com.zendetor.base.data.ErrorInfo

/**
 * Reports a send-code failure with code 5001 and "Send Failed". It does nothing when no callback
 * is set.
 */
internal suspend fun sendCodeFailure() {
    AuthCore.sendCodeCallback?.failure(
        error = ErrorInfo(
            code = 5001,
            message = "Send Failed"
        )
    )
}
