/*
 * Declares the Retrofit GET endpoint that returns the radar widget list.
 */
package network.particle.ua.api

import network.particle.ua.api.resp.RadarResp
import retrofit2.http.GET

interface PubApi {

  @GET("/tokens/radar/widget")
  suspend fun radar(): List<RadarResp>
}
