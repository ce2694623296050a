/*
 * Exposes an EdDsa public key as a Base58 string, used as its address.
 */
package com.zendetor.auth.ext

import com.zendetor.base.utils.Base58Utils
import com.zendetor.mpc.EdDsa

fun EdDsa.getPublicAddress(): String{
    return Base58Utils.encode(pub());
}
