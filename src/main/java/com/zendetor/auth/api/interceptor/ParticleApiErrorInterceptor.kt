/*
 * Checks every response body for a server-reported error and turns any failure into an exception,
 * so callers only receive successful, error-free responses. A 10005 error also tells AuthCore
 * listeners that the session was disconnected before the exception is thrown.
 */
package com.zendetor.auth.api.interceptor

import com.zendetor.auth.AuthCore
import com.zendetor.base.data.ErrorInfo
import com.zendetor.mpc.data.ServerException
import com.zendetor.mpc.utils.ServerErrorHandler
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * 业务错误处理
 */
internal class ParticleApiErrorInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        val responseBody = response.body
        // Reading the body consumes it, which is why a successful response is rebuilt from this
        // string below.
        val bodyString = responseBody?.string()
        if (response.isSuccessful) {

            if (bodyString.isNullOrEmpty()) {
                throw IOException("Data is empty")
            }

            val error = ServerErrorHandler.parse(bodyString)
            if (error != null) {
                // 10005: login session is no longer valid, notify listeners
                if (error.code == 10005) {
                    // A listener that throws is ignored, so the remaining listeners and the
                    // ServerException below still run.
                    try {
                        AuthCore.listeners.forEach {
                            it.onDisconnect( ErrorInfo(error.message, error.code))
                        }
                    } catch (_: Exception) {}
                }
                throw ServerException(error.message, error.code, error.path, error.extra)
            } else {
                return response.newBuilder()
                    .body(bodyString.toResponseBody()).build()
            }

        } else {
            // An HTTP failure with no body becomes a ServerException with code 10001; one with a
            // body surfaces that text as the IOException message.
            if (bodyString.isNullOrEmpty()) {
                throw ServerException(
                    "Network error",
                    10001,
                    path = null,
                    extra = null
                );
            } else {
                throw IOException(bodyString)
            }
        }
    }
}
