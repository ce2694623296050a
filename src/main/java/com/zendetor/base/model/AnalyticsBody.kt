/*
 * Carries one analytics event, and each SerializedName annotation sets the snake_case JSON key for
 * its field, such as wallet_address. Callers may leave out userInfo, which then stays null.
 */
package com.zendetor.base.model

import com.google.gson.annotations.SerializedName

data class AnalyticsBody(
    @field:SerializedName("login_type")
    val loginType: String,
    @field:SerializedName("chain_id")
    val chainId: Long,
    @field:SerializedName("identity")
    val identity: String,
    @field:SerializedName("wallet_address")
    val walletAddress: String,
    @field:SerializedName("action")
    val action: String,
    @field:SerializedName("user_info")
    val userInfo: String? = null
)
