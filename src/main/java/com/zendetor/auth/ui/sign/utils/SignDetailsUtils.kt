/*
 * Turns a deserialized transaction JSON object into display strings for the signing screen:
 * sender, recipient, nonce, raw call data, fee and function signature. It also holds a label table
 * for instruction keys. The getters all read fields under the top-level "data" object, and getTo
 * also reads the top-level "type". Each one wraps its work in try/catch, so a missing field, a
 * wrong JSON kind or a failed parse yields an empty string instead of an exception. The functions
 * share no state and can be called in any order; getFee also reads the current chain's native
 * currency decimals and symbol from ParticleNetwork.
 */
package com.zendetor.auth.ui.sign.utils

import com.google.gson.JsonObject
import com.zendetor.auth.data.TransactionType
import com.zendetor.auth.utils.scaleDecimals
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.prefixedHexToBigInteger
import java.math.BigDecimal
import kotlin.math.pow

object SignDetailsUtils {

    /**
     * Returns data.from as text. A missing "data" or "from" gives an empty string, and so does a
     * value that Gson cannot read as a string, such as a JSON null, because that throws into the
     * catch.
     */
    fun getFrom(transactionInfo: JsonObject): String {
        return try {
            transactionInfo.getAsJsonObject("data")?.get("from")?.asString ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Picks the address a transaction is really aimed at. For token and NFT calls the recipient is
     * read from the decoded call parameters, because the top-level "to" there is the contract.
     * Other types use data.to. TransDetailParser.parseTo applies the same rules.
     */
    fun getTo(transactionInfo: JsonObject): String {
        return try {
            val type = transactionInfo.get("type")?.asString
            val params =
                transactionInfo.getAsJsonObject("data")?.getAsJsonObject("function")
                    ?.getAsJsonArray("params")
            when (type) {
                TransactionType.Erc20Approve.value -> {
                    // For an approve call the first parameter's "value" is used. The elvis `return
                    // ""` leaves the whole function, not just this branch.
                    params?.get(0)?.asJsonObject?.get("value")?.asString ?: return ""
                }

                TransactionType.Erc20Transfer.value -> {
                    // The parameter count selects the recipient slot. With three params (from, to,
                    // amount) it is index 1; with any other count, as in a two-param (to, amount)
                    // call, it is index 0. An index past the end throws and ends in the catch with
                    // "".
                    params?.get(if (params.size() == 3) 1 else 0)?.asJsonObject?.get("value")?.asString
                        ?: return ""
                }

                // NFT transfers put the recipient second, after the sender, so index 1 is read for
                // both the ERC-721 and the ERC-1155 type.
                TransactionType.Erc1155Tranfer.value, TransactionType.Erc721Tranfer.value -> {
                    params?.get(1)?.asJsonObject?.get("value")?.asString ?: return ""
                }

                else -> {
                    // Unrecognised or missing types fall back to the plain "to" field of the
                    // transaction data.
                    transactionInfo.getAsJsonObject("data")?.get("to")?.asString ?: ""
                }
            }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Formats data.nonce as "#" plus a decimal number, or returns an empty string when the field
     * is absent.
     */
    fun getNonce(transactionInfo: JsonObject): String {
        return try {
            var nonceStr = transactionInfo.getAsJsonObject("data")?.get("nonce")?.asString ?: return ""
            // Hex values are converted and other strings are kept as they are. For example, "0x1a"
            // becomes "#26" and "26" also becomes "#26".
            nonceStr = "#" + if (nonceStr?.startsWith("0x") == true) {
                val nonce = nonceStr.removePrefix("0x")
                // Integer.parseInt with radix 16 throws for non-hex digits or for values beyond
                // Int range; the catch then turns the whole result into "".
                Integer.parseInt(nonce, 16).toString()
            } else {
                nonceStr
            }
            nonceStr
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Returns the raw call data string from data.data unchanged, or "" when it is absent.
     */
    fun getHexData(transactionInfo: JsonObject): String {
        return try {
            transactionInfo.getAsJsonObject("data")?.get("data")?.asString ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Builds a fee string as "<amount> <symbol>" in whole units of the chain's native currency.
     * The formula depends on the transaction's "type" field, and a missing price or gas limit
     * field gives "".
     */
    fun getFee(transactionInfo: JsonObject): String {
        return try {
            val data = transactionInfo.getAsJsonObject("data")
            val type = data?.get("type")?.asString
            // "0x2" marks an EIP-1559 transaction priced by maxFeePerGas
            if (type == "0x2") {
                // For example, with maxFeePerGas 1,000,000,000, gasLimit 21,000 and 18 native
                // decimals, the product is 21,000,000,000,000. Dividing it by 10^18 gives 0.000021
                // before scaleDecimals(10) is applied.
                val maxFeePerGas =
                    (data?.get("maxFeePerGas")?.asString ?: return "").prefixedHexToBigInteger()
                val gasLimit = (data?.get("gasLimit")?.asString ?: return "").prefixedHexToBigInteger()

                val decimals = ParticleNetwork.getChainInfo().nativeCurrency.decimals
                // Dividing by 10 to the power of the currency decimals converts the smallest-unit
                // product into whole coins.
                val cost = (maxFeePerGas * gasLimit).toBigDecimal().divide(BigDecimal(10.0.pow(decimals.toDouble())))
                cost.scaleDecimals(10).toPlainString() + " " + ParticleNetwork.getChainInfo()!!.nativeCurrency.symbol
            } else {
                // Any type other than "0x2", including a missing type, is priced as gasPrice ×
                // gasLimit. It uses the same decimal conversion but passes 8 rather than 10 to
                // scaleDecimals.
                val gasPriceStr = (data?.get("gasPrice")?.asString ?: return "").prefixedHexToBigInteger()
                val price = gasPriceStr.toBigDecimal()
                val gasLimitStr =
                    (data?.get("gasLimit")?.asString ?: return "").prefixedHexToBigInteger()
                val gasLimit = gasLimitStr.toBigDecimal()

                val decimals = ParticleNetwork.getChainInfo().nativeCurrency.decimals
                val cost = (gasLimit * price).divide(BigDecimal(10.0.pow(decimals.toDouble())))
                cost.scaleDecimals(8).toPlainString() + " " + ParticleNetwork.getChainInfo()!!.nativeCurrency.symbol
            }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Renders the decoded call as "Function：" followed by a newline and "name(type1,type2)",
     * joining the params' "type" fields with commas. An empty param list gives "Function：name()"
     * on one line. A missing function object or params array throws on `!!`, and the catch returns
     * "".
     */
    fun getFunction(transactionInfo: JsonObject): String {
        try {
            val data = transactionInfo.getAsJsonObject("data")
            val function = data?.getAsJsonObject("function")
            val params = function?.getAsJsonArray("params")
            val name = function?.get("name")?.asString

            // For example, params of types address and uint256 with name "transfer" produce
            // "Function：\ntransfer(address,uint256)".
            return if (params!!.size() > 0) {
                "Function：\n$name(${params.map {
                    it.asJsonObject["type"].asString
                }.joinToString(",")})"
            } else {
                "Function：$name()"
            }
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * Maps hyphenated instruction keys to title-case display labels. The metadata- and vault-
     * groups drop their prefix in the label, while the other groups keep theirs, and
     * "transfer-sol" uses uppercase SOL. Looking up a key that is not listed gives null from
     * Map.get.
     */
    val instructionsMap: Map<String, String> = mapOf(
        "transfer-sol" to "Transfer SOL",
        "transfer-nft" to "Transfer NFT",
        "transfer-token" to "Transfer Token",
        "create-token-account" to "Create Token Account",
        "system-create" to "System Create",
        "system-assign" to "System Assign",
        "system-transfer" to "System Transfer",
        "system-create-with-seed" to "System Create With Seed",
        "system-advance-nonce-account" to "System Advance Nonce Account",
        "system-withdraw-nonce-account" to "System Withdraw Nonce Account",
        "system-initialize-nonce-account" to "System Initialize Nonce Account",
        "system-authorize-nonce-account" to "System Authorize Nonce Account",
        "system-allocate" to "System Allocate",
        "system-allocate-with-seed" to "System Allocate With Seed",
        "system-assign-with-seed" to "System Assign With Seed",
        "system-transfer-with-seed" to "System Transfer With Seed",
        "system-upgrade-nonce-account" to "System Upgrade Nonce Account",
        "vote-initialize-account" to "Vote Initialize Account",
        "vote-authorize" to "Vote Authorize",
        "vote-withdraw" to "Vote Withdraw",
        "stake-initialize" to "Stake Initialize",
        "stake-authorize" to "Stake Authorize",
        "stake-delegate" to "Stake Delegate",
        "stake-split" to "Stake Split",
        "stake-withdraw" to "Stake Withdraw",
        "stake-deactivate" to "Stake Deactivate",
        "stake-merge" to "Stake Merge",
        "stake-authorize-with-seed" to "Stake Authorize With Seed",
        "token-initialize-mint" to "Token Initialize Mint",
        "token-initialize-account" to "Token Initialize Account",
        "token-initialize-multisig" to "Token Initialize Multisig",
        "token-transfer" to "Token Transfer",
        "token-approve" to "Token Approve",
        "token-revoke" to "Token Revoke",
        "token-set-authority" to "Token Set Authority",
        "token-mint-to" to "Token Mint To",
        "token-burn" to "Token Burn",
        "token-close-account" to "Token Close Account",
        "token-freeze-account" to "Token Freeze Account",
        "token-thaw-account" to "Token Thaw Account",
        "token-transfer-checked" to "Token Transfer Checked",
        "token-approve-checked" to "Token Approve Checked",
        "token-mint-to-checked" to "Token Mint To Checked",
        "token-burn-checked" to "Token Burn Checked",
        "token-initialize-account-2" to "Token Initialize Account 2",
        "token-sync-native" to "Token Sync Native",
        "token-initialize-account-3" to "Token Initialize Account 3",
        "token-initialize-multisig-2" to "Token Initialize Multisig 2",
        "token-initialize-mint-2" to "Token Initialize Mint 2",
        "associated-token-create" to "Associated Token Create",
        "token-swap-initialize-swap" to "Token Swap Initialize Swap",
        "token-swap-swap" to "Token Swap Swap",
        "token-swap-deposit" to "Token Swap Deposit",
        "token-swap-withdraw" to "Token Swap Withdraw",
        "token-swap-deposit-single-token-type-exact-amount-in" to "Token Swap Deposit Single Token Type Exact Amount In",
        "token-swap-withdraw-single-token-type-exact-amount-out" to "Token Swap Withdraw Single Token Type Exact Amount Out",
        "memo-create" to "Memo Create",
        "metadata-create-metadata-account" to "Create Metadata Account",
        "metadata-update-metadata-account" to "Update Metadata Account",
        "metadata-deprecated-create-master-edition" to "Deprecated Create Master Edition",
        "metadata-deprecated-mint-new-edition-from-master-edition-via-printing-token" to "Deprecated Mint New Edition From Master Edition Via Printing Token",
        "metadata-update-primary-sale-happened-via-token" to "Update Primary Sale Happened Via Token",
        "metadata-deprecated-set-reservation-list" to "Deprecated Set Reservation List",
        "metadata-deprecated-create-reservation-list" to "Deprecated Create Reservation List",
        "metadata-sign-metadata" to "Sign Metadata",
        "metadata-deprecated-mint-printing-tokens-via-token" to "Deprecated Mint Printing Tokens Via Token",
        "metadata-deprecated-mint-printing-tokens" to "Deprecated Mint Printing Tokens",
        "metadata-create-master-edition" to "Create Master Edition",
        "metadata-mint-new-edition-from-master-edition-via-token" to "Mint New Edition From Master Edition Via Token",
        "metadata-convert-master-edition-v1-to-v2" to "Convert Master Edition V1 To V2",
        "metadata-mint-new-edition-from-master-edition-via-vault-proxy" to "Mint New Edition From Master Edition Via Vault Proxy",
        "metadata-puff-metadata" to "Puff Metadata",
        "metadata-update-metadata-account-v2" to "Update Metadata Account V2",
        "metadata-create-metadata-account-v2" to "Create Metadata Account V2",
        "metadata-create-master-edition-v3" to "Create Master Edition V3",
        "metadata-verify-collection" to "Verify Collection",
        "metadata-utilize" to "Utilize",
        "metadata-approve-use-authority" to "Approve Use Authority",
        "metadata-revoke-use-authority" to "Revoke Use Authority",
        "metadata-unverify-collection" to "Unverify Collection",
        "metadata-approve-collection-authority" to "Approve Collection Authority",
        "metadata-revoke-collection-authority" to "Revoke Collection Authority",
        "metadata-set-and-verify-collection" to "Set And Verify Collection",
        "metadata-freeze-delegated-account" to "Freeze Delegated Account",
        "metadata-thaw-delegated-account" to "Thaw Delegated Account",
        "metadata-remove-creator-verification" to "Remove Creator Verification",
        "metadata-burn-nft" to "Burn Nft",
        "metadata-verify-sized-collection-item" to "Verify Sized Collection Item",
        "metadata-unverify-sized-collection-item" to "Unverify Sized Collection Item",
        "metadata-set-and-verify-sized-collection-item" to "Set And Verify Sized Collection Item",
        "metadata-create-metadata-account-v3" to "Create Metadata Account V3",
        "metadata-set-collection-size" to "Set Collection Size",
        "metadata-set-token-standard" to "Set Token Standard",
        "vault-init-vault" to "Init Vault",
        "vault-add-token-to-inactive-vault" to "Add Token To Inactive Vault",
        "vault-activate-vault" to "Activate Vault",
        "vault-combine-vault" to "Combine Vault"
    )
}
