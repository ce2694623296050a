/*
 * Pairs a credential type with its id, both kept as plain strings.
 */
package com.zendetor.passkey.data

data class AllowCredential(
    val type: String,
    val id: String
)
