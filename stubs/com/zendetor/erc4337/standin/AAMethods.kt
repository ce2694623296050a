/*
 * Stand-in for the account-abstraction methods of the chain JSON-RPC host that AAServiceProvider
 * calls (particle_aa_* on /evm-chain; the host can't be reached here), with no HTTP of its own:
 * the sign-in stand-in (SignInServer) serves them through [install]. Smart accounts are counterfactual CREATE2 addresses derived from
 * the owner (an EOA, or the address of a passkey's P-256 key), the account name and version; fee
 * quotes and user operations are built from the transactions sent (ERC-4337 user operation hash);
 * a sent operation must be one this host built, signed by the account's owner (EIP-191 over the
 * hash for an EOA, a WebAuthn assertion of that hash for a passkey), and pays its fee natively,
 * through the verifying paymaster (gasless) or in a token, from an in-memory ledger ([fund]).
 */
package com.zendetor.erc4337.standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.zendetor.auth.standin.JsonRpcMethods
import com.zendetor.auth.standin.JsonRpcMethods.RpcError
import com.zendetor.auth.standin.SignInServer.Companion.str
import com.zendetor.auth.utils.EthersUtils
import com.zendetor.base.utils.Base64Utils
import java.math.BigDecimal
import java.math.BigInteger
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import network.particle.chains.ChainInfo
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.FunctionReturnDecoder
import org.web3j.abi.TypeReference
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.DynamicArray
import org.web3j.abi.datatypes.DynamicBytes
import org.web3j.abi.datatypes.Function
import org.web3j.abi.datatypes.Type
import org.web3j.abi.datatypes.Utf8String
import org.web3j.abi.datatypes.generated.Uint256
import org.web3j.crypto.Hash
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric

class AAMethods {
    /** A smart account this host has derived. */
    class Account(
        val name: String, val version: String, val eoa: String, val owner: String,
        val publicKey: String?, val credentialId: String?,
        val factory: String, val implementation: String, val fallback: String, val address: String,
    )

    private enum class Mode { NATIVE, GASLESS, TOKEN }

    /** An operation built here, waiting for its signature: what it runs and how it pays. */
    private class Pending(val account: Account, val txs: List<JsonObject>, val mode: Mode, val fee: BigInteger)

    /** Balances by "chainId:asset:address" (asset "native" or a token address), smallest units. */
    private val balances = ConcurrentHashMap<String, BigInteger>()
    private val nonces = ConcurrentHashMap<String, Long>()
    private val deployed: MutableSet<String> = ConcurrentHashMap.newKeySet()
    private val accounts = ConcurrentHashMap<String, Account>()
    private val passkeys = ConcurrentHashMap<String, String>()
    private val pending = ConcurrentHashMap<String, Pending>()

    /** The methods called, in order, as a host's request log. */
    val log: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /** The JSON-RPC methods: params and the request's chain id to the result. */
    val methods: Map<String, (JsonArray, Long) -> JsonElement> = mapOf(
        "particle_aa_getSmartAccount" to { p, chainId -> JsonArray().apply { p.forEach { add(info(account(it.asJsonObject), chain(chainId).id)) } } },
        "particle_aa_getFeeQuotes" to ::feeQuotes,
        "particle_aa_createUserOp" to ::createUserOp,
        "particle_aa_sendUserOp" to ::sendUserOp,
        "particle_aa_getSmartAccountSignature" to { p, _ -> JsonPrimitive(webAuthnSignature(p)) },
        "particle_aa_getWebAuthnSignature" to { p, _ -> JsonPrimitive(webAuthnSignature(p)) },
    )

    /** Registers [methods] on a JSON-RPC server; the chain id is the one each request names. */
    fun install(rpc: JsonRpcMethods) = methods.forEach { (name, handler) ->
        rpc.register(name) { call -> log += name; handler(call.params, call.chainId) }
    }

    /** Credits [address] on [chainId] with [amount] of the native coin, or of [token]. */
    fun fund(chainId: Long, address: String, amount: BigInteger, token: String? = null) {
        balances.merge(key(chainId, token ?: NATIVE, address), amount, BigInteger::add)
    }

    fun balance(chainId: Long, address: String, token: String? = null): BigInteger =
        balances[key(chainId, token ?: NATIVE, address)] ?: BigInteger.ZERO

    /** The fee token this host quotes on [chainId] (a USD stablecoin, 6 decimals). */
    fun feeToken(chainId: Long): String = derive("usdc", chainId.toString())

