/*
 * Carries market figures for one item: supply, market cap, price and its changes, holders,
 * liquidity, volume and rank.
 */
package network.particle.ua.api.resp

/**
 * Every figure is a String, so callers must parse numbers themselves; only rank is typed, as a
 * nullable Long.
 */
data class Market(
    val maxSupply: String,
    val totalSupply: String,
    val circulatingSupply: String,
    val marketCap: String,
    val fdv: String,
    val price: String,
    val priceChange1H: String,
    val priceChange24H: String,
    val priceChange7D: String,
    val priceChange30D: String,
    val holders: String,
    val ath: String,
    val atl: String,
    val liquidity: String,
    val liquidityChange24H: String,
    val volume: String,
    val volume24H: String,
    val volume7D: String,
    val volumeChange24H: String,
    val rank: Long?,
    val priceImage24H: String,
    val priceImage7D: String
)
