package com.zendetor.base.model

/**
 * The name the SDK's callers use for Result1Callback: success() or failure(ErrorInfo).
 */
typealias ResultCallback = Result1Callback
