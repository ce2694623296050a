/*
 * Performs a master-password change as a suspend call. It first syncs user info, then runs
 * MasterPwdService's recover flow and, only when that succeeds, its set flow. Every failure this
 * code reports reaches the caller's callback by being posted to the main looper.
 */
package com.zendetor.auth

import android.os.Handler
import android.os.Looper
import com.zendetor.auth.data.MasterPwdServiceCallback
import com.zendetor.auth.data.SyncUserInfoStatus
import com.zendetor.auth.ui.masterpwd.MasterPwdService
import com.zendetor.base.data.ErrorInfo

suspend fun changeMasterPassword(callback: MasterPwdServiceCallback) {
    val status = AuthCore.syncUserInfo()
    // When the sync reports the password as already changed, recovery starts at once and the
    // cached userInfo checks below are skipped.
    if (status == SyncUserInfoStatus.MASTER_PASSWORD_CHANGED) {
        MasterPwdService.startRecover(object : MasterPwdServiceCallback {
            override fun success() {
                // The caller's own callback is handed to startSet, so the caller's success comes
                // from the set step and not from recovery.
                MasterPwdService.startSet(callback, true)
            }

            override fun failure(errMsg: ErrorInfo) {
                Handler(Looper.getMainLooper()).post {
                    callback.failure(errMsg)
                }
            }
        }, true)
    } else {
        val userInfo = AuthCore.userInfo
        // These early exits post a failure and return without starting recovery: 1003 when no user
        // is cached, 1004 when no master password is set.
        if (null == userInfo) {
            Handler(Looper.getMainLooper()).post {
                callback.failure(ErrorInfo("wallet not connected", 1003))
            }
            return
        }
        if (!userInfo.securityAccount.hasSetMasterPassword) {
            Handler(Looper.getMainLooper()).post {
                callback.failure(ErrorInfo("master password not set", 1004))
            }
            return
        }
        MasterPwdService.startRecover(object : MasterPwdServiceCallback {
            override fun success() {
                MasterPwdService.startSet(callback, true)
            }

            override fun failure(errMsg: ErrorInfo) {
                Handler(Looper.getMainLooper()).post {
                    callback.failure(errMsg)
                }
            }
        }, true)
    }
}
