package com.alvalix.common

import android.app.Activity
import android.os.Bundle

/**
 * Receives the connect<app id>:// links wallet apps answer with (ConnectManager.getRedirectUrl),
 * hands each to the handler registered by ConnectManager.handleRedirectResult, and closes.
 */
class ConnectRedirectActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.data?.let { ConnectManager.redirectCallback?.invoke(it) }
        finish()
    }
}
