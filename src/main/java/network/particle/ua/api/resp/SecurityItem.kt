/*
 * Pairs a type with a Long level; value may be null.
 */
package network.particle.ua.api.resp

data class SecurityItem(
    val type: String,
    val level: Long,
    val value: String?
)
