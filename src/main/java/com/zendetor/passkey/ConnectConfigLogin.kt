/*
 * Bundles only an activity context as a ConnectConfig.
 */
package com.zendetor.passkey

import android.content.Context
import com.alvalix.common.ConnectConfig

data class ConnectConfigLogin(
    // Context
    val activityContext: Context,
) : ConnectConfig
