package com.zendetor.base.model

import com.zendetor.base.data.ErrorInfo

/**
 * Delivers a T on success; failure, unlike Result1Callback, has no default ErrorInfo.
 */
interface Result2Callback<T> {
    fun success(output: T)
    fun failure(error: ErrorInfo)
}
