/*
 * Holds an EIP-1559 (type "0x2") transaction as strings, adding the fee cap and priority tip to
 * the shared ITxData fields. serialize converts the whole object to Gson JSON and passes that
 * through str2HexStr, while fromJson parses plain JSON. toEIP1559TransactionData maps the fields
 * onto the request model.
 */
package com.zendetor.base.model

import com.zendetor.base.utils.str2HexStr
import com.blankj.utilcode.util.GsonUtils

data class FeeMarketEIP1559TxData (
    val maxPriorityFeePerGas: String?,
    val maxFeePerGas: String?,
    override val nonce: String?,
    override val gasLimit: String?,
    override val from: String?,
    override val to: String?,
    override val value: String?,
    override val data: String?,
    override val chainId: String?,
    override val type: String = "0x2",
    override var v: String? = null,
    override var r: String? = null,
    override var s: String? = null,
    override var action: String? = "",
    override var gasLevel: String = "",
) : ITxData() {
    override fun serialize(): String {
        return GsonUtils.toJson(this).str2HexStr()
    }

    companion object {
        fun fromJson(json: String): FeeMarketEIP1559TxData {
            return GsonUtils.fromJson(json, FeeMarketEIP1559TxData::class.java)
        }
    }

    /**
     * Arguments are positional, so their order must match the EIP1559TransactionData constructor;
     * v, r and s are not carried over, and null data becomes "0x".
     */
    fun toEIP1559TransactionData(): EIP1559TransactionData {
        return EIP1559TransactionData(
            chainId,
            from,
            to,
            value,
            data ?: "0x",
            nonce,
            gasLimit,
            type,
            maxPriorityFeePerGas,
            maxFeePerGas,
            action,
            gasLevel,
        )
    }

}
