/*
 * Builds one PubApi the first time the object is used and exposes its radar call as a suspend
 * function. Every request passes through an interceptor that adds a JSON Content-Type header
 * before it proceeds.
 */
package network.particle.ua.api

import com.zendetor.base.utils.Endpoints
import com.zendetor.base.utils.NetworkUtil
import network.particle.ua.api.resp.RadarResp
import okhttp3.Interceptor
import okhttp3.Response

object PubApiService {

  private val pubApi: PubApi

  init {
    val head = object : Interceptor {
      override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newBuilder = request.newBuilder()
        newBuilder.addHeader("Content-Type", "application/json")
        return chain.proceed(newBuilder.build())
      }
    }
    // newBuilder derives a new client from the shared one, so the header interceptor is added to
    // this client only.
    val client = NetworkUtil.okHttpClient
      .newBuilder()
      .addInterceptor(head)
      .build()
    pubApi = NetworkUtil.getRetrofit(Endpoints.url("pub_api", "https://service.example"), client).create(PubApi::class.java)
  }

  suspend fun radar(): List<RadarResp> = pubApi.radar()

}
