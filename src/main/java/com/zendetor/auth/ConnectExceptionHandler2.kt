/*
 * The same handler shape as the other connect handlers, but it builds an
 * AuthCoreConnectExceptionRunnable2, whose constructor takes the exception first and the callback
 * second. That runnable is posted to the main looper for each uncaught throwable.
 */
package com.zendetor.auth

import android.os.Handler
import android.os.Looper
import com.zendetor.auth.data.AuthCoreServiceCallback
import com.zendetor.base.model.UserInfo
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ConnectExceptionHandler2(
    key: CoroutineExceptionHandler.Key,
    private val connectCallback: AuthCoreServiceCallback<UserInfo>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val runnable = AuthCoreConnectExceptionRunnable2(exception, connectCallback)
        Handler(Looper.getMainLooper()).post(runnable)
    }
}
