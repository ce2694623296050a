/*
 * Builds the fiat purchase page URI by appending query parameters to a fixed base address;
 * Uri.Builder percent-encodes each value.
 */
package com.zendetor.base.utils

import android.net.Uri
import com.zendetor.base.ParticleNetwork

object WebUrlBuilder {

    fun buildBuyUrl(
        walletAddress: String? = null,
        amount: Int? = null,
        fiatCoin: String = "usd",
        cryptoCoin: String = "eth",
        fixFiatCoin: Boolean = false,
        fixFiatAmt: Boolean = false,
        fixCryptoCoin: Boolean = false,
        theme: String = "light",
        language: String = "en-us",
        chainName: String? = null
    ): Uri {
        val builder = Uri.parse("https://buy.example").buildUpon()
        // walletAddress and amount are left out when null or empty, while every other parameter is
        // always sent, booleans as "true" or "false".
        if (!walletAddress.isNullOrEmpty()) {
            builder.appendQueryParameter("walletAddress", walletAddress)
        }
        builder.appendQueryParameter("fiatCoin", fiatCoin)
        builder.appendQueryParameter("cryptoCoin", cryptoCoin)
        // An explicit chain name is lowercased; otherwise the current chain name from
        // ParticleNetwork is used as it stands.
        val chain = chainName?.lowercase() ?: ParticleNetwork.getChainInfo().name
        builder.appendQueryParameter("chainName", chain)
        if (amount != null) {
            builder.appendQueryParameter("amount",amount.toString())
        }
        builder.appendQueryParameter("fixFiatCoin", fixFiatCoin.toString())
        builder.appendQueryParameter("fixFiatAmt", fixFiatAmt.toString())
        builder.appendQueryParameter("fixCryptoCoin", fixCryptoCoin.toString())
        builder.appendQueryParameter("theme", theme)
        builder.appendQueryParameter("language", language)

        return builder.build()
    }
}