    /**
     * Whether [signature] is [address]'s signature of [message] (ERC-1271 style): an EOA owner's
     * EIP-191 signature, or a passkey assertion whose challenge is the EIP-191 hash of [message].
     */
    fun isValidSignature(address: String, message: ByteArray, signature: String): Boolean {
        val account = accounts[address.lowercase()] ?: return false
        val digest = Sign.getEthereumMessageHash(message)
        if (account.publicKey == null) {
            if (Numeric.hexStringToByteArray(signature).size != 65) return false
            val key = runCatching { Sign.signedMessageHashToKey(digest, EthersUtils.getSignatureData(signature)) }.getOrNull()
            return key != null && "0x" + Keys.getAddress(key) == account.owner
        }
        val parts = runCatching {
            FunctionReturnDecoder.decode(Numeric.cleanHexPrefix(signature), WEBAUTHN_SIGNATURE as List<TypeReference<Type<*>>>)
        }.getOrNull() ?: return false
        if (parts.size != 4) return false
        val authData = parts[0].value as ByteArray
        val clientData = parts[1].value as String
        val der = derSignature(parts[2].value as BigInteger, parts[3].value as BigInteger)
        val challenge = com.google.gson.JsonParser.parseString(clientData).asJsonObject.get("challenge")?.asString
        return challenge == Base64Utils.encodePassKey(digest) && verifyP256(account.publicKey, authData + Hash.sha256(clientData.toByteArray()), der)
    }

    /** The EVM chain a request names. */
    private fun chain(chainId: Long): ChainInfo = ChainInfo.getEvmChain(chainId) ?: throw RpcError(-32602, "chain $chainId is not supported")

    /** The account a request's config names: {name, version, ownerAddress, options.passkeyOption}. */
    private fun account(cfg: JsonObject): Account {
        val name = cfg.str("name") ?: throw RpcError(-32602, "account name is required")
        val version = cfg.str("version") ?: throw RpcError(-32602, "account version is required")
        val eoa = (cfg.str("ownerAddress") ?: throw RpcError(-32602, "ownerAddress is required")).lowercase()
        val passkey = cfg.obj("options")?.obj("passkeyOption")
        val credentialId = passkey?.str("credentialId")
        val publicKey = passkey?.str("publicKey") ?: credentialId?.let { passkeys[it] ?: throw RpcError(-32602, "unknown passkey $it") }
        if (credentialId != null && publicKey != null) passkeys[credentialId] = publicKey
        val owner = if (publicKey != null) p256Address(publicKey) else eoa
        val factory = derive("factory", name, version)
        val implementation = derive("implementation", name, version)
        val salt = Hash.sha3(word(owner) + word(BigInteger.ZERO))
        val address = "0x" + Numeric.toHexString(Hash.sha3(byteArrayOf(0xff.toByte()) + bytes(factory) + salt + Hash.sha3(bytes(implementation)))).takeLast(40)
        return Account(name, version, eoa, owner, publicKey, credentialId, factory, implementation, derive("fallback", name, version), address)
            .also { accounts[address] = it }
    }

    private fun info(a: Account, chainId: Long) = JsonObject().apply {
        addProperty("chainId", chainId); addProperty("createdAt", 0); addProperty("updatedAt", 0)
        addProperty("entryPointAddress", ENTRY_POINT); addProperty("eoaAddress", a.eoa)
        addProperty("factoryAddress", a.factory); addProperty("fallBackHandlerAddress", a.fallback)
        addProperty("implementationAddress", a.implementation); addProperty("index", 0)
        addProperty("isDeployed", "$chainId:${a.address}" in deployed); addProperty("owner", a.owner)
        addProperty("smartAccountAddress", a.address); addProperty("version", a.version); addProperty("name", a.name)
        addProperty("passkeyPublickey", a.publicKey); addProperty("passkeyCredentialId", a.credentialId)
    }

    /** [accountConfig, [{to, value, data}, ...]]: a gasless, a native and a token-paid operation. */
    private fun feeQuotes(p: JsonArray, chainId: Long): JsonElement {
        val account = account(p[0].asJsonObject)
        val txs = p[1].asJsonArray.map { it.asJsonObject }
        val chain = chain(chainId)
        val native = build(account, chainId, txs, Mode.NATIVE, "0x", BigInteger.ZERO)
        val fee = nativeFee(native.first)
        val gasless = build(account, chainId, txs, Mode.GASLESS, VERIFYING_PAYMASTER, BigInteger.ZERO)
        val nativeQuote = quote(balance(chainId, account.address), fee, tokenInfo(NATIVE_ADDRESS, chainId, chain.nativeCurrency.decimals, chain.nativeCurrency.name, chain.nativeCurrency.symbol))
        val tokenFee = tokenFee(fee, chain.nativeCurrency.decimals)
        val tokenQuote = quote(balance(chainId, account.address, feeToken(chainId)), tokenFee, tokenInfo(feeToken(chainId), chainId, 6, "USD Coin", "USDC"))
        return JsonObject().apply {
            add("verifyingPaymasterGasless", op(gasless))
            add("verifyingPaymasterNative", op(native).apply { add("feeQuote", nativeQuote) })
            add("tokenPaymaster", JsonObject().apply {
                addProperty("tokenPaymasterAddress", TOKEN_PAYMASTER); add("feeQuotes", JsonArray().apply { add(tokenQuote) })
            })
        }
    }

