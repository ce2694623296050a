/*
 * Extension helpers that convert between text, decimal and hexadecimal number strings, byte
 * arrays, and the hex and Base58 forms of Tron addresses, plus a JSON filter. Both Tron
 * conversions read the active chain from ParticleNetwork and return the input unchanged when it is
 * not Tron. They build on decodeHex and on a four-byte checksum from a double SHA-256 hash.
 */
package com.zendetor.base.utils

import com.zendetor.base.ParticleNetwork
import com.zendetor.base.isTron
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncryptUtils
import network.particle.chains.ChainInfo
import org.bitcoinj.core.Base58
import org.json.JSONObject
import java.math.BigDecimal
import java.math.BigInteger
import java.util.Locale
import kotlin.math.pow

/**
 * Writes each byte of the string in the platform default charset as two lowercase hex digits, so
 * "AB" gives "0x4142".
 */
fun String.str2HexStr(): String {
    val stringBuilder = StringBuilder()
    for (b in this.toByteArray()) {
        stringBuilder.append(String.format("%02x", b))
    }
    return ("0x$stringBuilder")
}

/**
 * Parses the receiver as a base-10 integer of any size, e.g. "255" gives "0xff"; non-numeric input
 * throws NumberFormatException.
 */
fun String.toHexStr(): String {
    return "0x${BigInteger(this).toString(16)}"
}

fun String.toDecimalInt(): Int {
    // Uppercasing first lets one removePrefix handle both 0x and 0X, e.g. "0x1A" gives 26; values
    // beyond Int range throw.
    val hexInput = this.uppercase(Locale.ROOT)
    val noPrefix = hexInput.removePrefix("0X")
    return noPrefix.toInt(16)

}

fun String.prefixedHexToBigInteger(): BigInteger {
    val hexInput = this.uppercase(Locale.ROOT)
    val noPrefix = hexInput.removePrefix("0X")
    return BigInteger(noPrefix, 16)
}

fun String.gweiToHexStr(): String {
    // "1.5" gwei becomes 1500000000 wei and is returned as "0x59682f00"; any fraction below one
    // wei is truncated by toBigInteger.
    return "0x" + BigDecimal.valueOf(this.toDouble())
        .multiply(BigDecimal.valueOf(10.0.pow(9.0)))
        .toBigInteger()
        .toString(16)
}

fun json2Map(jsonStr: String): Map<String, String> {
    val jsonObject = JSONObject(jsonStr)

    val map = mutableMapOf<String, String>()

    jsonObject.keys().forEach { key ->
        if (key == "to" || key == "value" || key == "data") {
            val value = jsonObject.getString(key)
            map[key] = value
        }
    }

    return map
}

/**
 * parse tron base58 address to hex provided
 */
fun String.toTronHex(): String? {
    if (!ParticleNetwork.getChainInfo().isTron()) {
        return this
    }
    if (this.length <= 4) {
        throw RuntimeException("Invalid address provided")
    }

    // decode
    val address = ConvertUtils.bytes2HexString(Base58.decode(this))
    // The last eight hex characters are the four-byte checksum; the rest is the version byte
    // followed by the address body.
    val checksum = address.substring(startIndex = address.length - 8)
    val rawAddress = address.substring(0, address.length - 8)
    val first = EncryptUtils.encryptSHA256ToString(rawAddress.decodeHex())
    val second = EncryptUtils.encryptSHA256ToString(first.decodeHex())
    // The expected checksum is the first four bytes of SHA-256 applied twice to the raw bytes; a
    // mismatch yields null rather than an exception.
    val verified = second.subSequence(0, 8)
    if (verified != checksum) {
        return null
    }

    // remove prefix '41'
    return "0x${rawAddress.substring(2)}"
}

/**
 * to tron base58 format address
 */
fun String.toTronBase58(chainInfo: ChainInfo? = null): String {
    if (!ParticleNetwork.getChainInfo().isTron() ||
        (chainInfo != null && !chainInfo.isTron())
    ) {
        return this
    }

    var hex = this.uppercase(Locale.ROOT)
    if (hex.startsWith("0X")) {
        hex = hex.substring(2, hex.length)
    }
    // Prepends the version byte that toTronHex strips, then appends the double SHA-256 checksum
    // before Base58 encoding.
    hex = "41$hex"
    val first = EncryptUtils.encryptSHA256ToString(hex.decodeHex())
    val second = EncryptUtils.encryptSHA256ToString(first.decodeHex())
    val checkSum = second.substring(0, 8)
    hex += checkSum

    return Base58.encode(hex.decodeHex())
}

fun String.decodeHex(): ByteArray {
    // Odd lengths throw IllegalStateException, and a 0x prefix would fail the base-16 parse, so
    // callers strip it first.
    check(length % 2 == 0) { "Must have an even length" }

    return chunked(2)
        .map { it.toInt(16).toByte() }
        .toByteArray()
}

fun String.isHexStr() : Boolean {
    if (this.isEmpty()) {
        return false
    }
    // Only a lowercase 0x prefix is accepted, and "0x" with no digits still returns true.
    return this.startsWith("0x") &&
        this.substring(2).all { it in '0'..'9' || it in 'a'..'f' || it in 'A'..'F' }
}
