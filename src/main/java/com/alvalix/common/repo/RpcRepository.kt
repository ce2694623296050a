/*
 * Sends JSON-RPC calls to one endpoint URL through a Retrofit RpcApi built on the shared HTTP
 * client, returning a response whose result is typed as String.
 */
package com.alvalix.common.repo

import com.alvalix.common.provider.NetworkProvider

import org.p2p.solanaj.model.types.RpcRequest
import org.p2p.solanaj.model.types.RpcResponse
import org.p2p.solanaj.rpc.RpcApi

class RpcRepository(private val url: String) {

    private val rpcApi =
        NetworkProvider.createRetrofit(url).create(RpcApi::class.java)

    suspend fun rpc(method: String, params: List<Any>): RpcResponse<String> {
        return rpcApi.rpc(RpcRequest(method, params))
    }
}
