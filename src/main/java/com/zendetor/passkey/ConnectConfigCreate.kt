/*
 * Bundles an activity context and a name as a ConnectConfig.
 */
package com.zendetor.passkey

import android.content.Context
import com.alvalix.common.ConnectConfig

data class ConnectConfigCreate(
    // Context
    val activityContext: Context,
    val name: String,
) : ConnectConfig
