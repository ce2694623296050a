package com.zendetor.base.model

import org.p2p.solanaj.core.ITransactionData

/**
 * An EVM transaction to sign or send: LegacyTransactionData or EIP1559TransactionData.
 */
open class EVMTransaction : ITransactionData
