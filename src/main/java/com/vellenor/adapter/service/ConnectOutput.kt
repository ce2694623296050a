/*
 * Connect output with a public key and an optional ErrorInfo, defaulting to empty and null.
 */
package com.vellenor.adapter.service

data class ConnectOutput(
    var publicKey: String = "",
    var error: ErrorInfo? = null
): PhantomOutput()
