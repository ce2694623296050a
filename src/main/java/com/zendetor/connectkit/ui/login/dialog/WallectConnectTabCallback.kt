/*
 * Callback through which a tab reports a connected account or connect error.
 */
package com.zendetor.connectkit.ui.login.dialog

import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError

interface WallectConnectTabCallback {
    fun onConnect(account: Account, wallectName: String)
    fun onConnectError(error: ConnectError)
}
