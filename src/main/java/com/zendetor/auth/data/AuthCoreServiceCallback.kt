/*
 * Generic callback that delivers either a typed success output or an ErrorInfo on failure.
 */
package com.zendetor.auth.data

import com.zendetor.base.data.ErrorInfo

interface AuthCoreServiceCallback<T> {
    fun success(output: T)
    fun failure(errMsg: ErrorInfo)
}
