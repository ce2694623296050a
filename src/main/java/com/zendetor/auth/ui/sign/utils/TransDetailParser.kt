/*
 * Builds the title and body text shown when the user is asked to sign. The wording is chosen from
 * the signed type and, for transactions and typed data, from a remote deserialization of the
 * payload. On non-EVM chains, transactions held in SignService go through getTrans to the
 * enhancedDeserializeTransaction RPC, which reports the first outgoing NFT, token or native
 * balance change. On EVM chains, SignService.transaction is encoded with web3j's
 * TransactionEncoder and sent to particle_deserializeTransaction; the returned type then selects a
 * send, approve, NFT or Seaport message, with parseTo picking the recipient. Failures fall back to
 * generic signature, typed-data or unknown-transaction texts.
 */
package com.zendetor.auth.ui.sign.utils

import android.text.TextUtils
import com.google.gson.JsonObject
import com.zendetor.auth.R
import com.zendetor.auth.api.RPCApi
import com.zendetor.auth.data.SignedType
import com.zendetor.auth.data.TransactionType
import com.zendetor.auth.data.req.JsonRpcRequest
import com.zendetor.auth.persist.AuthCorePersist
import com.zendetor.auth.ui.sign.SignService
import com.zendetor.auth.utils.EthersUtils
import com.zendetor.auth.utils.formatDisplayAddress
import com.zendetor.auth.utils.toUIAmount
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.HexUtils
import com.blankj.utilcode.util.LogUtils
import org.web3j.crypto.TransactionEncoder

/**
 * Strings are read from ParticleNetwork.context once, when this file's class is first loaded.
 */
private val transDefault: TransDetail = TransDetail(
    ParticleNetwork.context
        .getString(R.string.ac_sign_title_signature),
    ParticleNetwork.context
        .getString(R.string.ac_sign_title_signature_content)
)

/**
 * Shared message-signing text. The same instance is returned on every message request, and since
 * TransDetail.title is a var, a caller that changes it changes it for later calls too.
 */
private val transSignMessage: TransDetail = TransDetail(
    ParticleNetwork.context
        .getString(R.string.ac_sign_title_signature_message),
    ParticleNetwork.context
        .getString(R.string.ac_sign_title_signature_content)
)

