/*
 * Declares two Retrofit JSON-RPC calls, for EVM chains and Solana, each posting a JsonRpcRequest
 * and returning its result as an untyped Gson JsonElement.
 */
package com.zendetor.auth.api

import com.google.gson.JsonElement
import com.zendetor.auth.data.req.JsonRpcRequest
import com.zendetor.auth.data.req.JsonRpcResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface RPC {
    @POST("/evm-chain")
    suspend fun evmRpc(@Body payload: JsonRpcRequest): JsonRpcResponse<JsonElement>

    @POST("/solana")
    suspend fun solanaRpc(@Body payload: JsonRpcRequest): JsonRpcResponse<JsonElement>
}
