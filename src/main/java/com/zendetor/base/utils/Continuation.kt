/*
 * Adapts the coroutine Continuation interface to two callbacks with an empty context. resumeWith
 * sends failures to resumeWithException and successes to resume.
 */
package com.zendetor.base.utils

import kotlin.Result
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class Continuation<T> : kotlin.coroutines.Continuation<T> {

    abstract fun resume(value: T)

    abstract fun resumeWithException(exception: Throwable)

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<T>) {
        result.exceptionOrNull()?.let {
            resumeWithException(it)
        } ?: resume(result.getOrNull() as T)
    }


}
