package org.p2p.solanaj.core

/**
 * A Solana transaction an adapter can hand to a wallet: [encode] gives its wire bytes in Base58.
 */
interface SolanaTransaction : ITransactionData {
    fun encode(): String
}
