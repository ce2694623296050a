/*
 * Describes a transaction that carries a gas price and an optional access list, tagged with type
 * "0x1" unless told otherwise, and serializes it as JSON passed through str2HexStr.
 */
package com.zendetor.base.model

import com.zendetor.base.utils.str2HexStr
import com.blankj.utilcode.util.GsonUtils

data class AccessListEIP2930TxData(
    val gasPrice: String?,
    val accessList: AccessList?,
    override val nonce: String?,
    override val gasLimit: String?,
    override val from: String?,
    override val to: String?,
    override val value: String?,
    override val data: String?,
    override val chainId: String?,
    override val type: String = "0x1",
    override var v: String? = null,
    override var r: String? = null,
    override var s: String? = null,
    override var action: String? = "",
    override var gasLevel: String = ""
) : ITxData() {

    /**
     * Gson reads the object's current fields, so setting the mutable v, r, s, action or gasLevel
     * before this call can change the string returned.
     */
    override fun serialize(): String {
        val str = GsonUtils.toJson(this)
        return str.str2HexStr()
    }
}
