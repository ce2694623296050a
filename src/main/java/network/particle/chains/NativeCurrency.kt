package network.particle.chains

/**
 * A chain's native coin: its name, ticker symbol and the number of decimals of its smallest unit.
 */
data class NativeCurrency(
    val name: String,
    val symbol: String,
    val decimals: Int,
)
