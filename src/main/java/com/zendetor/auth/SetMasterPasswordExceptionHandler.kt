/*
 * Serves as a coroutine exception handler bound to one MasterPwdServiceCallback, so any uncaught
 * failure in the master-password flow reaches that caller on the main thread as an ErrorInfo.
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

internal class SetMasterPasswordExceptionHandler(private val callback: MasterPwdServiceCallback) :
    AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ),
    CoroutineExceptionHandler  {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A ServerException supplies its own code, and every other throwable reports -1. A null
        // message is sent as the text "null".
        Handler(Looper.getMainLooper()).post {
            callback.failure(
                ErrorInfo(
                    exception.message.toString(),
                    (exception as? ServerException)?.code ?: -1
                )
            )
        }
    }
}
