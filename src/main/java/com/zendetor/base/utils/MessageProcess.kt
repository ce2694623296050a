/*
 * Normalizes a message for signing according to the current chain type. EVM messages become
 * 0x-prefixed hex unless they already are. On other chains, messages become Base58 unless they
 * already decode as Base58.
 */
package com.zendetor.base.utils

import com.zendetor.base.ParticleNetwork

object MessageProcess {
    @JvmStatic
    fun start(message: String): String {
        return if (ParticleNetwork.isEvmChain()) {
            if (!isHexadecimal(message)) {
                encode(message)
            } else {
                message
            }
        } else {
            if (!isBase58(message)) {
                Base58Utils.encode(message.toByteArray(Charsets.UTF_8))!!
            } else {
                message
            }
        }
    }

    private fun isHexadecimal(input: String): Boolean {
        val hexadecimalRegex = "[0-9A-Fa-f]+".toRegex()
        // Requires the "0x" prefix and at least one hex digit, so "0x" alone and bare "ff" both
        // return false.
        return input.isNotEmpty() && input.startsWith("0x") && input.substring(2).matches(hexadecimalRegex)
    }

    /**
     * Reached from start only on the EVM path, so the Base58 branch here runs only if the chain
     * type changes between the two checks.
     */
    private fun encode(msg: String): String {
        return if (ParticleNetwork.isEvmChain()) {
            HexUtils.encodeWithPrefix(msg.toByteArray(Charsets.UTF_8))
        } else {
            Base58Utils.encode(msg.toByteArray())!!
        }
    }

    /**
     * Any exception from decoding counts as "not Base58", and the message is then encoded.
     */
    private fun isBase58(input: String): Boolean {
        return try {
            Base58Utils.decode(input)
            true
        } catch (e: Exception) {
            false
        }
    }
}
