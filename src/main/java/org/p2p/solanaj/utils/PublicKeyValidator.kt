package org.p2p.solanaj.utils

import org.p2p.solanaj.core.PublicKey

object PublicKeyValidator {
    /**
     * Whether the text is a Base58 Solana address of 32 bytes.
     */
    fun isValid(address: String): Boolean = try {
        PublicKey(address)
        true
    } catch (e: Exception) {
        false
    }
}
