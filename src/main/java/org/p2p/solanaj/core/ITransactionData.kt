package org.p2p.solanaj.core

/**
 * A transaction an adapter signs or sends: an EVM transaction or a Solana one.
 */
interface ITransactionData
