/*
 * Gson-mapped wrapper for a single boolean read from the JSON key success.
 */
package com.zendetor.auth.data

import com.google.gson.annotations.SerializedName

data class SuccessResult(
    @SerializedName("success")
    val success: Boolean
)
