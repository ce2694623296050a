/*
 * Reports a successful chain switch by calling the callback's success method.
 */
package com.zendetor.auth

import com.zendetor.base.model.ResultCallback

internal suspend fun switchChainSuccess(callback: ResultCallback) {
    callback.success()
}
