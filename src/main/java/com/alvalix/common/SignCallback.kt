/*
 * Receives a single signature string on success, or a ConnectError on failure.
 */
package com.alvalix.common

interface SignCallback : ErrorCallback {
    fun onSigned(signature: String)
}
