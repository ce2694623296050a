/*
 * Callback with a success signal that carries no value and a failure path that carries an
 * ErrorInfo.
 */
package com.zendetor.auth.data

import com.zendetor.base.data.ErrorInfo

interface MasterPwdServiceCallback {
    fun success()
    fun failure(errMsg: ErrorInfo)
}
