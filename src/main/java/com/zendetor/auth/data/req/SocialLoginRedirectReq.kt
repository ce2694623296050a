/*
 * Holds the data a social login redirect returns, with keys named for Gson.
 */
package com.zendetor.auth.data.req

import com.google.gson.annotations.SerializedName

data class SocialLoginRedirectReq(
    @SerializedName("code")
    val code: String,
    @SerializedName("nonce")
    val nonce: String,
    @SerializedName("appState")
    val appState: String,
    @SerializedName("error")
    val error: String?
) {
    /**
     * Only these two error values count as user cancellation; null or others give false.
     */
    fun isCancelByUser() = "user_cancelled_authorize" == error || "access_denied" == error
}
