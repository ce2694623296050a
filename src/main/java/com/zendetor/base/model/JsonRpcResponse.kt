package com.zendetor.base.model

data class JsonRpcResponse<T>(
    val id: String,
    val jsonrpc: String,
    val result: T?,
    val error: JsonRpcError?
) {
    fun getErrorDetail(): String {
        return error?.getErrorInfo() ?: ""
    }

    // Check if the request was successful
    fun isSuccess(): Boolean {
        // Depends only on error being null; result can still be null.
        return error == null
    }
}
