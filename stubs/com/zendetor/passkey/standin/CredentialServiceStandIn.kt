/*
 * Stand-in for the device's credential service (Context.CREDENTIAL_SERVICE, which the framework's
 * CredentialManager binds to and androidx.credentials uses from Android 14 on) together with the
 * passkey provider behind it (a platform authenticator): a JVM has neither. The host registers it
 * in place of the system service. It answers as the provider does once the user has confirmed:
 * create makes a new ES256 (P-256) key pair and a resident credential for the request's rp id;
 * get signs a WebAuthn assertion of the request's challenge with an allowed credential of that rp
 * id (the newest when the request names none). Keys stay in this process, as on a device they stay
 * in its authenticator.
 */
package com.zendetor.passkey.standin

import android.content.Context
import android.credentials.CreateCredentialException
import android.credentials.CreateCredentialRequest
import android.credentials.GetCredentialException
import android.credentials.GetCredentialRequest
import android.credentials.ICreateCredentialCallback
import android.credentials.ICredentialManager
import android.credentials.IGetCredentialCallback
import android.os.ICancellationSignal
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialOption
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.PublicKeyCredential
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.nio.ByteBuffer
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.security.Signature
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONArray
import org.json.JSONObject
import org.web3j.crypto.Hash.sha256
import com.zendetor.base.utils.Base64Utils.encodePassKey as b64

class CredentialServiceStandIn(private val context: Context) : ICredentialManager.Default() {

    /** A resident credential: its id, rp id, user handle, key pair and signature counter. */
    class Passkey(val id: ByteArray, val rpId: String, val userId: String, val keys: KeyPair, var counter: Int = 0)

    override fun executeCreateCredential(request: CreateCredentialRequest, callback: ICreateCredentialCallback, callingPackage: String?): ICancellationSignal? {
        val options = (androidx.credentials.CreateCredentialRequest.createFrom(request.type, request.credentialData, request.candidateQueryData,
            request.isSystemProviderRequired) as? CreatePublicKeyCredentialRequest)?.let { JSONObject(it.requestJson) }
        val algs = options?.optJSONArray("pubKeyCredParams")?.let { a -> (0 until a.length()).map { a.getJSONObject(it).optInt("alg") } }
        if (options == null || algs?.contains(ES256) != true) {
            callback.onError(CreateCredentialException.TYPE_NO_CREATE_OPTIONS, "only ES256 public-key credentials are made here")
            return null
        }
        val keys = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
        val passkey = Passkey(ByteArray(16).also { SecureRandom().nextBytes(it) }, options.getJSONObject("rp").getString("id"),
            options.getJSONObject("user").getString("id"), keys)
        PASSKEYS += passkey
        val clientData = clientData("webauthn.create", options.optString("challenge"))
        val authData = authData(passkey, AT_FLAGS) + ByteArray(16) + ByteBuffer.allocate(2).putShort(passkey.id.size.toShort()).array() +
            passkey.id + coseKey(keys.public as ECPublicKey)
        val attestation = cbor(mapOf("fmt" to "none", "attStmt" to emptyMap<String, Any>(), "authData" to authData))
        val json = credential(passkey, JSONObject().put("clientDataJSON", b64(clientData)).put("attestationObject", b64(attestation))
            .put("transports", JSONArray(listOf("internal", "hybrid"))).put("authenticatorData", b64(authData))
            .put("publicKeyAlgorithm", ES256).put("publicKey", b64(keys.public.encoded)))
            .put("clientExtensionResults", JSONObject().put("credProps", JSONObject().put("rk", true)))
        callback.onResponse(android.credentials.CreateCredentialResponse(CreatePublicKeyCredentialResponse(json.toString()).data))
        return null
    }

