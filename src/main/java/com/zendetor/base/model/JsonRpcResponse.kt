/*
 * Generic JSON-RPC reply that carries either a typed result or an error.
 */
package com.zendetor.base.model

data class JsonRpcResponse<T>(
    val id: String,
    val jsonrpc: String,
    val result: T?,
    val error: JsonRpcError?
) {
    /**
     * Returns an empty string when there is no error.
     */
    val errorDetail: String get() {
        return error?.getErrorInfo() ?: ""
    }

    // Check if the request was successful
    val isSuccess: Boolean get() {
        return error == null
    }
}
