// Part of the sign-in stand-in server: stands in for the chain RPC hosts (RPCApi). Details below.
package com.zendetor.auth.standin

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.zendetor.auth.standin.JsonRpcMethods.RpcError
import com.zendetor.base.utils.Base58Utils
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters
import org.bouncycastle.crypto.signers.Ed25519Signer
import org.web3j.crypto.Hash
import org.web3j.crypto.SignedRawTransaction
import org.web3j.crypto.TransactionDecoder
import org.web3j.utils.Numeric
import java.math.BigInteger
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap

/**
 * The chain RPC methods of the sign-in stand-in (RPCApi's /evm-chain and /solana): a small
 * in-memory ledger per chain (balances, nonces, blocks / slots) that answers reads and takes
 * signed transactions after checking their signatures. [Ledger.fund] credits an address, as a faucet.
 */
object ChainRpc {
    const val EVM = "/evm-chain"
    const val SOLANA = "/solana"

    /** Balances (wei / lamports) and nonces per "path:chainId:address", blocks per "path:chainId". */
    class Ledger {
        val balances = ConcurrentHashMap<String, BigInteger>()
        val nonces = ConcurrentHashMap<String, Long>()
        val blocks = ConcurrentHashMap<String, Long>()
        /** The key of [address] on [path]'s chain [chainId], or of the chain itself. */
        fun key(path: String, chainId: Long, address: String? = null) = "$path:$chainId" + (address?.let { ":" + it.lowercase() } ?: "")
        fun key(call: JsonRpcMethods.Call, address: String? = null) = key(call.path, call.chainId, address)
        fun block(call: JsonRpcMethods.Call) = blocks.getOrPut(key(call)) { 1L }
        fun mine(call: JsonRpcMethods.Call) = blocks.merge(key(call), 1L, Long::plus)!!

        /** Credits [address] on [path]'s chain [chainId] with [amount], as a faucet. */
        fun fund(path: String, chainId: Long, address: String, amount: BigInteger) {
            balances.merge(key(path, chainId, address), amount, BigInteger::add)
        }
    }

    /** Serves the chain methods on [rpc] from [ledger]. */
    fun install(rpc: JsonRpcMethods, ledger: Ledger) {
        rpc.paths += listOf(EVM, SOLANA)
        fun hex(n: BigInteger): JsonElement = JsonPrimitive(Numeric.toHexStringWithPrefix(n))
        fun balance(call: JsonRpcMethods.Call, address: String) = ledger.balances[ledger.key(call, address)] ?: BigInteger.ZERO

        rpc.register("eth_chainId") { hex(BigInteger.valueOf(it.chainId)) }
        rpc.register("eth_blockNumber") { hex(BigInteger.valueOf(ledger.block(it))) }
        rpc.register("eth_getBalance") { hex(balance(it, it.param(0).asString)) }
        rpc.register("eth_getTransactionCount") { hex(BigInteger.valueOf(ledger.nonces[ledger.key(it, it.param(0).asString)] ?: 0)) }
        rpc.register("eth_sendRawTransaction") { call ->
            val raw = call.param(0).asString
            val tx = TransactionDecoder.decode(raw) as? SignedRawTransaction ?: throw RpcError(-32000, "transaction is not signed")
            val from = tx.from
            tx.chainId?.let { if (it != call.chainId) throw RpcError(-32000, "invalid chain id $it") }
            val key = ledger.key(call, from)
            val nonce = ledger.nonces[key] ?: 0
            if (tx.nonce.toLong() != nonce) throw RpcError(-32000, "nonce ${tx.nonce} is not the next nonce $nonce")
            if (balance(call, from) < tx.value) throw RpcError(-32000, "insufficient funds for transfer")
            ledger.balances.merge(key, tx.value.negate(), BigInteger::add)
            ledger.balances.merge(ledger.key(call, tx.to), tx.value, BigInteger::add)
            ledger.nonces[key] = nonce + 1
            ledger.mine(call)
            JsonPrimitive(Numeric.toHexString(Hash.sha3(Numeric.hexStringToByteArray(raw))))
        }

        fun slot(call: JsonRpcMethods.Call, value: JsonElement) = JsonObject().apply {
            add("context", JsonObject().apply { addProperty("slot", ledger.block(call)) }); add("value", value)
        }
        rpc.register("getBalance") { slot(it, JsonPrimitive(balance(it, it.param(0).asString))) }
        rpc.register("getLatestBlockhash") { call ->
            val height = ledger.block(call)
            slot(call, JsonObject().apply {
                addProperty("blockhash", Base58Utils.encode(Hash.sha256("${call.chainId}:$height".toByteArray())))
                addProperty("lastValidBlockHeight", height + 150)
            })
        }
        rpc.register("sendTransaction") { call ->
            val bytes = Base64.getDecoder().decode(call.param(0).asString)
            val tx = solanaHeader(bytes)
            if (tx.signatures < tx.required) throw RpcError(-32002, "missing signatures")
            for (i in 0 until tx.required) {
                val verifier = Ed25519Signer()
                verifier.init(false, Ed25519PublicKeyParameters(bytes, tx.keysAt + 32 * i))
                verifier.update(bytes, tx.messageAt, bytes.size - tx.messageAt)
                if (!verifier.verifySignature(bytes.copyOfRange(tx.signaturesAt + 64 * i, tx.signaturesAt + 64 * (i + 1)))) {
                    throw RpcError(-32003, "Transaction signature verification failure")
                }
            }
            ledger.mine(call)
            JsonPrimitive(Base58Utils.encode(bytes.copyOfRange(tx.signaturesAt, tx.signaturesAt + 64)))
        }
    }

    /**
     * The wire header of a Solana transaction (offsets into its bytes): the signature count and
     * where the signatures start, where the message starts, its required signers, its account keys.
     */
    internal class SolanaHeader(val signatures: Int, val signaturesAt: Int, val messageAt: Int, val required: Int, val keyCount: Int, val keysAt: Int)

    internal fun solanaHeader(bytes: ByteArray): SolanaHeader {
        val (signatures, at) = shortVec(bytes, 0)
        val messageAt = at + 64 * signatures
        val header = if (bytes[messageAt].toInt() and 0x80 != 0) messageAt + 1 else messageAt // a versioned message's prefix
        val (keyCount, keysAt) = shortVec(bytes, header + 3)
        return SolanaHeader(signatures, at, messageAt, bytes[header].toInt() and 0xff, keyCount, keysAt)
    }

    /** Solana's compact length: the value and the offset after it. */
    internal fun shortVec(bytes: ByteArray, offset: Int): Pair<Int, Int> {
        var value = 0
        var i = 0
        while (true) {
            val b = bytes[offset + i].toInt() and 0xff
            value = value or ((b and 0x7f) shl (7 * i))
            i++
            if (b and 0x80 == 0) return value to offset + i
        }
    }
}
