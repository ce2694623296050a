/*
 * Receives a request's response string, or a ConnectError through onError.
 */
package com.alvalix.common

interface RequestCallback : ErrorCallback {
    fun onRequestCallback(response: String)
}
