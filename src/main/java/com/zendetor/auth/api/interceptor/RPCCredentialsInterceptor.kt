/*
 * Appends the project identifiers and the current AuthCore chain id as query parameters to every
 * RPC request.
 */
package com.zendetor.auth.api.interceptor

import com.zendetor.auth.AuthCore
import com.zendetor.base.ParticleNetwork
import okhttp3.Interceptor
import okhttp3.Response

internal class RPCCredentialsInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        val url = request.url

        // The chain id is read on each request, so a chain switch takes effect on the next call.
        val urlBuilder = url.newBuilder()
            .addQueryParameter("projectUuid", ParticleNetwork.getProjectUUID())
            .addQueryParameter("projectKey", ParticleNetwork.getProjectClientID())
            .addQueryParameter("chainId", AuthCore.getChainInfo().id.toString())
        requestBuilder.url(urlBuilder.build())

        return chain.proceed(requestBuilder.build())
    }
}
