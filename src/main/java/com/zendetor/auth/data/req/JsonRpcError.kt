/*
 * Holds the error object of a JSON-RPC response, with optional raw detail data.
 */
package com.zendetor.auth.data.req

import com.google.gson.JsonElement

data class JsonRpcError(
    val code: Int,
    val message: String,
    val data: JsonElement?
)
