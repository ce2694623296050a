/*
 * Passes a login result on to the connect flow. On success it records analytics, then creates a
 * wallet from the returned UserData on the IO dispatcher. It then hands the same data and the
 * outer UserInfo callback to AuthCore.connectImpl on the main thread, in that order. A failure
 * skips all of this and is posted unchanged to the main looper.
 */
package com.zendetor.auth

import android.os.Handler
import android.os.Looper
import com.zendetor.auth.data.AuthCoreServiceCallback
import com.zendetor.auth.data.UserData
import com.zendetor.base.analytics.AnalyticsService
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.model.UserInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class AuthCoreConnectCallback(
    private val exceptionHandler: CoroutineExceptionHandler,
    private val connectCallback: AuthCoreServiceCallback<UserInfo>
) : AuthCoreServiceCallback<UserData> {
    override fun success(output: UserData) {
        AnalyticsService.pageLoginSuccessBack()
        // An exception from createWallet or connectImpl ends this coroutine and goes to the
        // supplied handler, so connectCallback hears nothing from this path.
        CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            WalletManager.createWallet(
                output
            )
            // connectImpl starts only after createWallet returns.
            withContext(Dispatchers.Main) {
                AuthCore.connectImpl(
                    output,
                    connectCallback
                )
            }
        }
    }

    override fun failure(errMsg: ErrorInfo) {
        Handler(Looper.getMainLooper()).post {
            connectCallback.failure(errMsg = errMsg)
        }
    }
}
