/*
 * Builds Retrofit clients that all share one OkHttpClient, with 60-second read and connect
 * timeouts and JSON conversion through the shared Gson. Every outgoing request gets a JSON
 * content-type header. Requests to either of two listed domains or their subdomains also get an
 * Authorization header and a chainId query parameter, both read from ConnectManager when the
 * request is sent.
 */
package com.alvalix.common.provider

import com.alvalix.common.ConnectManager
import com.blankj.utilcode.util.GsonUtils

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetworkProvider {

    /**
     * Created once when the object is first used, so every Retrofit from createRetrofit and every
     * caller of getOkHttpClient share its connection pool and interceptor.
     */
    private val okHttpClient = createHttpClient()

    fun createRetrofit(baseUrl: String): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
            .build()
    }

    /**
     * http client
     */
    private fun createHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    var request: Request = chain.request()
                    var url = request.url
                    request = request.newBuilder()
                        .addHeader("Content-Type", "application/json")
                        .apply {
                            if (isHostOrSubdomain(request.url.host, "particle.network") || isHostOrSubdomain(
                                    request.url.host,
                                    "app-link.network"
                                )
                            ) {
                                addHeader(
                                    "Authorization",
                                    ConnectManager.getParticleBasicCredentials()
                                )
                                // The url is rebuilt from the original request so that chainId is
                                // appended. For example, a call to /v1 becomes /v1?chainId=1 when
                                // ConnectManager.chainId is 1.
                                val updatedHttpUrl = url.newBuilder()
                                    .addQueryParameter("chainId", ConnectManager.chainId.toString())
                                    .build()
                                url = updatedHttpUrl
                                this.url(url)
                            }
                        }
                        .build()

                    return chain.proceed(request)
                }
            }).build()
    }

    fun getOkHttpClient(): OkHttpClient = okHttpClient

    private fun isHostOrSubdomain(host: String, domain: String): Boolean {
        // Lowercases the host and drops trailing dots, so "API.Example.net." matches
        // "example.net". The leading dot in the suffix keeps "badexample.net" from matching.
        val normalized = host.lowercase().trimEnd('.')
        return normalized == domain || normalized.endsWith(".$domain")
    }
}
