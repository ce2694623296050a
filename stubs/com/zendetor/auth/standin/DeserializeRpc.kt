// Part of the sign-in stand-in server: stands in for the chain RPC's deserialize methods that the
// sign screen calls (TransDetailParser). Details below.
package com.zendetor.auth.standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zendetor.auth.standin.SignInServer.Companion.str
import com.zendetor.base.utils.Base58Utils
import org.web3j.crypto.StructuredDataEncoder
import org.web3j.crypto.TransactionDecoder
import org.web3j.crypto.transaction.type.Transaction1559
import org.web3j.utils.Numeric
import java.math.BigInteger
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The deserialize methods of the chain RPC (RPCApi): particle_deserializeTypedData (EIP-712 JSON:
 * a Seaport order is a listing of its offered items), particle_deserializeTransaction (an
 * RLP-encoded EVM transaction: its fields, a native transfer's balance changes) and
 * enhancedDeserializeTransaction (a Base58 Solana transaction: its instructions, System transfers'
 * lamport changes, the fee). Answers in the shape the sign screen reads.
 */
object DeserializeRpc {
    private const val SYSTEM_PROGRAM = "11111111111111111111111111111111"
    private const val LAMPORTS_PER_SIGNATURE = 5000L

    fun install(rpc: JsonRpcMethods) {
        rpc.register("particle_deserializeTypedData") { call ->
            val text = call.param(0).asString
            StructuredDataEncoder(text).hashStructuredData() // typed data that does not encode is refused
            val typed = JsonParser.parseString(text).asJsonObject
            val message = typed.getAsJsonObject("message").deepCopy()
            val seaport = typed.getAsJsonObject("domain").str("name") == "Seaport" && typed.str("primaryType") == "OrderComponents"
            if (seaport) message.add("offer", JsonArray().apply {
                message.getAsJsonArray("offer").forEach { item ->
                    val o = item.asJsonObject
                    add(JsonObject().apply {
                        addProperty("amount", BigInteger(o.str("startAmount")))
                        addProperty("name", "#" + o.str("identifierOrCriteria"))
                        addProperty("token", o.str("token"))
                    })
                }
            })
            JsonObject().apply { addProperty("type", if (seaport) "seaport_nft_listing" else "unknown"); add("data", message) }
        }
        rpc.register("particle_deserializeTransaction") { call ->
            val from = call.param(0).asString
            val raw = TransactionDecoder.decode(call.param(1).asString)
            val hex = { n: BigInteger -> Numeric.toHexStringWithPrefix(n) }
            val data = JsonObject().apply {
                addProperty("from", from); addProperty("to", raw.to); addProperty("value", hex(raw.value))
                addProperty("nonce", hex(raw.nonce)); addProperty("gasLimit", hex(raw.gasLimit)); addProperty("data", raw.data)
                when (val t = raw.transaction) {
                    is Transaction1559 -> {
                        addProperty("type", "0x2"); addProperty("chainId", t.chainId)
                        addProperty("maxFeePerGas", hex(t.maxFeePerGas)); addProperty("maxPriorityFeePerGas", hex(t.maxPriorityFeePerGas))
                    }
                    else -> { addProperty("type", "0x0"); addProperty("gasPrice", hex(raw.gasPrice)) }
                }
            }
            val transfer = Numeric.cleanHexPrefix(raw.data ?: "").isEmpty() && raw.value.signum() > 0
            val natives = JsonArray()
            if (transfer) for ((address, change) in listOf(from to raw.value.negate(), raw.to to raw.value)) {
                natives.add(JsonObject().apply { addProperty("address", address); addProperty("nativeChange", change.toString()) })
            }
            JsonObject().apply {
                addProperty("type", if (transfer) "native_transfer" else "other")
                add("data", data)
                add("estimatedChanges", JsonObject().apply { add("natives", natives); add("tokens", JsonArray()); add("nfts", JsonArray()) })
            }
        }
        rpc.register("enhancedDeserializeTransaction") { call ->
            val bytes = Base58Utils.decode(call.param(0).asString)
            val tx = ChainRpc.solanaHeader(bytes)
            val keys = (0 until tx.keyCount).map { Base58Utils.encode(bytes.copyOfRange(tx.keysAt + 32 * it, tx.keysAt + 32 * (it + 1))) }
            val changes = LinkedHashMap<String, Long>()
            val instructions = JsonArray()
            var (count, next) = ChainRpc.shortVec(bytes, tx.keysAt + 32 * tx.keyCount + 32)
            repeat(count) {
                val program = keys[bytes[next].toInt() and 0xff]
                val (accountCount, accountsAt) = ChainRpc.shortVec(bytes, next + 1)
                val accounts = (0 until accountCount).map { keys[bytes[accountsAt + it].toInt() and 0xff] }
                val (dataLength, dataAt) = ChainRpc.shortVec(bytes, accountsAt + accountCount)
                val data = ByteBuffer.wrap(bytes, dataAt, dataLength).order(ByteOrder.LITTLE_ENDIAN)
                val transfer = program == SYSTEM_PROGRAM && dataLength == 12 && data.getInt(dataAt) == 2
                if (transfer) {
                    val lamports = data.getLong(dataAt + 4)
                    changes.merge(accounts[0], -lamports, Long::plus)
                    changes.merge(accounts[1], lamports, Long::plus)
                }
                instructions.add(JsonObject().apply {
                    addProperty("type", if (transfer) "transfer-sol" else "unknown"); addProperty("programId", program)
                    addProperty("data", Base58Utils.encode(bytes.copyOfRange(dataAt, dataAt + dataLength)))
                })
                next = dataAt + dataLength
            }
            JsonObject().apply {
                add("estimatedChanges", JsonObject().apply {
                    add("sols", JsonArray().apply {
                        changes.forEach { (address, change) -> add(JsonObject().apply { addProperty("address", address); addProperty("lamportsChange", change) }) }
                    })
                    add("tokens", JsonArray()); add("nfts", JsonArray())
                })
                addProperty("estimatedLamportsFee", LAMPORTS_PER_SIGNATURE * tx.required)
                add("instructions", instructions)
            }
        }
    }
}
