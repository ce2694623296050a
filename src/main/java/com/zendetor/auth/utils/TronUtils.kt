/*
 * Prepares a Tron transaction through a JSON-RPC buildTransaction call. The caller's JsonObject is
 * cut down to the allowed keys and given default originEnergyLimit and gas values when they are
 * missing. It is then sent, and the returned transaction object is extracted.
 */
package com.zendetor.auth.utils

import com.google.gson.JsonObject
import com.zendetor.auth.api.RPCApi
import com.zendetor.auth.data.req.JsonRpcRequest
import com.zendetor.mpc.data.RPCException

object TronUtils {
    private val txParams = listOf(
        "from",
        "to",
        "value",
        "data",
        "gas",
        "originEnergyLimit",
        "name",
        "abi",
        "consumeUserResourcePercent",
        "tokenId",
        "tokenValue"
    )

    /**
     * Edits txData in place, so the caller's object loses every unlisted key. filterNot copies the
     * keys first, so the removals do not disturb the loop.
     */
    @Throws(RPCException::class)
    suspend fun buildTransaction(txData: JsonObject): JsonObject {
        // 移除掉不需要的参数
        txData.keySet().filterNot { txParams.contains(it) }.forEach { txData.remove(it) }

        // 如果既没有 to，也没有 originEnergyLimit, 那么添加一个默认的 originEnergyLimit
        if (!txData.has("to") && !txData.has("originEnergyLimit")) {
            txData.addProperty("originEnergyLimit", 100000000000000000L)
        }

        // 如果有 data 而且没有设置 gas，那么添加一个默认的 gas.
        if (txData.has("data")
            && txData["data"].asString.length > 2
            && !txData.has("gas")
        ) {
            // Only data longer than two characters, meaning more than a bare "0x", adds this
            // default. Gas is sent as a 0x-prefixed hex string.
            txData.addProperty("gas", "0x" + 35700000.toString(16))
        }

        val request = JsonRpcRequest("buildTransaction", listOf(txData))
        val response = RPCApi.request(request)
        if (response.error != null) {
            throw RPCException(response.error.message, response.error.code)
        }
        // A missing result throws IllegalArgumentException, and RPC errors are raised above as
        // RPCException with the server's message and code.
        return requireNotNull(response.result).asJsonObject.getAsJsonObject("transaction")
    }
}
