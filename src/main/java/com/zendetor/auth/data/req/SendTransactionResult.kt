/*
 * Wraps a JSON-RPC transaction reply, where a null error means success.
 */
package com.zendetor.auth.data.req

data class SendTransactionResult(
    val id: String,
    val result: String?,
    val error: JsonRpcError?
) {
    /**
     * Without an error, both parts render as the text null.
     */
    fun getError() = "${error?.message} ${error?.data?.toString()}"
    fun isSuccess() = error == null
}
