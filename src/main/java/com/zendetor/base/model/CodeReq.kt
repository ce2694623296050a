/*
 * Maps email, phone and the Turnstile response to their JSON keys, and all three default to null.
 */
package com.zendetor.base.model

import com.google.gson.annotations.SerializedName

data class CodeReq(
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("cf_turnstile_response")
    var cfTurnstileResponse: String? = null,
)