object TransDetailParser {
    // Suspends while the deserialization RPCs run. The data argument is only read for typed-data
    // requests; transaction payloads are taken from SignService instead.
    suspend fun parseTransDetail(type: SignedType, data: String): TransDetail {

        // Non-EVM chains never reach the EVM branch below. Here MessageUnique and the typed-data
        // types take the else branch and get the generic signature text.
        if (!ParticleNetwork.isEvmChain()) {
            return when (type) {
                SignedType.Message -> {
                    transSignMessage
                }

                SignedType.SignSendTransaction, SignedType.SignTransaction -> {
                    // SignService.solTransaction must be set before this is called for these
                    // types. The `!!` sits outside any try, so a null throws out of
                    // parseTransDetail, whereas a failed deserialization only gives transDefault.
                    val trans = getTrans(SignService.solTransaction!!)
                        ?: return transDefault
                    // A sign-only request keeps the summary content but replaces getTrans's
                    // "confirm sending" title with the plain signature title. SignSendTransaction
                    // keeps the sending title.
                    if (type == SignedType.SignTransaction) {
                        trans.title = ParticleNetwork.context
                            .getString(R.string.ac_sign_title_signature)
                    }
                    trans
                }


                SignedType.SignAllTransactions -> {
                    // Each transaction is deserialized in turn, one RPC at a time. A failed one
                    // maps to null rather than aborting the batch.
                    val all = SignService.solTransactions.map {
                        getTrans(it)
                    }
                    val trans = if (all.isNotEmpty()) {
                        val parsed = all.filterNotNull()
                        if (parsed.isNotEmpty()) {
                            // Only the first transaction that parsed is summarised. For example,
                            // if the first of three fails and the second parses, the second one's
                            // content and JSON are shown.
                            val s = parsed[0].content
                            TransDetail(
                                ParticleNetwork.context.getString(R.string.ac_sign_title_signature),
                                s,
                                parsed[0].deserializeTypedData
                            )
                        } else {
                            transDefault
                        }
                    } else {
                        transDefault
                    }
                    trans
                }

                else -> transDefault
            }
        }

        // EVM path. Only the message, send-transaction and typed-data types get specific text
        // here; every other type returns transDefault.
        return when (type) {
            SignedType.Message, SignedType.MessageUnique -> {
                transSignMessage
            }

            SignedType.SignSendTransaction -> {
                // This requires stored user data with a current-chain wallet address, because the
                // `!!` calls are outside the try. The address is sent with the request and also
                // appears in the fallback text at the end of this branch.
                var fromAddress =
                    AuthCorePersist.getUserData()!!.currChainWallet.publicAddress!!
                try {
                    // SignService.transaction must be set; a null here throws inside the try and
                    // leads to the fallback text.
                    val rawTransaction =
                        EthersUtils.buildRawTransaction("0x0", SignService.transaction!!)
                    val encoded = HexUtils.encodeWithPrefix(TransactionEncoder.encode(rawTransaction))
                    // The params are the sender address and the encoded transaction as a prefixed
                    // hex string.
                    val response = RPCApi.request(
                        JsonRpcRequest(
                            "particle_deserializeTransaction",
                            listOf(fromAddress, encoded)
                        )
                    )
                    LogUtils.d("response: $response")
                    // A failed response skips every typed branch and ends at the
                    // unknown-transaction fallback below.
                    if (response.isSuccess()) {
                        val transactionInfo =
                            response.result!!.asJsonObject
                        when (transactionInfo.get("type")?.asString) {
                            TransactionType.NativeTransfer.value -> {
                                // Only the first native change is shown. Its raw amount is
                                // converted with the native currency decimals, and a missing
                                // natives array or entry throws into the fallback.
                                val changes = transactionInfo.getAsJsonObject("estimatedChanges")
                                    .getAsJsonArray("natives").get(0).asJsonObject
                                val to = parseTo(transactionInfo)
                                val nativeChange = changes.get("nativeChange").asString
                                val amountString = nativeChange.toUIAmount(
                                    ParticleNetwork.getChainInfo().nativeCurrency.decimals
                                ) + " " + ParticleNetwork.getChainInfo().nativeCurrency.symbol
                                val toAddress = to.formatDisplayAddress()
                                return TransDetail(
                                    ParticleNetwork.context.getString(R.string.ac_sign_title_confirm_sending),
                                    ParticleNetwork.context.getString(
                                        R.string.ac_sign_title_confirm_sending_content,
                                        amountString,
                                        toAddress
                                    ), transactionInfo
                                )
                            }

                            TransactionType.Erc20Transfer.value -> {
                                // Unlike the native case, the amount is converted with the token's
                                // own decimals and labelled with the token symbol taken from the
                                // first token change.
                                val changes = transactionInfo.getAsJsonObject("estimatedChanges")
                                    .getAsJsonArray("tokens").get(0).asJsonObject
                                val to = parseTo(transactionInfo)
                                val amount = changes.get("amountChange").asString
                                val symbol = changes.get("symbol").asString
                                val decimals = changes.get("decimals").asInt
                                val amountString = amount.toUIAmount(decimals) + " " + symbol
                                val toAddress = to.formatDisplayAddress()

                                return TransDetail(
                                    ParticleNetwork.context.getString(R.string.ac_sign_title_confirm_sending),
                                    ParticleNetwork.context.getString(
                                        R.string.ac_sign_title_confirm_sending_content,
                                        amountString,
                                        toAddress
                                    ), transactionInfo
                                )
                            }

                            // Approvals carry no amount or spender in the text; the same approve
                            // string is used for both the title and the body.
                            TransactionType.Erc20Approve.value -> {
                                return TransDetail(
                                    ParticleNetwork.context
                                        .getString(R.string.ac_sign_title_approve_erc20),
                                    ParticleNetwork.context
                                        .getString(R.string.ac_sign_title_approve_erc20),
                                    transactionInfo
                                )
                            }

                            TransactionType.Erc721Tranfer.value,
                            TransactionType.Erc1155Tranfer.value -> {
                                val nfts = transactionInfo.getAsJsonObject("estimatedChanges")
                                    .getAsJsonArray("nfts")
                                // An empty nfts array is tolerated here, but a missing one throws.
                                // Amount and name may each be absent. For example, amount "1" and
                                // name "Ape" give "1 Ape", and with neither present the string
                                // becomes "".
                                val nftItem = if (nfts.size()>0) nfts.get(0).asJsonObject else null
                                val to = parseTo(transactionInfo)
                                val amount = nftItem?.get("amountChange")?.asString
                                val name = nftItem?.get("name")?.asString
                                val amountString =
                                    "${amount ?: ""} ${name ?: ""}".trim()
                                val toAddress = to.formatDisplayAddress()

                                return TransDetail(
                                    ParticleNetwork.context.getString(R.string.ac_sign_title_send_nft),
                                    ParticleNetwork.context.getString(
                                        R.string.ac_sign_title_confirm_sending_content,
                                        amountString,
                                        toAddress
                                    ), transactionInfo
                                )

                            }

                            TransactionType.SeaportFulfillOrder.value -> {
                                val nfts = transactionInfo.getAsJsonObject("estimatedChanges")
                                    .getAsJsonArray("nfts")
                                // Fulfilling an order shows the transaction's own sender, not a
                                // recipient, in the message.
                                val fromAddress = transactionInfo.getAsJsonObject("data")
                                    .get("from").asString
                                // With no NFT change there is no return, so control leaves the
                                // when and the try and reaches the unknown-transaction fallback.
                                // Both Seaport branches behave this way.
                                if (nfts.size() > 0) {
                                    val first = nfts.get(0).asJsonObject
                                    val amount = first.asJsonObject.get("amountChange").asString
                                    val name = first.get("name").asString
                                    return TransDetail(
                                        ParticleNetwork.context.getString(R.string.ac_sign_title_buy_nft),
                                        ParticleNetwork.context.getString(
                                            R.string.ac_sign_title_buy_nft_content,
                                            "$amount $name",
                                            fromAddress.formatDisplayAddress()
                                        ), transactionInfo
                                    )
                                }
                            }

                            TransactionType.SeaportCancelOrder.value -> {
                                val nfts = transactionInfo.getAsJsonObject("estimatedChanges")
                                    .getAsJsonArray("nfts")
                                // As with fulfilling, the cancel text names the sender from
                                // data.from together with the first NFT's amount and name.
                                val fromAddress = transactionInfo.getAsJsonObject("data")
                                    .get("from").asString
                                if (nfts.size() > 0) {
                                    val first = nfts.get(0).asJsonObject
                                    val amount = first.asJsonObject.get("amountChange").asString
                                    val name = first.get("name").asString
                                    return TransDetail(
                                        ParticleNetwork.context.getString(R.string.ac_sign_title_cancel_nft_list),
                                        ParticleNetwork.context.getString(
                                            R.string.ac_sign_title_cancel_nft_list_content,
                                            "$amount $name",
                                            fromAddress.formatDisplayAddress()
                                        ), transactionInfo
                                    )
                                }
                            }

                            else -> {
                                //如果是unknown 取data的to
                                val to = parseTo(transactionInfo)
                                val toAddress = to.formatDisplayAddress()
                                return TransDetail(
                                    ParticleNetwork.context.getString(R.string.ac_sign_title_unknown),
                                    ParticleNetwork.context.getString(
                                        R.string.ac_sign_title_unknown_content,
                                        toAddress
                                    ), transactionInfo
                                )
                            }
                        }
                    }
                } catch (ee: Exception) {
                    // Any exception in the EVM request or parsing only logs its trace, then
                    // control continues to the fallback.
                    ee.printStackTrace()
                }
                // Fallback for failed requests, thrown parsing errors and Seaport orders with no
                // NFT change. It shows the user's own address and attaches no deserialized JSON.
                return TransDetail(
                    ParticleNetwork.context.getString(R.string.ac_sign_title_unknown),
                    ParticleNetwork.context.getString(
                        R.string.ac_sign_title_unknown_content,
                        fromAddress.formatDisplayAddress()
                    )
                )
            }

            SignedType.TypedData, SignedType.TypedDataUnique -> {
                try {
                    // The hex-prefixed payload is decoded with HexUtils.decodeWithPrefix and sent
                    // as the only param.
                    val response = RPCApi.request(
                        JsonRpcRequest(
                            "particle_deserializeTypedData",
                            listOf(HexUtils.decodeWithPrefix(data))
                        )
                    )
                    if (response.isSuccess()) {
                        val transactionInfo =
                            response.result!!.asJsonObject
                        // Only a Seaport NFT listing gets custom text. Every other typed-data type
                        // falls through to the generic typed-data text.
                        if (transactionInfo.get("type")?.asString == "seaport_nft_listing") {
                            val offerList =
                                transactionInfo?.getAsJsonObject("data")?.getAsJsonArray("offer")
                            // The elvis operator binds tighter than the comparison, so a missing
                            // offer array counts as size 0 and skips the listing text.
                            if (offerList?.size()?:0 > 0) {
                                // The first offer's amount defaults to 0 and its name to "NFT"
                                // when absent. The third format argument is the fixed marketplace
                                // name, and no deserialized JSON is attached.
                                val amount = offerList?.get(0)?.asJsonObject?.get("amount")?.asInt?:0
                                val name = offerList?.get(0)?.asJsonObject?.get("name")?.asString?:"NFT"
                                return TransDetail(
                                    ParticleNetwork.context.getString(R.string.ac_sign_title_list),
                                    ParticleNetwork.context.getString(
                                        R.string.ac_sign_title_list_content,
                                        amount.toString(),
                                        name,
                                        "seaport",
                                    )
                                )
                            }
                        }
                    }
                }catch (ignore: Exception) {

                }

                // Reached for failed requests, thrown exceptions, non-listing types and listings
                // with no offers.
                return TransDetail(
                    ParticleNetwork.context.getString(R.string.ac_sign_typed_data),
                    ParticleNetwork.context.getString(R.string.ac_sign_title_signature_content)
                )
            }

            else -> transDefault
        }
    }

