/*
 * Generates random URL-safe Base64 values for passkey challenges and user ids, and keeps a map
 * from rawId to public key in the SharedPreferences file named passkey.
 */
package com.zendetor.passkey.utils

import android.util.Base64
import java.security.SecureRandom
import com.blankj.utilcode.util.SPUtils

object PasskeyUtils {

    fun randomChallenge(): String {
        val random = SecureRandom()
        val bytes = ByteArray(32)
        random.nextBytes(bytes)
        // Encoded without padding or line breaks, 32 random bytes give 43 characters, and the
        // 64-byte user id gives 86.
        return Base64.encodeToString(bytes, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)
    }

    fun getEncodedUserId(): String {
        val random = SecureRandom()
        val bytes = ByteArray(64)
        random.nextBytes(bytes)
        return Base64.encodeToString(bytes, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)
    }

    fun saveRID2PublicKey(rawId: String, publicKey: String) {
        SPUtils.getInstance("passkey").put(rawId, publicKey)
    }

    fun getPublicKeyByRID(rawId: String): String? {
        return SPUtils.getInstance("passkey").getString(rawId)
    }

    fun removeRID(rawId: String) {
        SPUtils.getInstance("passkey").remove(rawId)
    }
}
