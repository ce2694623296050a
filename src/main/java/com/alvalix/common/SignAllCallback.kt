/*
 * Receives the list of signatures from a batch signing, or a ConnectError.
 */
package com.alvalix.common

interface SignAllCallback : ErrorCallback {
    fun onSigned(signatures: List<String>)
}