    /** [accountConfig, txs, feeQuote?, tokenPaymasterAddress?]: pays in the quoted token, else natively. */
    private fun createUserOp(p: JsonArray, chainId: Long): JsonElement {
        val account = account(p[0].asJsonObject)
        val txs = p[1].takeIf { !it.isJsonNull }?.asJsonArray?.map { it.asJsonObject } ?: emptyList()
        val chain = chain(chainId)
        val feeQuote = p.getOrNull(2)?.takeIf { it.isJsonObject }?.asJsonObject
            ?: return op(build(account, chainId, txs, Mode.NATIVE, "0x", BigInteger.ZERO))
        if (p.getOrNull(3)?.asString?.lowercase() != TOKEN_PAYMASTER) throw RpcError(-32602, "unknown token paymaster")
        val token = feeQuote.obj("tokenInfo")!!.str("address")!!.lowercase()
        if (token != feeToken(chainId)) throw RpcError(-32602, "token $token is not accepted for fees")
        val quoted = BigInteger(feeQuote.str("fee")!!)
        val native = build(account, chainId, txs, Mode.NATIVE, "0x", BigInteger.ZERO, record = false).first
        val due = tokenFee(nativeFee(native), chain.nativeCurrency.decimals)
        if (quoted < due) throw RpcError(-32602, "fee quote is below the current fee $due")
        return op(build(account, chainId, txs, Mode.TOKEN, TOKEN_PAYMASTER + Numeric.cleanHexPrefix(token) + Numeric.toHexStringNoPrefixZeroPadded(quoted, 64), quoted))
    }

    /** [accountConfig, userOp, {skipSignatureEnhanced}]: runs a signed operation and returns its hash. */
    private fun sendUserOp(p: JsonArray, chainId: Long): JsonElement {
        val account = account(p[0].asJsonObject)
        val op = p[1].asJsonObject
        val hash = userOpHash(op, chainId)
        val job = pending[hash] ?: throw RpcError(-32602, "user operation $hash was not built by this host or was changed")
        if (job.account.address != account.address || op.str("sender")!!.lowercase() != account.address) throw RpcError(-32602, "sender is not the account")
        if (!isValidSignature(account.address, Numeric.hexStringToByteArray(hash), op.str("signature") ?: "")) throw RpcError(-32500, "AA24 signature error")
        val nonceKey = "$chainId:${account.address}"
        if (BigInteger(Numeric.cleanHexPrefix(op.str("nonce")!!), 16).toLong() != (nonces[nonceKey] ?: 0L)) throw RpcError(-32500, "AA25 invalid account nonce")
        val values = job.txs.map { Numeric.toBigInt(it.str("value") ?: "0x0") }
        val spend = values.fold(BigInteger.ZERO, BigInteger::add) + (if (job.mode == Mode.NATIVE) job.fee else BigInteger.ZERO)
        if (balance(chainId, account.address) < spend) throw RpcError(-32500, "AA21 didn't pay prefund")
        if (job.mode == Mode.TOKEN) {
            if (balance(chainId, account.address, feeToken(chainId)) < job.fee) throw RpcError(-32500, "AA33 token paymaster: insufficient token balance")
            fund(chainId, account.address, -job.fee, feeToken(chainId))
        }
        fund(chainId, account.address, -spend)
        job.txs.zip(values).forEach { (tx, value) -> fund(chainId, tx.str("to")!!, value) }
        nonces[nonceKey] = (nonces[nonceKey] ?: 0L) + 1
        deployed += nonceKey
        pending.remove(hash)
        return JsonPrimitive(hash)
    }

