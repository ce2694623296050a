/*
 * Runnable that reports a connect error to the UserInfo callback. A host-lookup failure becomes a
 * fixed network error, and every other throwable passes on its own message and code.
 */
package com.zendetor.auth

import com.zendetor.auth.data.AuthCoreServiceCallback
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.model.UserInfo
import com.zendetor.mpc.data.ServerException

import java.net.UnknownHostException

internal class AuthCoreConnectExceptionRunnable2(
    private val throwable: Throwable,
    private val connectCallback: AuthCoreServiceCallback<UserInfo>
) : Runnable {
    override fun run() {
        // UnknownHostException is checked first, so its own text is dropped and the caller always
        // sees "Network error" with code 10001.
        if (throwable is UnknownHostException) {
            connectCallback.failure(
                errMsg = ErrorInfo(
                    message = "Network error",
                    code = 10001
                )
            )
        } else {
            connectCallback.failure(
                errMsg = ErrorInfo(
                    message = throwable.message.toString(),
                    code = when (throwable) {
                        is ServerException -> {
                            // A ServerException supplies its code and anything else gets -1. A
                            // null message becomes "null".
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
}
