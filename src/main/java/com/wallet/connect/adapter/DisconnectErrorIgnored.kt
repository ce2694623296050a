/*
 * Disconnect error handler that discards every Sign error it receives.
 */
package com.wallet.connect.adapter

import com.walletconnect.sign.client.Sign

internal object DisconnectErrorIgnored : (Sign.Model.Error) -> Unit {
    override fun invoke(it: Sign.Model.Error) {}
}
