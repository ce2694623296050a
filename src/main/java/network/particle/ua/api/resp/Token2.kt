/*
 * Holds one token's chain id, contract address, two decimals values, display fields, asset id and
 * four nullable extras.
 */
package network.particle.ua.api.resp

data class Token2(
  val chainId: Long,
  val address: String,
  val decimals: Long,
  val realDecimals: Long,
  val name: String,
  val symbol: String,
  val image: String,
  val assetId: String,
  val rank: Long?,
  val isMultiChain: Boolean?,
  val isMultiChainDefault: Boolean?,
  val isToken2022: Boolean?
)
