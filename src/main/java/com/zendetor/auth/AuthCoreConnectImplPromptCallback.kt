/*
 * Finishes a connect after the master-password step under a prompt setting. On success it reports
 * the user info, logs it through the login service and notifies each AuthCore listener, with no
 * analytics call. A failure always reaches the caller on the main looper, but the persisted
 * session is cleared only for one setting.
 */
package com.zendetor.auth

import android.os.Handler
import android.os.Looper
import com.zendetor.auth.data.AuthCoreServiceCallback
import com.zendetor.auth.data.MasterPwdServiceCallback
import com.zendetor.auth.data.UserData
import com.zendetor.auth.persist.AuthCorePersist
import com.zendetor.auth.ui.login.AuthCoreLoginService
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.model.SecurityAccountConfigPromptSetting
import com.zendetor.base.model.UserInfo

internal class AuthCoreConnectImplPromptCallback(
    private val connectCallback: AuthCoreServiceCallback<UserInfo>,
    private val userData: UserData,
    private val promptMasterPasswordSetting: Int
) : MasterPwdServiceCallback {
    override fun success() {
        connectCallback.success(output = userData.info)

        AuthCoreLoginService.logWithParticleAuthCore(userData.info)

        // notify all connect listeners
        try {
            // A throwing listener ends the loop early, and the exception is printed rather than
            // passed on.
            for (listener in AuthCore.listeners) {
                listener.onConnect(info = userData.info)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun failure(errMsg: ErrorInfo) {
        // Only FORCE logs out on failure. Any other value leaves the persisted session in place
        // even though the caller receives an error.
        if (promptMasterPasswordSetting == SecurityAccountConfigPromptSetting.FORCE.value) {
            AuthCorePersist.logout()
        }
        Handler(Looper.getMainLooper()).post {
            connectCallback.failure(errMsg = errMsg)
        }
    }
}
