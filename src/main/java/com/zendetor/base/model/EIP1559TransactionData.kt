package com.zendetor.base.model

/**
 * A type 2 (EIP-1559) transaction as the wallet sends it: every value a 0x-prefixed hex string.
 */
data class EIP1559TransactionData(
    val chainId: String?,
    val from: String?,
    val to: String? = null,
    val value: String? = null,
    val data: String = "0x",
    val nonce: String? = null,
    val gasLimit: String? = null,
    val type: String = "0x2",
    val maxPriorityFeePerGas: String? = null,
    val maxFeePerGas: String? = null,
    var action: String? = null,
    var gasLevel: String? = null,
) : EVMTransaction()
