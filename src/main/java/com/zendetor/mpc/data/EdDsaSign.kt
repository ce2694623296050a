/*
 * Gson signature model in which only R is renamed, while s maps by its own field name.
 */
package com.zendetor.mpc.data

import com.google.gson.annotations.SerializedName

data class EdDsaSign(
    @SerializedName("R")
    val r: ByteData,
    val s: String
)
