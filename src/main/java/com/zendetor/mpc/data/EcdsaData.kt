/*
 * ECDSA share as JSON strings; id keeps its name, and both key fields map to snake_case.
 */
package com.zendetor.mpc.data

import com.google.gson.annotations.SerializedName

data class EcdsaData(
    val id: String,
    @SerializedName("master_key") val masterKey: String,
    @SerializedName("child_key") val childKey: String
)
