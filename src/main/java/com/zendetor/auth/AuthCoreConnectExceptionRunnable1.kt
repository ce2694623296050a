/*
 * Runnable that reports a caught throwable to the connect callback as an ErrorInfo failure.
 */
package com.zendetor.auth

import com.zendetor.auth.data.AuthCoreServiceCallback
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.model.UserInfo
import com.zendetor.mpc.data.ServerException

internal class AuthCoreConnectExceptionRunnable1(
    private val connectCallback: AuthCoreServiceCallback<UserInfo>,
    private val throwable: Throwable
) : Runnable {
    override fun run() {
        connectCallback.failure(
            errMsg = ErrorInfo(
                message = throwable.message.toString(),
                code = when (throwable) {
                    is ServerException -> {
                        // A ServerException keeps its own code and every other throwable gets -1.
                        // A null message becomes the text "null" through toString().
                        throwable.code
                    }

                    else -> {
                        -1
                    }
                }
            )
        )
    }
}
