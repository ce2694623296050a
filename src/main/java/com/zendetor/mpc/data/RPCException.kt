/*
 * Exception whose message embeds the code and the text, though neither is kept as a property.
 */
package com.zendetor.mpc.data

class RPCException(message: String, code: Int) : Exception("RPC Error, code: $code, message: $message")
