/*
 * Starts setting a master password and reports every failure to the given callback on the main
 * thread. User info is synced first. If the master password changed, the wallet is recovered and a
 * successful recovery starts the set flow. Otherwise it rejects a missing user (1003) or one whose
 * master password is already set (1004), then calls MasterPwdService.startSet.
 */
package com.zendetor.auth

import android.os.Handler
import android.os.Looper
import com.zendetor.auth.data.MasterPwdServiceCallback
import com.zendetor.auth.data.SyncUserInfoStatus
import com.zendetor.auth.ui.masterpwd.MasterPwdService
import com.zendetor.base.data.ErrorInfo

internal suspend fun setMasterPasswordCoroutine(
    callback: MasterPwdServiceCallback,
    setPwdSkipStep1: Boolean
) {
    try {
        // === compares identity, which works here because the status is a single shared value.
        if (AuthCore.syncUserInfo() === SyncUserInfoStatus.MASTER_PASSWORD_CHANGED) {
            // master password was changed, try to recover wallet
            AuthCore.recoverWallet(object : MasterPwdServiceCallback {
                override fun success() {
                    // This restart does not pass setPwdSkipStep1.
                    MasterPwdService.startSet(callback, false)
                }

                override fun failure(errMsg: ErrorInfo) {
                    Handler(Looper.getMainLooper()).post { callback.failure(errMsg) }
                }
            })
            // The remaining checks are skipped, and the result arrives only through the recovery
            // callback.
            return
        }
        val userInfo = AuthCore.userInfo
        if (userInfo == null) {
            Handler(Looper.getMainLooper()).post {
                callback.failure(
                    ErrorInfo("wallet not connected", 1003)
                )
            }
            return
        }
        if (userInfo.securityAccount.hasSetMasterPassword) {
            Handler(Looper.getMainLooper()).post {
                callback.failure(
                    ErrorInfo(
                        "master password has set",
                        1004
                    )
                )
            }
            return
        }
        // This is reached only when the user exists and has no master password yet.
        MasterPwdService.startSet(callback, false, setPwdSkipStep1)
    } catch (e: Exception) {
        Handler(Looper.getMainLooper()).post {
            callback.failure(
                ErrorInfo(
                    e.message.toString(),
                    -1
                )
            )
        }
    }
}
