/*
 * Gson-mapped payload for updating a wallet's encrypted data by UUID, with an optional public
 * address.
 */
package com.zendetor.auth.data

import com.google.gson.annotations.SerializedName

data class UpdateWallet(
    @SerializedName("encrypted_data")
    var encryptedData: String,
    @SerializedName("wallet_uuid")
    val uuid: String,
    @SerializedName("public_address")
    var publicAddress: String? = null,
)
