/*
 * Holds one pair's details; liquidity stays a String and createdAt a Long.
 */
package network.particle.ua.api.resp

data class Pair2(
    val address: String,
    val name: String,
    val liquidity: String,
    val exchange: String,
    val image: String,
    val createdAt: Long
)
