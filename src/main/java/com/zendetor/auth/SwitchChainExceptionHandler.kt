/*
 * Serves as a coroutine exception handler for chain switching. On any uncaught exception it posts
 * an AuthCoreSwitchChainExceptionHandler, built with the caller's ResultCallback, to the main
 * looper.
 */
package com.zendetor.auth

import android.os.Handler
import android.os.Looper
import com.zendetor.base.model.ResultCallback
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class SwitchChainExceptionHandler(private val callback: ResultCallback) :
    AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ),
    CoroutineExceptionHandler  {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The exception itself is dropped; only the callback reaches the posted runnable.
        Handler(Looper.getMainLooper()).post(AuthCoreSwitchChainExceptionHandler(callback))
    }
}
