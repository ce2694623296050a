package network.particle.chains

/**
 * A capability a chain declares, by name ("EIP1559", "ERC4337", "SWAP", …).
 */
data class Feature(val name: String)
