package org.teldevo

interface Session {
    /**
     * nonce, gasPrice, type and chainId stay mutable for later filling; gas defaults to null.
     */
    data class TxData(
        val from: String?,
        val to: String?,
        var nonce: String?,
        var gasPrice: String?,
        val gasLimit: String?,
        val value: String?,
        val data: String?,
        var type: String?,
        val maxPriorityFeePerGas: String?,
        val maxFeePerGas: String?,
        var chainId: String?,
        val gas: String? = null,
    )

    data class Error(val code: Int, val message: String)
}
