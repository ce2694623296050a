/*
 * Holds one shared, read-only list of Ethereum JSON-RPC method names, each of which asks the
 * wallet user to sign or approve.
 */
package com.wallet.connect.adapter.model

object Constants {
    val signerMethods = listOf(
        "eth_sendTransaction",
        "eth_signTransaction",
        "eth_signTypedData",
        "eth_signTypedData_v1",
        "eth_signTypedData_v3",
        "eth_signTypedData_v4",
        "personal_sign",
        "eth_sign",
        "wallet_switchEthereumChain",
        "wallet_addEthereumChain",
        "wallet_watchAsset"
    )
}
