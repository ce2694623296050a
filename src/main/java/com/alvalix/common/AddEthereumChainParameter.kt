/*
 * Carries a chain's id, name, native currency, RPC endpoints and optional block explorer URLs.
 */
package com.alvalix.common

import network.particle.chains.NativeCurrency

data class AddEthereumChainParameter (
    val chainId: String,
    val chainName: String,
    val nativeCurrency: NativeCurrency,
    val rpcUrls: List<String>,
    val blockExplorerUrls: List<String>?,
)
