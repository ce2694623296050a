/*
 * Serves as a coroutine exception handler for the send-code flow, reporting any uncaught failure
 * to AuthCore.sendCodeCallback on the main thread.
 */
package com.zendetor.auth

import android.os.Handler
import android.os.Looper
import com.zendetor.base.data.ErrorInfo
import com.zendetor.mpc.data.ServerException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class SendCodeExceptionHandler : AbstractCoroutineContextElement(
    CoroutineExceptionHandler
), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {

        // Posting to the main looper lets the callback run there whatever thread failed. A
        // ServerException keeps its code, any other throwable gets -1, and a null message becomes
        // the text "null".
        Handler(Looper.getMainLooper()).post {
            AuthCore.sendCodeCallback?.failure(
                ErrorInfo(
                    exception.message.toString(),
                    (exception as? ServerException)?.code ?: -1
                )
            )
        }
    }
}
