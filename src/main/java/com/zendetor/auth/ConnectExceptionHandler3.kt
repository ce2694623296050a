/*
 * A connect-coroutine exception handler that pairs the callback with each uncaught throwable in an
 * AuthCoreConnectExceptionRunnable3. It posts that runnable to the main looper instead of calling
 * the callback directly.
 */
package com.zendetor.auth

import android.os.Handler
import android.os.Looper
import com.zendetor.auth.data.AuthCoreServiceCallback
import com.zendetor.base.model.UserInfo
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ConnectExceptionHandler3(
    key: CoroutineExceptionHandler.Key,
    private val connectCallback: AuthCoreServiceCallback<UserInfo>
) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val runnable = AuthCoreConnectExceptionRunnable3(connectCallback, exception)
        Handler(Looper.getMainLooper()).post(runnable)
    }
}
