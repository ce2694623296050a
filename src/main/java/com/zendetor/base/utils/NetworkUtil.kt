/*
 * Provides shared HTTP setup: one OkHttp client with 60-second read and write timeouts, and
 * Retrofit instances that decode JSON with the Gson from GsonUtils.
 */
package com.zendetor.base.utils

import java.util.concurrent.TimeUnit

import com.blankj.utilcode.util.GsonUtils

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetworkUtil {
    /**
     * Built once, when the object is first used; the connect timeout keeps the OkHttp default.
     */
    val okHttpClient: OkHttpClient =
        OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS).build()

    fun getRetrofit(baseUrl: String, client: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
            .build()
}
