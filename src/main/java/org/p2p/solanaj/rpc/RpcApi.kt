package org.p2p.solanaj.rpc

import org.p2p.solanaj.model.types.RpcRequest
import org.p2p.solanaj.model.types.RpcResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface RpcApi {
    /**
     * Posts a JSON-RPC request to the base URL itself.
     */
    @POST(".")
    suspend fun rpc(@Body request: RpcRequest): RpcResponse<String>
}
