package org.teldevo

interface Session {
    /**
     * nonce, gasPrice, txType and chainId stay mutable for later filling; gas defaults to null.
     */
    data class TxData(
        val from: String?,
        val to: String?,
        var nonce: String?,
        var gasPrice: String?,
        val gasLimit: String? = null,
        val value: String?,
        val data: String?,
        var txType: String? = null,
        val maxPriorityFeePerGas: String? = null,
        val maxFeePerGas: String? = null,
        var chainId: String?,
        val gas: String? = null,
    )

    data class Error(val code: Int, val message: String)
}
