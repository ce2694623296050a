/*
 * Models a JSON-RPC error object and renders it as readable text or as JSON with Gson.
 */
package com.zendetor.base.model

import com.google.gson.Gson

data class JsonRpcError(
    val code: Int,
    val message: String,
    val data: Any
) {
    /**
     * The text contains data's toString and then data again: strings as they are, other values as
     * Gson JSON, or a placeholder if Gson throws.
     */
    fun getErrorInfo(): String {
        return "errorCode:${code}  errorMsg:${message}  ${data} ${
            if (data is String) {
                data
            } else {
                try {
                    Gson().toJson(data)
                } catch (e: Exception) {
                    "Invalid data format"
                }
            }
        }"
    }

    // serializes this error to JSON
    fun getErrorJson(): String {
        return Gson().toJson(this)
    }
}
