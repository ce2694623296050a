/*
 * Runnable that reports a failure to the given callback when run.
 */
package com.zendetor.auth

import com.zendetor.base.model.ResultCallback

internal class AuthCoreSwitchChainExceptionHandler(private val callback: ResultCallback) : Runnable {
    override fun run() {
        callback.failure()
    }
}
