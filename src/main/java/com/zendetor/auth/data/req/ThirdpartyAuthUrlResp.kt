/*
 * Response holding a third-party auth URL and app state; nonce, signature and state default to
 * empty when the constructor is called directly.
 */
package com.zendetor.auth.data.req

import com.google.gson.annotations.SerializedName

data class ThirdpartyAuthUrlResp(
    @SerializedName("app_state")
    val appState: String,
    @SerializedName("provider")
    val provider: String,
    @SerializedName("auth_url")
    val authUrl: String,
    @SerializedName("nonce")
    val nonce: String = "",
    @SerializedName("signature")
    val signature: String = "",
    @SerializedName("state")
    val state: String = ""
)
