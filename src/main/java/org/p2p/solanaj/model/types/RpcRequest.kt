package org.p2p.solanaj.model.types

import java.util.UUID

/**
 * A JSON-RPC 2.0 request.
 */
data class RpcRequest(
    val method: String,
    val params: List<Any>? = null,
    val id: String = UUID.randomUUID().toString(),
    val jsonrpc: String = "2.0",
)