    override fun executeGetCredential(request: GetCredentialRequest, callback: IGetCredentialCallback, callingPackage: String?): ICancellationSignal? {
        val option = request.credentialOptions.map {
            CredentialOption.createFrom(it.type, it.credentialRetrievalData, it.candidateQueryData, it.isSystemProviderRequired, it.allowedProviders)
        }.filterIsInstance<GetPublicKeyCredentialOption>().firstOrNull()
        val options = option?.let { JSONObject(it.requestJson) }
        val allowed = options?.optJSONArray("allowCredentials")?.let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("id") } }.orEmpty()
        val passkey = PASSKEYS.lastOrNull { it.rpId == options?.optString("rpId") && (allowed.isEmpty() || b64(it.id) in allowed) }
        if (options == null || passkey == null) {
            callback.onError(GetCredentialException.TYPE_NO_CREDENTIAL, "no passkey for ${options?.optString("rpId")}")
            return null
        }
        passkey.counter++
        val clientData = clientData("webauthn.get", options.optString("challenge"))
        val authData = authData(passkey, UV_FLAGS)
        val signature = Signature.getInstance("SHA256withECDSA").run {
            initSign(passkey.keys.private); update(authData + sha256(clientData)); sign()
        }
        val json = credential(passkey, JSONObject().put("clientDataJSON", b64(clientData)).put("authenticatorData", b64(authData))
            .put("signature", b64(signature)).put("userHandle", passkey.userId)).put("clientExtensionResults", JSONObject())
        val credential = PublicKeyCredential(json.toString())
        callback.onResponse(android.credentials.GetCredentialResponse(android.credentials.Credential(credential.type, credential.data)))
        return null
    }

    private fun credential(passkey: Passkey, response: JSONObject) = JSONObject().put("id", b64(passkey.id)).put("rawId", b64(passkey.id))
        .put("type", "public-key").put("authenticatorAttachment", "platform").put("response", response)

    /** The client data of an Android app's request: its origin is the hash of the app's signing certificate. */
    private fun clientData(type: String, challenge: String): ByteArray {
        @Suppress("DEPRECATION")
        val cert = runCatching {
            context.packageManager.getPackageInfo(context.packageName, android.content.pm.PackageManager.GET_SIGNATURES).signatures?.firstOrNull()?.toByteArray()
        }.getOrNull()
        return JSONObject().put("type", type).put("challenge", challenge)
            .put("origin", "android:apk-key-hash:" + b64(sha256(cert ?: context.packageName.toByteArray())))
            .put("androidPackageName", context.packageName).toString().toByteArray()
    }

    /** rpIdHash ‖ flags ‖ signCount. */
    private fun authData(passkey: Passkey, flags: Int) =
        sha256(passkey.rpId.toByteArray()) + byteArrayOf(flags.toByte()) + ByteBuffer.allocate(4).putInt(passkey.counter).array()

    /** The COSE_Key of an ES256 public key: kty EC2, alg ES256, crv P-256, x, y. */
    private fun coseKey(key: ECPublicKey): ByteArray {
        fun coord(v: BigInteger) = v.toByteArray().takeLast(32).toByteArray().let { ByteArray(32 - it.size) + it }
        return cbor(mapOf(1 to 2, 3 to ES256, -1 to 1, -2 to coord(key.w.affineX), -3 to coord(key.w.affineY)))
    }

    /** CBOR of maps, integers, text and byte strings: what an attestation object needs. */
    private fun cbor(value: Any): ByteArray = ByteArrayOutputStream().also { out ->
        fun head(major: Int, n: Long) {
            if (n < 24) out.write(major shl 5 or n.toInt())
            else if (n < 256) { out.write(major shl 5 or 24); out.write(n.toInt()) }
            else { out.write(major shl 5 or 25); out.write((n shr 8).toInt()); out.write(n.toInt() and 0xff) }
        }
        fun write(v: Any) {
            when (v) {
                is Int -> if (v >= 0) head(0, v.toLong()) else head(1, -1L - v)
                is String -> v.toByteArray().let { head(3, it.size.toLong()); out.write(it) }
                is ByteArray -> { head(2, v.size.toLong()); out.write(v) }
                is Map<*, *> -> { head(5, v.size.toLong()); v.forEach { (k, x) -> write(k!!); write(x!!) } }
            }
        }
        write(value)
    }.toByteArray()


    companion object {
        const val ES256 = -7
        /** User present, user verified, attested credential data. */
        const val AT_FLAGS = 0x45
        /** User present, user verified. */
        const val UV_FLAGS = 0x05
        /** The authenticator's credentials, kept across the process's Application instances. */
        val PASSKEYS = CopyOnWriteArrayList<Passkey>()
    }
}
