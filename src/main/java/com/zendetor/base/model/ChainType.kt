/*
 * Lists two chain kinds, each paired with its own string value.
 */
package com.zendetor.base.model

enum class ChainType(val value: String) {
    Solana("solana"),
    EVM("evm_chain")
}
