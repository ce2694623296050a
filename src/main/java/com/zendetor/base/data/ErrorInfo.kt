package com.zendetor.base.data

/**
 * A failure reported to a callback: a message and a code. The companion holds the errors the SDK
 * itself raises; codes from a server come through as they are.
 */
data class ErrorInfo(val message: String, val code: Int) {
    companion object {
        val userCancelError = ErrorInfo("User cancelled", 4011)
        val masterPasswordRestoreError = ErrorInfo("Master password restore failed", 4012)
        val boimetricDecryptFailed = ErrorInfo("Biometric decrypt failed", 4013)
        val userNotConnectedError = ErrorInfo("User not connected", 1003)
        val phoneInvalidError = ErrorInfo("Phone number is invalid", 10002)
        val emailInvalidError = ErrorInfo("Email is invalid", 10003)
        val serverVerifyCodeInvalid = ErrorInfo("Verification code is invalid", 40001)
        val serverVerifyCodeTimeOut = ErrorInfo("Verification code has expired", 40002)
    }
}
