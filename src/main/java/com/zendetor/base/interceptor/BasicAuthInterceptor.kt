package com.zendetor.base.interceptor

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds HTTP Basic credentials, project id and client key, to every request.
 */
class BasicAuthInterceptor(private val uuid: String?, private val key: String?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request().newBuilder().header("Authorization", Credentials.basic("$uuid", "$key", Charsets.UTF_8)).build())
    }
}
