/*
 * Carries the text and image URL for one share request.
 */
package network.particle.ua.model

data class ShareParams(
    val text: String, val imageUrl: String
)
