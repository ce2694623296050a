/*
 * Holds one EdDSA key share as three strings (an id, an aggregated-key JSON and a key-pair JSON),
 * with native keygen and signing run on the IO dispatcher. gen builds an instance from native
 * keygen output. sign repacks the strings into EdDsaData and sends them with the serialized auth
 * params and the message. to and from convert to and from a backup JSON, and every native result
 * passes through ServerErrorHandler before it is parsed.
 */
package com.zendetor.mpc

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zendetor.base.utils.HexUtils
import com.zendetor.mpc.data.AuthParam
import com.zendetor.mpc.data.EdDsaData
import com.zendetor.mpc.data.EdDsaDataBackup
import com.zendetor.mpc.data.EdDsaSign
import com.zendetor.mpc.data.KeyAgg
import com.zendetor.mpc.utils.JSON
import com.zendetor.mpc.utils.ServerErrorHandler
import com.zendetor.mpc.utils.stringify
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.commons.codec.binary.Base64
import com.zendetor.base.utils.Base64Utils

class EdDsa(private val id: String, private val keyAgg: String, private val keyPair: String) {
    suspend fun sign(endpoint: String, authParams: AuthParam, message: String): EdDsaSign {
        return withContext(Dispatchers.IO) {
            val edDsaData = EdDsaData(id, keyAgg, keyPair)
            // A null native result makes the !! below throw NullPointerException before any error
            // check runs.
            val result =
                MPCNative.eddsaSign(endpoint, JSON.stringify(authParams), message, JSON.stringify(edDsaData));
            ServerErrorHandler.checkAndThrow(result!!)
            return@withContext JSON.fromJson<EdDsaSign>(result, object : TypeToken<EdDsaSign>() {}.type)
        }
    }

    fun pub(): ByteArray {
        val agg = JSON.fromJson<KeyAgg>(keyAgg, object : TypeToken<KeyAgg>() {}.type)
        // keyAgg is parsed again on every call, and the hex string under apk.bytesStr is decoded
        // to raw public-key bytes.
        return HexUtils.decode(agg.apk.bytesStr)
    }

    /**
     * Both key strings are parsed into JsonObject, so the backup nests them as objects rather than
     * as escaped strings; from turns them back into strings.
     */
    fun to(): String {
        return JSON.stringify(
            EdDsaDataBackup(
                id,
                JSON.fromJson<JsonObject>(keyAgg, object : TypeToken<JsonObject>() {}.type),
                JSON.fromJson<JsonObject>(keyPair, object : TypeToken<JsonObject>() {}.type)
            )
        )
    }

    companion object {
        suspend fun gen(endpoint: String, authParam: AuthParam): EdDsa {
            return withContext(Dispatchers.IO) {
                val result = MPCNative.eddsaKeygen(endpoint, JSON.stringify(authParam))
                ServerErrorHandler.checkAndThrow(result!!)
                val edDsaData = JSON.fromJson<EdDsaData>(result, object : TypeToken<EdDsaData>() {}.type)
                EdDsa(edDsaData.id, edDsaData.keyAgg, edDsaData.keyPair)
            }
        }

        fun from(key: String): EdDsa {
            // Base64.isBase64 accepts only Base64 alphabet and whitespace, so raw JSON such as a
            // string starting with '{' fails the test and is used unchanged.
            val newKey = if (Base64.isBase64(key)) Base64Utils.decodeToString(key) else key
            val edDsaDataBackup =
                JSON.fromJson<EdDsaDataBackup>(newKey, object : TypeToken<EdDsaDataBackup>() {}.type)
            return EdDsa(
                edDsaDataBackup.id,
                JSON.stringify(edDsaDataBackup.keyAgg),
                JSON.stringify(edDsaDataBackup.keyPair)
            )
        }
    }
}
