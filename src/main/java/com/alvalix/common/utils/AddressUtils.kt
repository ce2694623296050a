/*
 * Checks whether a string is a Solana address, via a library validator, or an EVM address, by a
 * hand-written format check.
 */
package com.alvalix.common.utils

import java.math.BigInteger

import org.p2p.solanaj.utils.PublicKeyValidator

object AddressUtils {

    fun isSolanaAddress(address: String): Boolean {
        return PublicKeyValidator.isValid(address)
    }

    fun isEVMAddress(address: String): Boolean {
        if (address.isEmpty()) {
            return false
        }
        if (!address.startsWith("0x")) {
            return false
        }
        // Uppercasing turns the already checked 0x into 0X, which is then stripped.
        val hexString = address.uppercase().removePrefix("0X")
        if (hexString.length != 40) {
            return false
        }
        return try {
            BigInteger(hexString, 16)
            true
        } catch (e: Exception) {
            false
        }
    }
}
