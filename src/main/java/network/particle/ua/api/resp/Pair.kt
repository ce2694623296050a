/*
 * Holds total liquidity, a creation time as Long, and the Pair2 entries.
 */
package network.particle.ua.api.resp

/**
 * Within this package, the name Pair refers to this class rather than kotlin.Pair.
 */
data class Pair(
    val totalLiquidity: String,
    val createdAt: Long,
    val pairs: List<Pair2>
)
