/*
 * Token identity fields plus an isMultiChain flag; no field may be null.
 */
package network.particle.ua.api.resp

data class Token(
    val assetId: String,
    val name: String,
    val symbol: String,
    val image: String,
    val imageBase64: String,
    val isMultiChain: Boolean
)
