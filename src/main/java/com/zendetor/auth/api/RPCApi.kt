/*
 * Builds a Retrofit JSON-RPC client once, when the object is first used, and sends each request to
 * either the EVM or the Solana call of RPC, depending on the chain currently selected in AuthCore.
 * The OkHttp client is derived from the shared NetworkUtil client and always includes
 * RPCCredentialsInterceptor; debug builds also log full bodies and equivalent curl commands.
 */
package com.zendetor.auth.api

import android.util.Log
import com.google.gson.JsonElement
import com.moczul.ok2curl.CurlInterceptor
import com.moczul.ok2curl.logger.Logger
import com.zendetor.auth.AuthCore
import com.zendetor.auth.api.interceptor.RPCCredentialsInterceptor
import com.zendetor.auth.data.req.JsonRpcRequest
import com.zendetor.auth.data.req.JsonRpcResponse
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.Endpoints
import com.zendetor.base.utils.NetworkUtil
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object RPCApi {

    private lateinit var rpc: RPC

    init {
        initNetworkClient()
    }

    private fun initNetworkClient() {
        // The credentials interceptor is added first, so the logging and curl interceptors after
        // it see the URL with the project and chain query parameters already appended.
        var builder: OkHttpClient.Builder = NetworkUtil.okHttpClient.newBuilder()
            .addInterceptor(RPCCredentialsInterceptor())
        if (ParticleNetwork.isDebug()) {
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(logging)
            builder = builder.addInterceptor(CurlInterceptor(object : Logger {
                override fun log(message: String) {
                    Log.v("Ok2Curl", message)
                }
            }))
        }

        val client = builder.build()

        rpc = NetworkUtil.getRetrofit(Endpoints.url("rpc", "https://rpc.particle.network"), client)
            .create(RPC::class.java)
    }

    /**
     * The chain is read on every call, so switching chains in AuthCore changes the target of the
     * next request without rebuilding the client.
     */
    suspend fun request(payload: JsonRpcRequest): JsonRpcResponse<JsonElement> {
        return if (AuthCore.getChainInfo().isEvmChain) {
            rpc.evmRpc(payload)
        } else {
            rpc.solanaRpc(payload)
        }
    }

}
