/*
 * Wraps one ECDSA key share, held as an id plus master and child key strings, and hands it to
 * MPCNative calls that run on the IO dispatcher. An instance comes from gen, which runs native key
 * generation, or from from, which reads the backup string that to writes. pub, sign, signTx and
 * refresh pass the share to native code as the JSON that getKey builds. Replies from the endpoint
 * calls go through ServerErrorHandler.checkAndThrow before they are used.
 */
package com.zendetor.mpc

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zendetor.base.utils.HexUtils
import com.zendetor.mpc.data.AuthParam
import com.zendetor.mpc.data.EcdsaData
import com.zendetor.mpc.data.EcdsaDataBackup
import com.zendetor.mpc.data.Signature
import com.zendetor.mpc.utils.JSON
import com.zendetor.mpc.utils.ServerErrorHandler
import com.zendetor.mpc.utils.stringify
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Ecdsa(
    private val id: String,
    private val masterKey: String,
    private val childKey: String
) {

    companion object {
        suspend fun gen(endpoint: String, authParam: AuthParam): Ecdsa {
            return withContext(Dispatchers.IO) {
                val key =
                    MPCNative.ecdsaKeygen(endpoint, JSON.stringify(authParam))
                // The !! throws NullPointerException if native keygen returns null, and the error
                // check runs before the reply is parsed as EcdsaData.
                ServerErrorHandler.checkAndThrow(key!!)
                val ecdsaData: EcdsaData =
                    JSON.fromJson(key, object : TypeToken<EcdsaData>() {}.type)
                Ecdsa(ecdsaData.id, ecdsaData.masterKey, ecdsaData.childKey)
            }
        }

        /**
         * The backup stores both keys as nested JSON objects, so they are turned back into strings
         * here to match the string form that gen keeps.
         */
        fun from(key: String): Ecdsa {
            val ecdsaData: EcdsaDataBackup =
                JSON.fromJson(key, object : TypeToken<EcdsaDataBackup>() {}.type)
            return Ecdsa(
                ecdsaData.id,
                JSON.stringify(ecdsaData.masterKey),
                JSON.stringify(ecdsaData.childKey)
            )
        }
    }

    /**
     * Reverses from: each key string is parsed into a JsonObject, so the backup nests it as an
     * object and not as an escaped string.
     */
    fun to(): String {
        return JSON.stringify(
            EcdsaDataBackup(
                id,
                JSON.fromJson<JsonObject>(masterKey, object : TypeToken<JsonObject>() {}.type),
                JSON.fromJson<JsonObject>(childKey, object : TypeToken<JsonObject>() {}.type)
            )
        )
    }

    suspend fun pub(): ByteArray {
        return withContext(Dispatchers.IO) {
            val publicKey = MPCNative.ecdsaPub(getKey())
            // The native call returns a hex string, which is decoded to raw bytes; a null reply
            // throws at the !!.
            HexUtils.decode(publicKey!!)
        }
    }

    suspend fun sign(
        endpoint: String,
        authParam: AuthParam,
        message: String,
        uniq: Boolean = false
    ): Signature {
        return withContext(Dispatchers.IO) {
            val signature = MPCNative.ecdsaSign(
                endpoint,
                JSON.stringify(authParam),
                message,
                getKey(),
                uniq.toString()
            )
            ServerErrorHandler.checkAndThrow(signature!!)
            JSON.fromJson<Signature>(signature, object : TypeToken<Signature>() {}.type)
        }
    }

    suspend fun signTx(
        endpoint: String,
        authParam: AuthParam,
        txData: String
    ): String {
        return withContext(Dispatchers.IO) {
            val tx = txData
            val key = getKey()
            val signature = MPCNative.ecdsaSignTx(
                endpoint,
                JSON.stringify(authParam),
                tx,
                key
            )
            ServerErrorHandler.checkAndThrow(signature!!)
            // Unlike sign, the native reply is returned as raw text and not parsed into a
            // Signature.
            signature
        }
    }

    suspend fun refresh(endpoint: String, authParam: AuthParam): Ecdsa {
        return withContext(Dispatchers.IO) {
            val key = MPCNative.ecdsaRotate(
                endpoint,
                JSON.stringify(authParam),
                getKey()
            )
            ServerErrorHandler.checkAndThrow(key!!)
            val ecdsaData: EcdsaData =
                JSON.fromJson(key, object : TypeToken<EcdsaData>() {}.type)
            // Rotation builds a new instance from the reply and leaves this one unchanged.
            Ecdsa(ecdsaData.id, ecdsaData.masterKey, ecdsaData.childKey)
        }
    }

    /**
     * Builds the same EcdsaData shape that gen parses, so the native side receives the share in
     * the form keygen produced.
     */
    private fun getKey(): String {
        return JSON.stringify(
            EcdsaData(
                id,
                masterKey,
                childKey
            )
        )
    }
}
