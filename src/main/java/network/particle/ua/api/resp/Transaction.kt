/*
 * Pairs a total transaction count with a list of per-timeframe breakdowns.
 */
package network.particle.ua.api.resp

data class Transaction(
  val totalTxCount: Long,
  val txTimeframes: List<TxTimeframe>
)
