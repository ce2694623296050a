/*
 * A coroutine exception handler that turns any uncaught throwable from a master-password coroutine
 * into a failure call on the held callback, posted to the main looper.
 */
package com.zendetor.auth

import android.os.Handler
import android.os.Looper
import com.zendetor.auth.data.MasterPwdServiceCallback
import com.zendetor.base.data.ErrorInfo
import com.zendetor.mpc.data.ServerException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ChangeMasterPasswordExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    val callback: MasterPwdServiceCallback
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler{

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Handler(Looper.getMainLooper()).post {
            // A ServerException keeps its own code, while any other throwable gets -1. A null
            // message becomes the text "null".
            callback.failure(ErrorInfo(exception.message.toString(), if (exception is ServerException) exception.code else -1))
        }
    }
}
