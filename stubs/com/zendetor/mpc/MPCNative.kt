// Stand-in for the native MPC library (com.zendetor.mpc.MPCNative): key generation, signing,
// rotation, encryption and password hashing done locally. Details below.
package com.zendetor.mpc

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zendetor.base.utils.HexUtils
import org.bouncycastle.crypto.params.ECPrivateKeyParameters
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters
import org.bouncycastle.crypto.signers.ECDSASigner
import org.bouncycastle.crypto.signers.Ed25519Signer
import org.bouncycastle.crypto.signers.RandomDSAKCalculator
import org.web3j.crypto.ECDSASignature
import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.Hash
import org.web3j.crypto.Keys
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.Sign
import org.web3j.crypto.TransactionEncoder
import org.web3j.utils.Numeric
import java.math.BigInteger
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * Stands in for the MPC native library (libmpc, not to be had here): the same calls, with the same
 * JSON in and out, done on this machine. The library would split each key with the MPC server at
 * `endpoint`; here the secret stays in the key JSON (ECDSA as two additive shares, which
 * ecdsaRotate re-randomises, so the public key stays), and endpoint and auth are not used.
 * secp256k1 keys and signatures through web3j / Bouncy Castle (uniq = deterministic RFC 6979 nonce,
 * else a random one), Ed25519 through Bouncy Castle, AES-256-GCM for encrypt/decrypt,
 * PBKDF2-HMAC-SHA256 for hashPassword. Failures come back as the server-error JSON
 * {error_code, message} that ServerErrorHandler turns into a ServerException.
 */
object MPCNative {
    private val random = SecureRandom()
    private val n: BigInteger = Sign.CURVE_PARAMS.n
    private val curve = org.bouncycastle.crypto.params.ECDomainParameters(Sign.CURVE_PARAMS.curve, Sign.CURVE_PARAMS.g, n, Sign.CURVE_PARAMS.h)

    fun ecdsaKeygen(endpoint: String, auth: String): String? {
        val secret = Keys.createEcKeyPair(random).privateKey
        return ecdsaKey(secret, BigInteger(256, random).mod(n))
    }

    fun ecdsaPub(key: String): String? = HexUtils.encode(Numeric.toBytesPadded(ecdsaPair(key).publicKey, 64))

    fun ecdsaSign(endpoint: String, auth: String, message: String, key: String, uniq: String): String? = guard {
        val sig = signHash(ecdsaPair(key), Numeric.hexStringToByteArray(message), uniq == "true")
        JsonObject().apply {
            addProperty("r", Numeric.toHexStringNoPrefixZeroPadded(sig.first.r, 64)); addProperty("s", Numeric.toHexStringNoPrefixZeroPadded(sig.first.s, 64))
            addProperty("recid", sig.second)
        }.toString()
    }

    /** Signs the EIP-155 (legacy) or EIP-1559 hash of the transaction JSON; v is the recovery id. */
    fun ecdsaSignTx(endpoint: String, auth: String, tx: String, key: String): String? = guard {
        val t = JsonParser.parseString(tx).asJsonObject
        fun hex(name: String) = t.get(name)?.takeIf { !it.isJsonNull && it.asString.isNotEmpty() }?.asString
        val nonce = Numeric.toBigInt(hex("nonce") ?: "0x0")
        val chainId = Numeric.toBigInt(hex("chainId") ?: "0x1").toLong()
        val value = hex("value")?.let { Numeric.toBigInt(it) } ?: BigInteger.ZERO
        val gas = Numeric.toBigInt(hex("gasLimit") ?: hex("gas")!!)
        val data = hex("data") ?: "0x"
        val hash = Hash.sha3(if (hex("maxFeePerGas") != null) TransactionEncoder.encode(RawTransaction.createTransaction(
            chainId, nonce, gas, hex("to"), value, data,
            Numeric.toBigInt(hex("maxPriorityFeePerGas")!!), Numeric.toBigInt(hex("maxFeePerGas")!!)))
        else TransactionEncoder.encode(RawTransaction.createTransaction(nonce, Numeric.toBigInt(hex("gasPrice")!!), gas, hex("to"), value, data), chainId))
        val sig = signHash(ecdsaPair(key), hash, true)
        JsonObject().apply {
            addProperty("r", Numeric.toHexStringWithPrefixZeroPadded(sig.first.r, 64)); addProperty("s", Numeric.toHexStringWithPrefixZeroPadded(sig.first.s, 64))
            addProperty("v", Numeric.toHexStringWithPrefix(BigInteger.valueOf(sig.second.toLong())))
            addProperty("nonce", Numeric.toHexStringWithPrefix(nonce))
        }.toString()
    }

    fun ecdsaRotate(endpoint: String, auth: String, key: String): String? = guard {
        val shares = ecdsaShares(key)
        val r = BigInteger(256, random).mod(n)
        ecdsaKey(shares.first.add(shares.second).mod(n), shares.second.add(r).mod(n))
    }

