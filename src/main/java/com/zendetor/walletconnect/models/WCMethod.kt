/*
 * Lists the WalletConnect session and Ethereum wallet RPC method names. Each constant holds its
 * wire name twice: @SerializedName makes Gson map that JSON string to the constant, and value
 * gives code the same string directly, so the two copies must stay equal.
 */
package com.zendetor.walletconnect.models

import com.google.gson.annotations.SerializedName

enum class WCMethod(val value: String) {

    /**
     * The two session-level messages come first; the constants after them are JSON-RPC calls for
     * signing, transactions, accounts and chain or asset changes.
     */
    @SerializedName("wc_sessionRequest") SESSION_REQUEST("wc_sessionRequest"),
    @SerializedName("wc_sessionUpdate") SESSION_UPDATE("wc_sessionUpdate"),
    @SerializedName("personal_sign") ETH_PERSONAL_SIGN("personal_sign"),
    /**
     * Each typed-data signing version is its own constant, so a request names exactly one of these
     * variants.
     */
    @SerializedName("eth_signTypedData") ETH_SIGN_TYPE_DATA("eth_signTypedData"),
    @SerializedName("eth_signTypedData_v1") ETH_SIGN_TYPE_DATA_V1("eth_signTypedData_v1"),
    @SerializedName("eth_signTypedData_v3") ETH_SIGN_TYPE_DATA_V3("eth_signTypedData_v3"),
    @SerializedName("eth_signTypedData_v4") ETH_SIGN_TYPE_DATA_V4("eth_signTypedData_v4"),
    @SerializedName("eth_signTransaction") ETH_SIGN_TRANSACTION("eth_signTransaction"),
    @SerializedName("eth_sendTransaction") ETH_SEND_TRANSACTION("eth_sendTransaction"),
    @SerializedName("get_accounts") GET_ACCOUNTS("get_accounts"),
    @SerializedName("eth_chainId") ETH_CHAINID("eth_chainId"),
    @SerializedName("wallet_switchEthereumChain") WALLET_SWITCH_NETWORK("wallet_switchEthereumChain"),
    @SerializedName("wallet_watchAsset") WALLET_WATCHASSET("wallet_watchAsset"),
    @SerializedName("eth_accounts") ETH_ACCOUNTS("eth_accounts"),
    @SerializedName("eth_requestAccounts") ETH_REQUESTACCOUNTS("eth_requestAccounts"),
    @SerializedName("wallet_addEthereumChain") WALLET_ADD_NETWORK("wallet_addEthereumChain")
}
