/*
 * Builds a JSON-RPC 2.0 call; each instance gets a fresh lowercase random UUID as its id.
 */
package com.zendetor.auth.data.req

import java.util.Locale
import java.util.UUID

data class JsonRpcRequest(
    val method: String,
    val params: List<Any>? = null,
    val id: String = UUID.randomUUID().toString().lowercase(Locale.US),
    val jsonrpc: String = "2.0",
)
