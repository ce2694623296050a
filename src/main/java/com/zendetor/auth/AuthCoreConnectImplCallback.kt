/*
 * Finishes a connect after the master-password step. On success it records analytics, reports the
 * user info to the caller, logs it with the login service and notifies each AuthCore listener. On
 * failure it clears the persisted session and then posts the error to the main thread.
 */
package com.zendetor.auth

import android.os.Handler
import android.os.Looper
import com.zendetor.auth.data.AuthCoreServiceCallback
import com.zendetor.auth.data.MasterPwdServiceCallback
import com.zendetor.auth.data.UserData
import com.zendetor.auth.persist.AuthCorePersist
import com.zendetor.auth.ui.login.AuthCoreLoginService
import com.zendetor.base.analytics.AnalyticsService
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.model.UserInfo

internal class AuthCoreConnectImplCallback(
    private val connectCallback: AuthCoreServiceCallback<UserInfo>,
    private val userData: UserData
) : MasterPwdServiceCallback {
    override fun success() {
        AnalyticsService.pageLoginSuccessBack()
        connectCallback.success(output = userData.info)

        AuthCoreLoginService.logWithParticleAuthCore(userData.info)

        // notify all connect listeners
        try {
            // An exception from one listener ends the loop, so later listeners are skipped. The
            // caller's success has already been delivered by then.
            for (listener in AuthCore.listeners) {
                listener.onConnect(info = userData.info)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun failure(errMsg: ErrorInfo) {
        // Logout runs synchronously before the post, so persisted state is already cleared when
        // the caller receives the error.
        AuthCorePersist.logout()
        Handler(Looper.getMainLooper()).post {
            connectCallback.failure(errMsg = errMsg)
        }
    }
}
