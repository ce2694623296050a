package com.zendetor.auth

/**
 * Reports send-code success to the stored callback, if one is set.
 */
internal suspend fun sendCodeSuccess() {
    AuthCore.sendCodeCallback?.success()
}
