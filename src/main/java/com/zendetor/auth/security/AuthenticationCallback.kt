/*
 * Callback with empty default hooks for success, error and cancel.
 */
package com.zendetor.auth.security

abstract class AuthenticationCallback {
    open fun onSuccess(data: String) {}
    open fun onError(code: Int, message: CharSequence?) {}
    open fun onCancel() {}
}
