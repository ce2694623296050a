/*
 * Gson-mapped wallet record whose chain and address helpers decide how callers treat it.
 */
package com.zendetor.auth.data

import com.google.gson.annotations.SerializedName

data class WalletData(
    @SerializedName("public_address")
    var publicAddress: String,
    @SerializedName("encrypted_data")
    var encryptedData: String?,
    @SerializedName("encrypted_type")
    var encryptedType: Int,
    @SerializedName("encrypted_kms_data_key")
    var encryptedKmsDataKey: String?,
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("chain_name")
    var chainName: String,
) {
    val isEvm: Boolean
    get() {
        // This is an exact, case-sensitive match against the enum's string, so "EVM" or a
        // null-filled chainName yields false.
        return chainName == WalletChain.evm.value
    }

    val isSolana: Boolean
    get() {
        return chainName == WalletChain.solana.value
    }

    fun needCreate() : Boolean {
        // The property is typed non-null, but Gson can still leave it null; an empty or missing
        // address both return true.
        return publicAddress.isNullOrEmpty()
    }
}
