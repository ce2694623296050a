/*
 * Generic callback with one method for a typed result and one for an ErrorInfo failure.
 */
package com.zendetor.base.data

interface WebServiceCallback<T> {
    fun success(output: T)
    fun failure(errMsg: ErrorInfo)
}