    fun eddsaKeygen(endpoint: String, auth: String): String? {
        val seed = ByteArray(32).also { random.nextBytes(it) }
        val pub = Ed25519PrivateKeyParameters(seed, 0).generatePublicKey().encoded
        return JsonObject().apply {
            addProperty("id", UUID.randomUUID().toString())
            addProperty("key_agg", JsonObject().apply { add("apk", JsonObject().apply { addProperty("bytes_str", HexUtils.encode(pub)) }) }.toString())
            addProperty("key_pair", JsonObject().apply { addProperty("seed", HexUtils.encode(seed)) }.toString())
        }.toString()
    }

    /** R as given, s as the big-endian hex of the scalar (SolanaUtils.concatSig turns it back). */
    fun eddsaSign(endpoint: String, auth: String, message: String, key: String): String? = guard {
        val pair = JsonParser.parseString(JsonParser.parseString(key).asJsonObject.get("key_pair").asString).asJsonObject
        val signer = Ed25519Signer()
        signer.init(true, Ed25519PrivateKeyParameters(HexUtils.decode(pair.get("seed").asString), 0))
        val msg = HexUtils.decode(message)
        signer.update(msg, 0, msg.size)
        val sig = signer.generateSignature()
        JsonObject().apply {
            add("R", JsonObject().apply { addProperty("bytes_str", HexUtils.encode(sig.copyOfRange(0, 32))) })
            addProperty("s", HexUtils.encode(sig.copyOfRange(32, 64).reversedArray()))
        }.toString()
    }

    /** Base64 of a 12-byte IV followed by the AES-256-GCM ciphertext, keyed by SHA-256 of key. */
    fun encrypt(plaintext: String, key: String): String? {
        val iv = ByteArray(12).also { random.nextBytes(it) }
        val c = cipher(Cipher.ENCRYPT_MODE, key, iv)
        return Base64.getEncoder().encodeToString(iv + c.doFinal(plaintext.toByteArray()))
    }

    fun decrypt(ciphertext: String, key: String): String? = guard {
        val bytes = Base64.getDecoder().decode(ciphertext)
        String(cipher(Cipher.DECRYPT_MODE, key, bytes.copyOfRange(0, 12)).doFinal(bytes, 12, bytes.size - 12))
    }

    fun hashPassword(password: String, uuid: String): String? {
        val spec = PBEKeySpec(password.toCharArray(), uuid.toByteArray(), 10_000, 256)
        return HexUtils.encode(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded)
    }

    private fun cipher(mode: Int, key: String, iv: ByteArray) = Cipher.getInstance("AES/GCM/NoPadding").apply {
        init(mode, SecretKeySpec(Hash.sha256(key.toByteArray()), "AES"), GCMParameterSpec(128, iv))
    }

    private fun ecdsaKey(secret: BigInteger, share2: BigInteger): String {
        val share1 = secret.subtract(share2).mod(n)
        val pub = Numeric.toBytesPadded(Sign.publicKeyFromPrivate(secret), 64)
        return JsonObject().apply {
            addProperty("id", UUID.randomUUID().toString())
            addProperty("master_key", JsonObject().apply { addProperty("x1", share1.toString(16)); addProperty("x2", share2.toString(16)) }.toString())
            addProperty("child_key", JsonObject().apply { addProperty("public", HexUtils.encode(pub)) }.toString())
        }.toString()
    }

    private fun ecdsaShares(key: String): Pair<BigInteger, BigInteger> {
        val master = JsonParser.parseString(JsonParser.parseString(key).asJsonObject.get("master_key").asString).asJsonObject
        return BigInteger(master.get("x1").asString, 16) to BigInteger(master.get("x2").asString, 16)
    }

    private fun ecdsaPair(key: String): ECKeyPair = ecdsaShares(key).let { ECKeyPair.create(it.first.add(it.second).mod(n)) }

    /** A low-s signature of a 32-byte hash and its recovery id. */
    private fun signHash(pair: ECKeyPair, hash: ByteArray, deterministic: Boolean): Pair<ECDSASignature, Int> {
        val sig = if (deterministic) pair.sign(hash) else ECDSASigner(RandomDSAKCalculator()).run {
            init(true, org.bouncycastle.crypto.params.ParametersWithRandom(ECPrivateKeyParameters(pair.privateKey, curve), random))
            val rs = generateSignature(hash)
            ECDSASignature(rs[0], rs[1]).toCanonicalised()
        }
        val recId = (0..1).first { Sign.recoverFromSignature(it, sig, hash) == pair.publicKey }
        return sig to recId
    }

    private fun guard(block: () -> String): String? = try {
        block()
    } catch (e: Exception) {
        JsonObject().apply { addProperty("error_code", 50000); addProperty("message", "${e.javaClass.simpleName}: ${e.message}") }.toString()
    }
}