    /**
     * [accountConfig (passkey public key), signature, {passkeyVerifyData}]: checks the WebAuthn
     * assertion against the key and returns it as the account's signature
     * abi.encode(bytes authenticatorData, string clientDataJSON, uint256 r, uint256 s).
     */
    private fun webAuthnSignature(p: JsonArray): String {
        val publicKey = p[0].asJsonObject.obj("options")?.obj("passkeyOption")?.str("publicKey")
            ?: throw RpcError(-32602, "passkey public key is required")
        val der = b64decode(p[1].asString)
        val data = p[2].asJsonObject.obj("passkeyVerifyData")!!
        val authData = b64decode(data.str("authenticatorData")!!)
        val clientData = b64decode(data.str("clientDataJSON")!!)
        if (!verifyP256(publicKey, authData + Hash.sha256(clientData), der)) throw RpcError(-32602, "passkey signature does not verify")
        val (r, s) = rsOf(der)
        return FunctionEncoder.encodeConstructor(listOf(DynamicBytes(authData), Utf8String(String(clientData)), Uint256(r), Uint256(s))).let { "0x$it" }
    }

    /** A user operation running [txs] for [account], its hash, recorded as pending. */
    private fun build(account: Account, chainId: Long, txs: List<JsonObject>, mode: Mode, paymasterAndData: String, fee: BigInteger, record: Boolean = true): Pair<JsonObject, String> {
        val isDeployed = "$chainId:${account.address}" in deployed
        val calls = txs.map { Triple(Address(it.str("to")!!), Uint256(Numeric.toBigInt(it.str("value") ?: "0x0")), DynamicBytes(Numeric.hexStringToByteArray(it.str("data") ?: "0x"))) }
        val callData = if (calls.size == 1) {
            FunctionEncoder.encode(Function("execute", listOf(calls[0].first, calls[0].second, calls[0].third), emptyList()))
        } else {
            FunctionEncoder.encode(Function("executeBatch", listOf(
                DynamicArray(Address::class.java, calls.map { it.first }), DynamicArray(Uint256::class.java, calls.map { it.second }),
                DynamicArray(DynamicBytes::class.java, calls.map { it.third })), emptyList()))
        }
        val initCode = if (isDeployed) "0x" else account.factory + Numeric.cleanHexPrefix(
            FunctionEncoder.encode(Function("createAccount", listOf(Address(account.owner), Uint256(BigInteger.ZERO)), emptyList())))
        val op = JsonObject().apply {
            addProperty("sender", account.address)
            addProperty("nonce", Numeric.toHexStringWithPrefix(BigInteger.valueOf(nonces["$chainId:${account.address}"] ?: 0L)))
            addProperty("initCode", initCode)
            addProperty("callData", callData)
            addProperty("callGasLimit", hex(35_000L + 16L * Numeric.hexStringToByteArray(callData).size))
            addProperty("verificationGasLimit", hex(if (isDeployed) 100_000L else 350_000L))
            addProperty("preVerificationGas", hex(48_000L))
            addProperty("maxFeePerGas", hex(MAX_FEE_PER_GAS))
            addProperty("maxPriorityFeePerGas", hex(MAX_PRIORITY_FEE_PER_GAS))
            addProperty("paymasterAndData", paymasterAndData)
            addProperty("signature", "0x")
        }
        val hash = userOpHash(op, chainId)
        if (record) pending[hash] = Pending(account, txs, mode, if (mode == Mode.NATIVE) nativeFee(op) else fee)
        return op to hash
    }

    private fun op(built: Pair<JsonObject, String>) = JsonObject().apply { add("userOp", built.first); addProperty("userOpHash", built.second) }

    /** The most the operation can cost in the native coin: all its gas at maxFeePerGas. */
    private fun nativeFee(op: JsonObject): BigInteger =
        listOf("callGasLimit", "verificationGasLimit", "preVerificationGas").map { Numeric.toBigInt(op.str(it)!!) }
            .fold(BigInteger.ZERO, BigInteger::add) * Numeric.toBigInt(op.str("maxFeePerGas")!!)

    /** [nativeFee] in the fee token (6 decimals) at the host's price of the native coin. */
    private fun tokenFee(nativeFee: BigInteger, decimals: Int): BigInteger =
        BigDecimal(nativeFee).multiply(NATIVE_PRICE_USD).movePointLeft(decimals).movePointRight(6).setScale(0, java.math.RoundingMode.UP).toBigInteger()

    private fun quote(balance: BigInteger, fee: BigInteger, tokenInfo: JsonObject) = JsonObject().apply {
        addProperty("balance", balance.toString()); addProperty("fee", fee.toString()); add("tokenInfo", tokenInfo)
    }

    private fun tokenInfo(address: String, chainId: Long, decimals: Int, name: String, symbol: String) = JsonObject().apply {
        addProperty("address", address); addProperty("chainId", chainId); addProperty("decimals", decimals)
        addProperty("logoURI", ""); addProperty("name", name); addProperty("symbol", symbol)
    }

