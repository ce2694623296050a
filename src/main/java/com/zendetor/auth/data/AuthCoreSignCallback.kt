/*
 * Same shape as AuthCoreServiceCallback: a typed output on success, an ErrorInfo on failure.
 */
package com.zendetor.auth.data

import com.zendetor.base.data.ErrorInfo

interface AuthCoreSignCallback<T> {
    fun success(output: T)
    fun failure(errMsg: ErrorInfo)
}
