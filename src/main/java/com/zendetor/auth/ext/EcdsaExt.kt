/*
 * Turns an Ecdsa public key into a checksummed, prefixed hex address using web3j Keys.
 */
package com.zendetor.auth.ext

import com.zendetor.base.utils.HexUtils
import com.zendetor.mpc.Ecdsa
import org.web3j.crypto.Keys

suspend fun Ecdsa.getPublicAddress(): String {
    return Keys.toChecksumAddress(HexUtils.encodeWithPrefix(Keys.getAddress(pub())))
}
