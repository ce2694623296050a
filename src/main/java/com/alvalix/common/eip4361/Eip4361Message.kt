package com.alvalix.common.eip4361

import com.zendetor.base.utils.Base58Utils
import com.zendetor.base.utils.HexUtils

/**
 * A Sign-In with Ethereum (EIP-4361) message. The adapter signs its text, in hex on EVM chains and
 * in Base58 on Solana.
 */
data class Eip4361Message(
    val domain: String,
    val address: String,
    val uri: String,
    val version: String,
    val chainId: Long,
    val nonce: String,
    val issuedAt: String,
    val statement: String? = null,
    val expirationTime: String? = null,
    val notBefore: String? = null,
    val requestId: String? = null,
    val resources: List<String>? = null,
) {
    /**
     * The message text in the layout EIP-4361 gives.
     */
    override fun toString(): String = buildString {
        append("$domain wants you to sign in with your Ethereum account:\n$address\n\n")
        statement?.let { append("$it\n\n") }
        append("URI: $uri\nVersion: $version\nChain ID: $chainId\nNonce: $nonce\nIssued At: $issuedAt")
        expirationTime?.let { append("\nExpiration Time: $it") }
        notBefore?.let { append("\nNot Before: $it") }
        requestId?.let { append("\nRequest ID: $it") }
        resources?.let { list -> append("\nResources:"); list.forEach { append("\n- $it") } }
    }

    fun toHex(): String = HexUtils.encodeWithPrefix(toString().toByteArray(Charsets.UTF_8))

    fun toBase58(): String = Base58Utils.encode(toString().toByteArray(Charsets.UTF_8))
}
