/*
 * Lists the supported wallet chains, each with its own wire string.
 */
package com.zendetor.auth.data

enum class WalletChain(val value: String) {
    solana("solana"),
    evm("evm_chain");
}
