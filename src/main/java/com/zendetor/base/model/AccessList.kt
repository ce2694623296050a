/*
 * Holds one address paired with a list of storage key strings.
 */
package com.zendetor.base.model

data class AccessList(
    val address: String,
    val storageKeys: List<String>
)
