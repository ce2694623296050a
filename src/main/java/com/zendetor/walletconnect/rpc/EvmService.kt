/*
 * Thin wrapper that forwards a request string to EvmRpcApi and returns its raw response.
 */
package com.zendetor.walletconnect.rpc

import okhttp3.ResponseBody

class EvmService(
    private val evmApi: EvmRpcApi
) {

    suspend fun rpc(reqBody: String): ResponseBody {
        return evmApi.rpc(reqBody)
    }

}
