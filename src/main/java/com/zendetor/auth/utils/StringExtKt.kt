/*
 * Formats raw integer token amounts and wallet addresses for display: toUIAmount shifts the
 * decimal point and trims the result through scaleDecimals, which uses isZero to leave zero values
 * unrounded.
 */
package com.zendetor.auth.utils

import com.zendetor.base.ParticleNetwork
import com.zendetor.base.isTron
import com.zendetor.base.utils.toTronBase58
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import kotlin.math.pow

fun String.toUIAmount(decimals: Int, scaleDecimals: Int = 9): String {
    // Throws NumberFormatException unless the string is a plain integer, and abs drops any sign.
    val amount = BigInteger(this)
    val amountBigDecimal: BigDecimal = BigDecimal(amount.abs())
    val wrapTokenAmount =
        amountBigDecimal.divide(BigDecimal.valueOf(10.0.pow(decimals.toDouble())))

    // For example, "1234500000" with decimals 9 gives 1.2345, and with scaleDecimals 2 it floors
    // to 1.23.
    return wrapTokenAmount.scaleDecimals(scaleDecimals).toPlainString()
}


fun BigDecimal.scaleDecimals(decimals: Int): BigDecimal {
    if (this.isZero()) {
        return this
    }
    return this.setScale(decimals, RoundingMode.FLOOR).stripTrailingZeros()
}

fun BigDecimal.isZero(): Boolean {
    // compareTo ignores scale, so 0.00 counts as zero where equals would not.
    return this.compareTo(BigDecimal.ZERO) == 0
}

// Display 0x1234...cdde
fun String.formatDisplayAddress(formatCount: Int = 5): String {
    if (this.length < formatCount) {
        return this
    }

    var address = this
    if (ParticleNetwork.getChainInfo().isTron()) {
        try {
            address = address.toTronBase58()
        } catch (e: Exception) {
            // nothing to do.
        }
    }

    // For example, "0xabcdef0123456789" with the default count of 5 gives "0xabc...56789".
    val head = address.substring(0, formatCount)
    val tail = address.substring(address.length - formatCount, address.length)
    return "$head...$tail"
}
