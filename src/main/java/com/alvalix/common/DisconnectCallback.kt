/*
 * Disconnect callback: onDisconnected when the disconnect completes, plus everything ErrorCallback
 * declares.
 */
package com.alvalix.common

interface DisconnectCallback : ErrorCallback {
    fun onDisconnected()
}
