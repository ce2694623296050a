package com.zendetor.base.model

import com.zendetor.base.data.ErrorInfo

/**
 * Signals plain success, or failure with an optional, defaulted ErrorInfo.
 */
interface Result1Callback {
    fun success()
    fun failure(error: ErrorInfo = ErrorInfo("", -1))
}
