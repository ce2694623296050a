/*
 * Signature as r and s strings plus a recovery id v, read from JSON "recid".
 */
package com.zendetor.mpc.data

import com.google.gson.annotations.SerializedName

data class Signature(val r: String, val s: String, @SerializedName("recid") val v: Int)
