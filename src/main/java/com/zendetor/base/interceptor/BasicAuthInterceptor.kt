package com.zendetor.base.interceptor

import com.zendetor.base.utils.Base64Utils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds HTTP Basic credentials, project id and client key, to every request.
 */
class BasicAuthInterceptor(private val uuid: String?, private val key: String?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val credentials = Base64Utils.encode("$uuid:$key".toByteArray())
        return chain.proceed(chain.request().newBuilder().header("Authorization", "Basic $credentials").build())
    }
}
