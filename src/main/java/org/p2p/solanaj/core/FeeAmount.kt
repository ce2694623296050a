/*
 * Holds two BigInteger fee parts, both zero by default; getTotal returns their sum.
 */
package org.p2p.solanaj.core

import java.math.BigInteger

data class FeeAmount(
    var transaction: BigInteger = BigInteger.ZERO,
    var accountBalances: BigInteger = BigInteger.ZERO
) {
    fun getTotal(): BigInteger {
        return transaction.add(accountBalances)
    }
}