    // Applies the same recipient rules as SignDetailsUtils.getTo. Any exception, or a missing
    // value, leaves the initial empty string as the result.
    private fun parseTo(transactionInfo: JsonObject): String {
        var to = ""
        try {
            val type = transactionInfo.get("type")?.asString
            val paramsArray = transactionInfo
                .getAsJsonObject("data")
                ?.getAsJsonObject("function")
                ?.getAsJsonArray("params")
            if (type == TransactionType.Erc20Transfer.value) {
                // For example, an ERC-20 transfer with params (from, to, amount) reads index 1,
                // and one with params (to, amount) reads index 0.
                to = paramsArray?.get(
                    if (paramsArray.size() == 3) {
                        1
                    } else {
                        0
                    }
                )?.asJsonObject?.get("value")?.asString ?: return to
            } else if (type == TransactionType.Erc20Approve.value) {
                to = paramsArray?.get(0)?.asJsonObject?.get("value")?.asString ?: return to
            } else if (type == TransactionType.Erc721Tranfer.value || type == TransactionType.Erc1155Tranfer.value) {
                to = paramsArray?.get(1)?.asJsonObject?.get("value")?.asString ?: return to
            } else {
                to =
                    transactionInfo.getAsJsonObject("data")?.get("to")?.asString
                        ?: return to
            }
        } catch (ignore: Exception) {
        }
        return to
    }

