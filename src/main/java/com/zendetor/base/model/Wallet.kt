/*
 * Gson-mapped wallet record. Each SerializedName binds its property to the snake_case JSON key
 * shown.
 */
package com.zendetor.base.model

import com.google.gson.annotations.SerializedName

data class Wallet(
    @SerializedName("chain_name")
    val chainName: String,
    @SerializedName("public_address")
    val publicAddress: String,
    @SerializedName("uuid")
    val uuid: String
)
