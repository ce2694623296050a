package com.zendetor.base.utils

import org.apache2.commons.codec.binary.Base64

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

    /**
     * Characters outside the Base64 alphabet are skipped rather than rejected, so validate with
     * isBase64 first.
     */
    fun decode( data: String): ByteArray {
        return Base64.decodeBase64(data)
    }
}