    // Summarises one non-EVM transaction from its estimated balance changes, or returns null.
    private suspend fun getTrans(solTransaction: String): TransDetail? {
        try {
            val response = RPCApi.request(
                JsonRpcRequest(
                    "enhancedDeserializeTransaction",
                    listOf(solTransaction)
                )
            )
            // The response must succeed, and the estimatedChanges object must hold all three
            // arrays (sols, nfts and tokens). A missing one throws on isEmpty and ends in the
            // catch with null.
            if (response.isSuccess()) {
                val transactionInfo =
                    response.result!!.asJsonObject
                val transactionData =
                    response.result!!.asJsonObject
                        .getAsJsonObject("estimatedChanges")

                val solChanges = transactionData.getAsJsonArray("sols")
                val solNFTs = transactionData.getAsJsonArray("nfts")
                val solTokens = transactionData.getAsJsonArray("tokens")
                // The checks run in a fixed priority order: NFT changes first, then token changes,
                // then native changes. Only the highest non-empty category is reported.
                if (!solNFTs.isEmpty()) {
                    val nftSend = solNFTs.find {
                        // The first entry with a negative amountChange is taken as the outgoing
                        // item. If none exists, `!!` throws and the result is null. The amount is
                        // shown raw with its minus sign, so sending one NFT named "Ape" yields "-1
                        // Ape".
                        it.asJsonObject.get("amountChange").asLong < 0
                    }!!
                    val format = ParticleNetwork.context.getString(
                        R.string.ac_sign_send, "${
                            nftSend.asJsonObject.get("amountChange").asLong.toString()
                        } ${nftSend.asJsonObject.get("name").asString}"
                    )
                    return TransDetail(
                        ParticleNetwork.context.getString(R.string.ac_sign_title_confirm_sending),
                        format,
                        transactionInfo
                    )
                }
                if (!solTokens.isEmpty()) {
                    val tokenSend = solTokens.find {
                        it.asJsonObject.get("amountChange").asLong < 0
                    }!!
                    // The token amount is converted with the token's own decimals, while the NFT
                    // branch above prints its count unscaled.
                    val decimals = tokenSend.asJsonObject.get("decimals").asInt
                    val rawAmount = tokenSend.asJsonObject.get("amountChange").asLong.toString()
                    var symbol = tokenSend.asJsonObject.get("symbol").asString
                    // If the symbol is empty, the shortened mint address is used as the label
                    // instead.
                    if (TextUtils.isEmpty(symbol)) {
                        val mint = tokenSend.asJsonObject.get("mint").asString
                        symbol = mint.formatDisplayAddress()
                    }
                    val format = ParticleNetwork.context.getString(
                        R.string.ac_sign_send,
                        "${
                            rawAmount.toUIAmount(decimals)
                        } $symbol"
                    )
                    return TransDetail(
                        ParticleNetwork.context.getString(R.string.ac_sign_title_confirm_sending),
                        format,
                        transactionInfo
                    )
                }
                // The sent amount is the first negative lamports change, and the recipient is the
                // first account with a positive change. Both must exist or `!!` throws, and the
                // result is null.
                if (!solChanges.isEmpty()) {
                    val minus = solChanges.find {
                        it.asJsonObject.get("lamportsChange").asLong < 0
                    }!!
                    val plus = solChanges.find {
                        it.asJsonObject.get("lamportsChange").asLong > 0
                    }!!
                    val changeAmount = minus.asJsonObject.get("lamportsChange").asLong.toString()
                    val address = plus.asJsonObject.get("address").asString

                    val amountString = changeAmount.toUIAmount(
                        ParticleNetwork.getChainInfo().nativeCurrency.decimals
                    ) + " " + ParticleNetwork.getChainInfo().nativeCurrency.symbol
                    val toAddress = address.formatDisplayAddress()
                    return TransDetail(
                        ParticleNetwork.context.getString(R.string.ac_sign_title_confirm_sending),
                        ParticleNetwork.context.getString(
                            R.string.ac_sign_title_confirm_sending_content,
                            amountString,
                            toAddress
                        ), transactionInfo
                    )
                }
            }
            // A failed response, or a success in which all three change arrays are empty, yields
            // null.
            return null
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Reached after an exception, which is logged; callers then use their own default text.
        return null
    }
}
