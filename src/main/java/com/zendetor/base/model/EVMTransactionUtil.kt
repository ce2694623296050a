package com.zendetor.base.model

import com.blankj.utilcode.util.GsonUtils
import com.zendetor.base.utils.HexUtils
import org.json.JSONObject

object EVMTransactionUtil {
    /**
     * A transaction from its JSON: type "0x2", or fee-market fields, give EIP1559TransactionData;
     * anything else LegacyTransactionData.
     */
    fun createTransactionWithJson(json: String): EVMTransaction {
        val obj = JSONObject(json)
        val eip1559 = obj.optString("type") == "0x2" || obj.has("maxFeePerGas") || obj.has("maxPriorityFeePerGas")
        return GsonUtils.fromJson(json, if (eip1559) EIP1559TransactionData::class.java else LegacyTransactionData::class.java)
    }

    /**
     * A transaction from its JSON in 0x-prefixed hex, e.g. "0x7b7d" for "{}".
     */
    fun decodeTransaction(hexJson: String): EVMTransaction =
        createTransactionWithJson(String(HexUtils.decode(HexUtils.removePrefix(hexJson)), Charsets.UTF_8))
}
