/*
 * Runnable that calls the result callback's failure with no details.
 */
package com.zendetor.auth

import com.zendetor.base.model.ResultCallback

internal class AuthCoreDisconnectRunnable(private val callback: ResultCallback) : Runnable {
    override fun run() {
        callback.failure()
    }
}
