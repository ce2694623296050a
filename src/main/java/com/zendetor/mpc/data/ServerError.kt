/*
 * Gson model of a server error body: error_code maps to code, message is required, and path plus
 * any extra JSON may be null.
 */
package com.zendetor.mpc.data

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class ServerError(
    @SerializedName("error_code")
    val code: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("path")
    val path: String?,
    @SerializedName("extra")
    val extra: JsonElement?
)
