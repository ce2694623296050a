/*
 * A coroutine exception handler for connect coroutines. Under the CoroutineExceptionHandler key it
 * catches uncaught throwables, wraps each one with the connect callback in an
 * AuthCoreConnectExceptionRunnable1, and posts that runnable to the main looper.
 */
package com.zendetor.auth

import android.os.Handler
import android.os.Looper
import com.zendetor.auth.data.AuthCoreServiceCallback
import com.zendetor.base.model.UserInfo
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ConnectExceptionHandler1(
    key: CoroutineExceptionHandler.Key,
    private val connectCallback: AuthCoreServiceCallback<UserInfo>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val runnable = AuthCoreConnectExceptionRunnable1(connectCallback, exception)
        Handler(Looper.getMainLooper()).post(runnable)
    }
}
