/*
 * Retrofit endpoint that POSTs a string body to /evm-chain and returns the unparsed response body.
 */
package com.zendetor.walletconnect.rpc

import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

interface EvmRpcApi {

    @POST("/evm-chain")
    suspend fun rpc(
        @Body body: String
    ): ResponseBody
}
