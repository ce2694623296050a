/*
 * Declares Retrofit suspend calls that each POST a JsonRpcRequest body to the same /evm-chain
 * path, so requests differ only by the JSON-RPC method and params inside the body, and each
 * declared return type tells the converter how to read the response.
 */
package com.zendetor.erc4337.aa

import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.base.data.VerifyingPaymasterToken
import com.zendetor.base.model.JsonRpcRequest
import com.zendetor.base.model.JsonRpcResponse
import com.zendetor.base.model.SmartAccountInfo

import retrofit2.http.Body
import retrofit2.http.POST

interface BiconomyApi {

    @POST("/evm-chain")
    suspend fun particleBiconomyGetSmartAccount(@Body body: JsonRpcRequest): JsonRpcResponse<List<SmartAccountInfo>>

    @POST("/evm-chain")
    suspend fun particleBiconomyGetFeeQuotes(@Body body: JsonRpcRequest): JsonRpcResponse<FeeQuotesResult>

    @POST("/evm-chain")
    suspend fun particleCreateUserOp(@Body body: JsonRpcRequest): JsonRpcResponse<VerifyingPaymasterToken>

    @POST("/evm-chain")
    suspend fun particleSendUserOp(@Body body: JsonRpcRequest): JsonRpcResponse<String>

    @POST("/evm-chain")
    suspend fun particleAAGetSmartAccountSignature(@Body body: JsonRpcRequest): JsonRpcResponse<String>
}
