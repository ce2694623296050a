/*
 * One wallet: chain_name and uuid map by field name, publicAddress from public_address.
 */
package com.zendetor.base.model

import com.google.gson.annotations.SerializedName

data class SimpleWallet(
    val chain_name: String,
    @SerializedName("public_address")
    val publicAddress: String,
    val uuid: String
)
