/*
 * Login request carrying a phone or an email plus a required verification code.
 */
package com.zendetor.auth.data.req

import com.google.gson.annotations.SerializedName

/**
 * Neither phone nor email is enforced here, so both may be null together.
 */
data class LoginReq(
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("code")
    val code: String
)
