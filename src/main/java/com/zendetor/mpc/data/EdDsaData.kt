/*
 * Gson model holding an id and two key strings under snake_case JSON names.
 */
package com.zendetor.mpc.data

import com.google.gson.annotations.SerializedName

data class EdDsaData(
    @SerializedName("id") val id: String,
    @SerializedName("key_agg") val keyAgg: String,
    @SerializedName("key_pair") val keyPair: String
)
