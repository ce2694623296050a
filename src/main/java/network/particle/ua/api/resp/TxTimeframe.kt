/*
 * Labels one breakdown entry with its timeframe string and the Data it carries.
 */
package network.particle.ua.api.resp

data class TxTimeframe(
  val timeframe: String,
  val data: Data
)
