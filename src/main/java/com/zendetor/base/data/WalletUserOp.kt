/*
 * Plain data value whose fields are all strings, including the numeric gas, fee and nonce fields.
 */
package com.zendetor.base.data

data class WalletUserOp(
    val callData: String,
    val callGasLimit: String,
    val initCode: String,
    val maxFeePerGas: String,
    val maxPriorityFeePerGas: String,
    val nonce: String,
    val paymasterAndData: String,
    val preVerificationGas: String,
    val verificationGasLimit: String,
    val sender: String,
    var signature: String
)
