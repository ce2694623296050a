/*
 * Plain data holder with four string fields: id, name, url and logo.
 */
package network.particle.ua.api.resp

data class Cex(
  val id: String,
  val name: String,
  val url: String,
  val logo: String,
)
