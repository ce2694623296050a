/*
 * Same record as EdDsaData, but with camelCase JSON names and both keys kept as unparsed
 * JsonObject trees.
 */
package com.zendetor.mpc.data

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class EdDsaDataBackup(
    @SerializedName("id") val id: String,
    @SerializedName("keyAgg") val keyAgg: JsonObject,
    @SerializedName("keyPair") val keyPair: JsonObject
)