    /** ERC-4337 (v0.6) hash: keccak(abi.encode(keccak(packed op), entryPoint, chainId)). */
    private fun userOpHash(op: JsonObject, chainId: Long): String {
        fun num(name: String) = word(Numeric.toBigInt(op.str(name)!!))
        fun hashed(name: String) = Hash.sha3(Numeric.hexStringToByteArray(op.str(name) ?: "0x"))
        val packed = word(op.str("sender")!!) + num("nonce") + hashed("initCode") + hashed("callData") + num("callGasLimit") +
            num("verificationGasLimit") + num("preVerificationGas") + num("maxFeePerGas") + num("maxPriorityFeePerGas") + hashed("paymasterAndData")
        return Numeric.toHexString(Hash.sha3(Hash.sha3(packed) + word(ENTRY_POINT) + word(BigInteger.valueOf(chainId))))
    }

    private fun verifyP256(publicKey: String, data: ByteArray, der: ByteArray): Boolean = runCatching {
        val key = KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(b64decode(publicKey)))
        Signature.getInstance("SHA256withECDSA").run { initVerify(key); update(data); verify(der) }
    }.getOrDefault(false)

    /** The address of a P-256 key (base64url SubjectPublicKeyInfo): keccak of its x‖y, last 20 bytes. */
    private fun p256Address(publicKey: String): String {
        val spki = b64decode(publicKey)
        return "0x" + Numeric.toHexString(Hash.sha3(spki.copyOfRange(spki.size - 64, spki.size))).takeLast(40)
    }

    private fun rsOf(der: ByteArray): Pair<BigInteger, BigInteger> {
        val rLen = der[3].toInt()
        val r = BigInteger(1, der.copyOfRange(4, 4 + rLen))
        val sLen = der[5 + rLen].toInt()
        return r to BigInteger(1, der.copyOfRange(6 + rLen, 6 + rLen + sLen))
    }

    private fun derSignature(r: BigInteger, s: BigInteger): ByteArray {
        fun int(v: BigInteger) = v.toByteArray().let { byteArrayOf(0x02, it.size.toByte()) + it }
        val body = int(r) + int(s)
        return byteArrayOf(0x30, body.size.toByte()) + body
    }

    private fun JsonObject.obj(name: String): JsonObject? = get(name)?.takeIf { it.isJsonObject }?.asJsonObject
    private fun JsonArray.getOrNull(i: Int): JsonElement? = if (i < size()) get(i) else null
    private fun key(chainId: Long, asset: String, address: String) = "$chainId:${asset.lowercase()}:${address.lowercase()}"
    private fun hex(n: Long) = Numeric.toHexStringWithPrefix(BigInteger.valueOf(n))
    private fun bytes(address: String) = Numeric.hexStringToByteArray(address)
    private fun word(address: String) = Numeric.toBytesPadded(Numeric.toBigInt(address), 32)
    private fun word(n: BigInteger) = Numeric.toBytesPadded(n, 32)
    private fun b64decode(s: String) = Base64.getUrlDecoder().decode(s.trimEnd('=').replace('+', '-').replace('/', '_'))

    /** A contract address of this host: keccak of its role and name, last 20 bytes. */
    private fun derive(vararg parts: String) = "0x" + Numeric.toHexString(Hash.sha3(parts.joinToString("/").toByteArray())).takeLast(40)

    companion object {
        /** The ERC-4337 v0.6 EntryPoint. */
        const val ENTRY_POINT = "0x5ff137d4b0fdcd49dca30c7cf57e578a026d2789"
        const val NATIVE = "native"
        const val NATIVE_ADDRESS = "0x0000000000000000000000000000000000000000"
        val VERIFYING_PAYMASTER = "0x" + Numeric.toHexString(Hash.sha3("paymaster/verifying".toByteArray())).takeLast(40)
        val TOKEN_PAYMASTER = "0x" + Numeric.toHexString(Hash.sha3("paymaster/token".toByteArray())).takeLast(40)
        const val MAX_FEE_PER_GAS = 2_000_000_000L
        const val MAX_PRIORITY_FEE_PER_GAS = 1_000_000_000L
        /** The host's price of any chain's native coin, in USD. */
        val NATIVE_PRICE_USD = BigDecimal("3000")
        private val WEBAUTHN_SIGNATURE: List<TypeReference<*>> = listOf(
            object : TypeReference<DynamicBytes>() {}, object : TypeReference<Utf8String>() {},
            object : TypeReference<Uint256>() {}, object : TypeReference<Uint256>() {},
        )
    }
}
