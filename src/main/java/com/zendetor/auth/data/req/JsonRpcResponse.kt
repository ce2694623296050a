/*
 * Generic JSON-RPC reply wrapper; success is decided only by the absence of an error.
 */
package com.zendetor.auth.data.req

data class JsonRpcResponse<T>(
    val id: String,
    val jsonrpc: String,
    val error: JsonRpcError?,
    val result: T?
) {
    /**
     * A reply with no error counts as success even when result is null.
     */
    fun isSuccess(): Boolean {
        return error == null
    }
}
