/*
 * Immutable connect configuration that pairs the chosen connect options with layout flags;
 * provider lists, logo and passkey name are optional and default to null.
 */
package com.zendetor.connectkit

data class ConnectKitConfig(
    val connectOptions: List<ConnectOption>,
    val additionalLayoutOptions: AdditionalLayoutOptions,
    val socialProviders: List<EnableSocialProvider>? = null,
    val walletProviders: List<EnableWalletProvider>? = null,
    val logo: String? = null,
    val passKeyName: String? = null
)
