/*
 * Wraps a single ByteData value, apk, with no serialization annotations.
 */
package com.zendetor.mpc.data

data class KeyAgg(
    val apk: ByteData
)
