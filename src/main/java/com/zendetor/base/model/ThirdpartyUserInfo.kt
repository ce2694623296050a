/*
 * Pairs a provider name with its user details, read from user_info.
 */
package com.zendetor.base.model

import com.google.gson.annotations.SerializedName

data class ThirdpartyUserInfo(
    val provider: String,
    @SerializedName("user_info")
    val userInfo: InnerThirdpartyUserInfo
)
