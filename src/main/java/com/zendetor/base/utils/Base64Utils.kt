/*
 * Thin wrappers over commons-codec Base64. The String-based encode and decode helpers convert text
 * with UTF-8 on both sides, so a round trip returns the original text.
 */
package com.zendetor.base.utils

import org.apache.commons.codec.binary.Base64

object Base64Utils {
    fun isBase64(data: String): Boolean {
        return Base64.isBase64(data)
    }

    fun isBase64(bytes: ByteArray): Boolean {
        return Base64.isBase64(bytes)
    }

    fun encode(bytes: ByteArray): String {
        return Base64.encodeBase64String(bytes)
    }

    fun decode( data: String): ByteArray {
        return Base64.decodeBase64(data)
    }

    /**
     * Decodes the Base64 first, then reads the bytes as UTF-8. Bytes that are not valid UTF-8 turn
     * into replacement characters.
     */
    fun decodeToString(data: String): String = String(decode(data), Charsets.UTF_8)

    fun encodeFromString(text: String): String = encode(text.toByteArray(Charsets.UTF_8))

    /**
     * Base64url without padding, the form WebAuthn (passkeys) uses.
     */
    fun encodePassKey(bytes: ByteArray): String = Base64.encodeBase64URLSafeString(bytes)
}
