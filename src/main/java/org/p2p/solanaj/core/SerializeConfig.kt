package org.p2p.solanaj.core

/**
 * How a transaction is serialized: whether every signer must have signed, and whether the
 * signatures present are checked.
 */
data class SerializeConfig(
    val requireAllSignatures: Boolean = true,
    val verifySignatures: Boolean = true,
)
