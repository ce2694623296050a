/*
 * Wraps the string stored under JSON key bytes_str, which EdDsa.pub hex-decodes.
 */
package com.zendetor.mpc.data

import com.google.gson.annotations.SerializedName

data class ByteData(@SerializedName("bytes_str") val bytesStr: String)
