/*
 * Request body that updates user wallets, with an encryption type code and an encrypted KMS data
 * key.
 */
package com.zendetor.auth.data.req

import com.google.gson.annotations.SerializedName
import com.zendetor.auth.data.UpdateWallet

data class UpdateUserWalletsReq(
    @SerializedName("encrypted_type")
    val encryptedType: Int,
    @SerializedName("encrypted_kms_data_key")
    val encryptedKmsDataKey: String,
    @SerializedName("wallets")
    val wallets: List<UpdateWallet>
)
