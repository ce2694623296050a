/*
 * Social login request body carrying provider, nonce and third-party code under Gson key names.
 */
package com.zendetor.auth.data.req

import com.google.gson.annotations.SerializedName

data class SocialLoginReq(
    @SerializedName("provider")
    val provider: String,
    @SerializedName("nonce")
    val nonce: String,
    @SerializedName("thirdpartyCode")
    val thirdpartyCode: String
)
