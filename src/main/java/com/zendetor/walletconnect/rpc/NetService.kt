/*
 * Builds, once for the process, the Retrofit stack behind evmService. The base OkHttpClient is
 * copied into a client with 60-second read and connect timeouts and a BasicAuthInterceptor
 * carrying the project UUID and client ID. Retrofit then pairs that client with a Gson converter
 * from GsonUtils.
 */
package com.zendetor.walletconnect.rpc

import com.zendetor.base.ParticleNetwork
import com.zendetor.base.interceptor.BasicAuthInterceptor
import java.util.concurrent.TimeUnit
import com.blankj.utilcode.util.GsonUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetService {

    private const val DEFAULT_READ_TIMEOUT_SECONDS = 60L
    private const val DEFAULT_CONNECT_TIMEOUT_SECONDS = 60L
    private const val DEFAULT_RESPONSE_CACHE_SIZE = 10 * 1024 * 1024L

    const val RPC_VERSION = "2.0"

    private val okHttpClient: OkHttpClient
    private val evmApi: EvmRpcApi
    val evmService: EvmService

    init {
        val builder = OkHttpClient.Builder()
        // Must be assigned before getRetrofit runs, because getClient derives its builder from
        // this field.
        okHttpClient = builder.build()

        evmApi = getRetrofit("https://rpc.wallet-sdk.example").create(EvmRpcApi::class.java)
        evmService = EvmService(evmApi)
    }

    private fun getRetrofit(baseUrl: String): Retrofit {
        return Retrofit.Builder().apply {
            baseUrl(baseUrl)
            client(getClient())
            addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
        }.build()
    }

    /**
     * Each call builds a new client from okHttpClient, so the shared base client keeps no timeouts
     * or interceptors of its own.
     */
    private fun getClient(): OkHttpClient {
        val builder = okHttpClient.newBuilder()
            .readTimeout(DEFAULT_READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .connectTimeout(DEFAULT_CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)

        // The project UUID and client ID are read only once, when NetService first initializes, so
        // they must already be set before evmService is first used.
        builder.addInterceptor(
            BasicAuthInterceptor(
                ParticleNetwork.getProjectUUID(),
                ParticleNetwork.getProjectClientID()
            )
        )

        return builder.build()
    }


}
