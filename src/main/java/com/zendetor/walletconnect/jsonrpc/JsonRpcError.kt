package com.zendetor.walletconnect.jsonrpc

/**
 * The error a wallet answers a request with: a JSON-RPC code and its message.
 */
data class JsonRpcError(val code: Int, val message: String)
