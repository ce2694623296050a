/*
 * Holds two strings, a ciphertext blob and a plaintext value, with no JSON name mapping.
 */
package com.zendetor.auth.data

data class DataKey(
    val ciphertextBlob: String,
    val plaintext: String
)
