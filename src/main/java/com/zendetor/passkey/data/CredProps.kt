/*
 * Holds one boolean, rk, nested inside ClientExtensionResults.
 */
package com.zendetor.passkey.data

data class CredProps(
    val rk: Boolean
)
