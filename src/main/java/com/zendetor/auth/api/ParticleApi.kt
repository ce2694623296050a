/*
 * Wraps the Retrofit API in a singleton that builds its HTTP client once, when the object is first
 * accessed, and exposes one suspend method per endpoint. The password login and both third-party
 * logins save the returned user through AuthCorePersist, and the Cognito call stores its result
 * there. The other methods either pass the reply through or reduce it to its success flag. An
 * exception from a request propagates to the caller before anything is persisted.
 */
package com.zendetor.auth.api

import android.util.Log
import com.google.gson.GsonBuilder
import com.moczul.ok2curl.CurlInterceptor
import com.moczul.ok2curl.logger.Logger
import com.zendetor.auth.api.interceptor.ParticleApiErrorInterceptor
import com.zendetor.auth.api.interceptor.ParticleCredentialsInterceptor
import com.zendetor.auth.data.CognitoResult
import com.zendetor.auth.data.PaymentVerify
import com.zendetor.auth.data.UserData
import com.zendetor.auth.data.req.LoginReq
import com.zendetor.auth.data.req.SocialLoginReq
import com.zendetor.auth.data.req.ThirdpartyAuthUrlReq
import com.zendetor.auth.data.req.ThirdpartyAuthUrlResp
import com.zendetor.auth.data.req.UpdateUserWalletsReq
import com.zendetor.auth.persist.AuthCorePersist
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.CodeReq
import com.zendetor.base.utils.Endpoints
import com.zendetor.base.utils.NetworkUtil
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ParticleApi {
    /**
     * Assigned only in initNetworkClient, which the init block runs before any member can be used.
     */
    private lateinit var api: API

    init {
        initNetworkClient()
    }

    private fun initNetworkClient() {
        // newBuilder derives from the shared NetworkUtil client, reusing its connection pool and
        // settings, while the interceptors below are added only to this copy.
        val client =
            NetworkUtil.okHttpClient.newBuilder()
                .addInterceptor(ParticleCredentialsInterceptor())
                .addInterceptor(ParticleApiErrorInterceptor())

        // Debug builds log full bodies and the equivalent curl commands
        if (ParticleNetwork.isDebug()) {
            // OkHttp runs application interceptors in the order they were added, so these loggers
            // see the request after the credentials interceptor and see the response before the
            // error interceptor does.
            client.addInterceptor(
                HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
            )
            client.addInterceptor(CurlInterceptor(object : Logger {
                override fun log(message: String) {
                    Log.v("Ok2Curl", message)
                }
            }))
        }

        // Endpoints.url gets the key auth and a literal URL, and create builds the API proxy on
        // the configured client.
        api = getRetrofit(Endpoints.url("auth", "https://api.auth-service.example"), client.build()).create(API::class.java)
    }

    suspend fun loginWithThirdParty(jwt: String): UserData {
        // The provider is fixed to jwt, and the token is sent as thirdparty_code.
        val userData = api.loginWithThirdParty("jwt", jwt)
        AuthCorePersist.saveUserInfo(userData)
        return userData
    }

    suspend fun loginWithThirdParty(req: SocialLoginReq): UserData {
        val userData = api.loginWithThirdPartyV2(req.provider, req.thirdpartyCode, req.nonce)
        AuthCorePersist.saveUserInfo(userData)
        return userData
    }

    suspend fun code(codeReq: CodeReq): Boolean {
        // Only the success flag is returned; the rest of the reply is dropped.
        return api.code(codeReq).success
    }

    suspend fun login(loginReq: LoginReq): UserData {
        val userData = api.login(loginReq)
        AuthCorePersist.saveUserInfo(userData)
        return userData
    }

    suspend fun logout(token: String): Boolean {
        return api.logout(token).success
    }

    suspend fun updateUserWallets(
        userUuid: String,
        payload: UpdateUserWalletsReq,
    ): Boolean {
        return api.updateUserWallets(userUuid, payload).success
    }

    suspend fun loginCognito(): CognitoResult {
        val cognitoResult = api.loginCognito()
        AuthCorePersist.updateCognitoResult(cognitoResult)
        return cognitoResult
    }

    suspend fun syncUserInfo(userUuid: String): UserData {
        // Unlike the login methods, this returns the refreshed user without saving it.
        return api.syncUserInfo(userUuid)
    }

    suspend fun verifyPayment(passwordHash: String): PaymentVerify {
        return api.verifyPayment(passwordHash)
    }

    suspend fun thirdpartyAuthUrl(req: ThirdpartyAuthUrlReq): ThirdpartyAuthUrlResp {
        return api.thirdpartyAuthUrl(req)
    }

    @Suppress("SameParameterValue")
    private fun getRetrofit(baseUrl: String, client: OkHttpClient): Retrofit {
        // Default Gson, with no custom adapters or naming policy, parses every response and
        // serialises every body.
        val gson = GsonBuilder().create()
        return Retrofit.Builder().baseUrl(baseUrl).client(client)
            .addConverterFactory(GsonConverterFactory.create(gson)).build()
    }
}
