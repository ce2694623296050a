package org.p2p.solanaj.model.types

/**
 * Options sent with sendTransaction: the transaction travels Base64-encoded.
 */
data class RpcSendTransactionConfig(val encoding: String = "base64")
