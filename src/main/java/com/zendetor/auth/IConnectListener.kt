/*
 * Notified on user connect, and on disconnect with an optional error.
 */
package com.zendetor.auth

import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.model.UserInfo

interface IConnectListener {
    fun onConnect(info: UserInfo)
    fun onDisconnect(error: ErrorInfo? = null)
}
