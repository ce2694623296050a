// Part of the sign-in stand-in server: stands in for AWS Cognito Identity and KMS. Details below.
package com.zendetor.auth.standin

import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.zendetor.auth.standin.SignInServer.Companion.json
import com.zendetor.auth.standin.SignInServer.Companion.randomHex
import com.zendetor.auth.standin.SignInServer.Companion.reply
import com.zendetor.auth.standin.SignInServer.Companion.str
import java.nio.ByteBuffer
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The AWS part of the sign-in stand-in (SignInServer), answering the AWS SDK's JSON protocol
 * (X-Amz-Target): Cognito Identity (GetCredentialsForIdentity, GetOpenIdToken) for the identities
 * the auth API hands out, and KMS (GenerateDataKey, Decrypt) with one AES-256 master key per KMS
 * key, for callers whose access key it issued.
 */
class AwsStandIn {
    private val random = SecureRandom()
    private val region = "us-east-1"
    private val kmsKeyId = "arn:aws:kms:$region:000000000000:key/${UUID.randomUUID()}"
    private val masterKeys = ConcurrentHashMap<String, ByteArray>()
    /** id token → identity, access key → identity. */
    private val idTokens = ConcurrentHashMap<String, String>()
    private val accessKeys = ConcurrentHashMap<String, String>()

    /** The CognitoResult the auth API gives a user: one identity per user, a fresh id token. */
    fun identityFor(userUuid: String): JsonObject {
        val identity = "$region:$userUuid"
        val idToken = UUID.randomUUID().toString()
        idTokens[idToken] = identity
        return JsonObject().apply {
            addProperty("region", region); addProperty("identity_id", identity)
            addProperty("id_token", idToken); addProperty("kms_key_id", kmsKeyId)
        }
    }

    fun serve(exchange: HttpExchange, target: String, body: String) {
        val req = json(body)
        try {
            val out = when (target.substringAfter('.')) {
                "GetCredentialsForIdentity" -> {
                    val identity = loggedIn(req)
                    val accessKey = "ASIA" + randomHex(8).uppercase()
                    accessKeys[accessKey] = identity
                    JsonObject().apply {
                        addProperty("IdentityId", identity)
                        add("Credentials", JsonObject().apply {
                            addProperty("AccessKeyId", accessKey); addProperty("SecretKey", randomHex(20))
                            addProperty("SessionToken", randomHex(32)); addProperty("Expiration", System.currentTimeMillis() / 1000 + 3600)
                        })
                    }
                }
                "GetOpenIdToken" -> JsonObject().apply { addProperty("IdentityId", loggedIn(req)); addProperty("Token", randomHex(32)) }
                "GenerateDataKey" -> {
                    caller(exchange)
                    // Any KeyId is accepted and gets a fresh master key on first use, where KMS
                    // rejects a key it does not know.
                    val keyId = req.str("KeyId")!!
                    // NumberOfBytes is ignored, and any KeySpec other than AES_128, or none at
                    // all, gives 32 bytes; KMS requires KeySpec or NumberOfBytes.
                    val plaintext = ByteArray(if (req.str("KeySpec") == "AES_128") 16 else 32).also { random.nextBytes(it) }
                    JsonObject().apply {
                        addProperty("KeyId", keyId)
                        addProperty("Plaintext", b64(plaintext)); addProperty("CiphertextBlob", b64(seal(keyId, plaintext)))
                    }
                }
                "Decrypt" -> {
                    caller(exchange)
                    val blob = ByteBuffer.wrap(Base64.getDecoder().decode(req.str("CiphertextBlob")))
                    val keyId = String(ByteArray(blob.short.toInt()).also { blob.get(it) })
                    val iv = ByteArray(12).also { blob.get(it) }
                    val rest = ByteArray(blob.remaining()).also { blob.get(it) }
                    val key = masterKeys[keyId] ?: throw AwsError("InvalidCiphertextException", "unknown key")
                    val plaintext = try {
                        cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(rest)
                    } catch (e: Exception) {
                        throw AwsError("InvalidCiphertextException", "ciphertext does not decrypt")
                    }
                    JsonObject().apply { addProperty("KeyId", keyId); addProperty("Plaintext", b64(plaintext)) }
                }
                else -> throw AwsError("UnknownOperationException", target)
            }
            reply(exchange, 200, out.toString(), "application/x-amz-json-1.1")
        } catch (e: AwsError) {
            val error = JsonObject().apply { addProperty("__type", e.type); addProperty("message", e.message) }
            reply(exchange, 400, error.toString(), "application/x-amz-json-1.1")
        }
    }

    /** The identity whose id token the request's Logins carry. */
    private fun loggedIn(req: JsonObject): String {
        val identity = req.str("IdentityId")
        val token = req.getAsJsonObject("Logins")?.entrySet()?.firstOrNull()?.value?.asString
        if (token == null || idTokens[token] != identity) throw AwsError("NotAuthorizedException", "Invalid login token.")
        return identity!!
    }

    /** The identity of the access key that signed the request (SigV4 Authorization header). */
    private fun caller(exchange: HttpExchange): String {
        val auth = exchange.requestHeaders.getFirst("Authorization") ?: ""
        // Only the access key id in the Credential scope is looked up; the SigV4 signature, date
        // and secret key are not verified here, while AWS checks all of them.
        val accessKey = auth.substringAfter("Credential=", "").substringBefore('/')
        return accessKeys[accessKey] ?: throw AwsError("UnrecognizedClientException", "The security token included in the request is invalid.")
    }

    private fun seal(keyId: String, plaintext: ByteArray): ByteArray {
        val key = masterKeys.getOrPut(keyId) { ByteArray(32).also { random.nextBytes(it) } }
        val iv = ByteArray(12).also { random.nextBytes(it) }
        val sealed = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(plaintext)
        val id = keyId.toByteArray()
        return ByteBuffer.allocate(2 + id.size + 12 + sealed.size).putShort(id.size.toShort()).put(id).put(iv).put(sealed).array()
    }

    private fun cipher(mode: Int, key: ByteArray, iv: ByteArray) =
        Cipher.getInstance("AES/GCM/NoPadding").apply { init(mode, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv)) }

    private fun b64(bytes: ByteArray) = Base64.getEncoder().encodeToString(bytes)

    class AwsError(val type: String, override val message: String) : Exception(message)
}
