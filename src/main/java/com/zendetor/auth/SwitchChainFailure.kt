/*
 * Reports a failed chain switch to the given callback without error details.
 */
package com.zendetor.auth

import com.zendetor.base.model.ResultCallback

internal suspend fun switchChainFailure(callback: ResultCallback) {
    callback.failure()
}
