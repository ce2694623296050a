/*
 * Bundles token, market, security, holder and pair data in one value; only transaction may be
 * null.
 */
package network.particle.ua.api.resp

data class RadarResp(
    val token: Token,
    val info: Info,
    val market: Market,
    val price: String,
    val securityItems: List<SecurityItem>,
    val holder: Holder,
    val transaction: Transaction?,
    val pair: Pair,
    val chainAggregation: List<ChainAggregation>
)
