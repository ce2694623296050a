/*
 * Holds a Solana address as raw bytes whose length is checked whichever constructor is used;
 * equality and hashing compare byte contents, so keys decoded separately still match in lists,
 * maps and indexOf.
 */
package org.p2p.solanaj.core

import com.zendetor.base.utils.Base58Utils

/**
 * A Solana account address: 32 bytes, written in Base58.
 */
class PublicKey(val bytes: ByteArray) {
    init {
        require(bytes.size == LENGTH) { "Invalid public key input" }
    }

    constructor(key: String) : this(Base58Utils.decode(key))

    fun toBase58(): String = Base58Utils.encode(bytes)

    override fun equals(other: Any?): Boolean = other is PublicKey && bytes.contentEquals(other.bytes)

    override fun hashCode(): Int = bytes.contentHashCode()

    override fun toString(): String = toBase58()

    companion object {
        const val LENGTH = 32
    }
}
