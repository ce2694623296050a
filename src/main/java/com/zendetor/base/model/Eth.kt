package com.zendetor.base.model

/**
 * The WalletConnect namespace of EVM chains, with the methods and events a dapp session asks for.
 */
object Eth {
    const val chain = "eip155"

    val defaultMethods = listOf(
        "eth_sendTransaction", "eth_signTransaction", "eth_sign", "personal_sign",
        "eth_signTypedData", "eth_signTypedData_v4", "wallet_switchEthereumChain", "wallet_addEthereumChain",
    )

    val defaultEvents = listOf("chainChanged", "accountsChanged")
}
