/*
 * Hex helpers over commons-codec. Encoding optionally prefixes "0x", and decoding accepts a
 * leading "0x".
 */
package com.zendetor.base.utils

import org.apache.commons.codec.DecoderException
import org.apache.commons.codec.binary.Hex

object HexUtils {
    /**
     * Strips "0x", hex-decodes, then builds a String with the platform default charset. Odd-length
     * or non-hex input throws DecoderException.
     */
    fun decodeWithPrefix( prefixTransaction: String): String {
        return String(decode(removePrefix(prefixTransaction)))
    }


    @Throws(DecoderException::class)
    fun decode( data: String): ByteArray {
        return Hex.decodeHex(data)
    }

    fun encode(bytes: ByteArray, prefix: String = ""): String {
        return prefix + String(Hex.encodeHex(bytes))
    }


    fun encodeWithPrefix(bytes: ByteArray): String {
        return encode(bytes, "0x")
    }

    /**
     * Strings that isHexStr accepts pass through unchanged. Anything else is UTF-8 encoded as
     * prefixed hex, for example "hi" becomes "0x6869".
     */
    fun encodeWithPrefixIfNeed(str: String): String {
        return if (str.isHexStr()) {
            str
        } else {
            encode(str.toByteArray(Charsets.UTF_8), "0x")
        }
    }

    /**
     * Removes only a leading prefix; a later "0x" inside the string is kept.
     */
    fun removePrefix(input:String, prefix: String = "0x") = if(input.startsWith(prefix)) input.replaceFirst(prefix, "") else input


}
