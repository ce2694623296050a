/*
 * Wraps the credProps extension result, itself a single rk flag.
 */
package com.zendetor.passkey.data

data class ClientExtensionResults(
    val credProps: CredProps
)
