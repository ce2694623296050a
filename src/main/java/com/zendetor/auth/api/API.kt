/*
 * Declares the auth service's HTTP endpoints as a Retrofit interface of suspend functions.
 * Retrofit turns each one into a request whose JSON or form body it converts to the declared
 * result type. Every path starts with a slash, so it resolves from the host root of the base URL
 * the Retrofit instance was built with.
 */
package com.zendetor.auth.api

import com.zendetor.auth.data.CognitoResult
import com.zendetor.auth.data.PaymentVerify
import com.zendetor.auth.data.SuccessResult
import com.zendetor.auth.data.UserData
import com.zendetor.auth.data.req.LoginReq
import com.zendetor.auth.data.req.ThirdpartyAuthUrlReq
import com.zendetor.auth.data.req.ThirdpartyAuthUrlResp
import com.zendetor.auth.data.req.UpdateUserWalletsReq
import com.zendetor.base.model.CodeReq
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface API {
    /**
     * Sends a custom Auth-Type: Basic header, as do login, both third-party logins and the
     * third-party URL call; the other calls send no such header.
     */
    @Headers("Auth-Type: Basic")
    @POST("/code")
    suspend fun code(@Body body: CodeReq): SuccessResult

    @Headers("Auth-Type: Basic")
    @POST("/login")
    suspend fun login(@Body body: LoginReq): UserData

    @POST("/fast_logout")
    @FormUrlEncoded
    suspend fun logout(@Field("token") token: String): SuccessResult

    @PATCH("/wallets/users/{userUuid}")
    suspend fun updateUserWallets(
        @Path("userUuid") userUuid: String,
        @Body body: UpdateUserWalletsReq,
    ): SuccessResult

    @POST("/login_cognito")
    @FormUrlEncoded
    suspend fun loginCognito(@Field("any") any: String = ""): CognitoResult

    @GET("/users/{userUuid}")
    suspend fun syncUserInfo(@Path("userUuid") userUuid: String): UserData

    @POST("/login_thirdparty")
    @Headers("Auth-Type: Basic")
    @FormUrlEncoded
    suspend fun loginWithThirdParty(
        @Field("provider") provider: String,
        @Field("thirdparty_code") code: String,
    ): UserData

    /**
     * Works like the first third-party login but posts an extra nonce field to a separate path.
     */
    @POST("/login_thirdparty_v2")
    @Headers("Auth-Type: Basic")
    @FormUrlEncoded
    suspend fun loginWithThirdPartyV2(
        @Field("provider") provider: String,
        @Field("thirdparty_code") code: String,
        @Field("nonce") nonce: String
    ): UserData

    /**
     * The caller's value is posted under the form name password.
     */
    @POST("/security/payments/verify")
    @FormUrlEncoded
    suspend fun verifyPayment(@Field("password") passwordHash: String): PaymentVerify

    @POST("/thirdparty_auth_url")
    @Headers("Auth-Type: Basic")
    suspend fun thirdpartyAuthUrl(@Body body: ThirdpartyAuthUrlReq): ThirdpartyAuthUrlResp
}
