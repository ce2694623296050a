/*
 * Coroutine exception handler for disconnect. Any uncaught exception, whatever its type, becomes a
 * detail-free failure() call on the result callback, posted to the main looper through
 * AuthCoreDisconnectRunnable.
 */
package com.zendetor.auth

import android.os.Handler
import android.os.Looper
import com.zendetor.base.model.ResultCallback
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class AuthCoreDisconnectExceptionHandler(private val callback: ResultCallback) : AbstractCoroutineContextElement(
    CoroutineExceptionHandler
), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Handler(Looper.getMainLooper()).post(
            AuthCoreDisconnectRunnable(
                callback = callback
            )
        )
    }
}
