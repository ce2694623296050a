/*
 * Gson request body asking for a third-party auth URL; JSON keys are snake_case and prompt
 * defaults to empty.
 */
package com.zendetor.auth.data.req

import com.google.gson.annotations.SerializedName

data class ThirdpartyAuthUrlReq(
    @SerializedName("provider")
    val provider: String,
    @SerializedName("redirect_url")
    val redirectUrl: String,
    @SerializedName("app_state")
    val appState: String,
    @SerializedName("prompt")
    val prompt: String = ""
)
