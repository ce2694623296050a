/*
 * JSON-RPC request envelope whose params may be any object; chainId is optional.
 */
package com.zendetor.base.model

data class JsonRpcRequest(
    val chainId: Long? = null,
    val id: String,
    val jsonrpc: String = "2.0",
    val method: String,
    val params: Any
)
