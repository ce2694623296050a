/*
 * Disconnect success handler that discards the disconnect parameters it receives.
 */
package com.wallet.connect.adapter

import com.walletconnect.sign.client.Sign

internal object DisconnectParamsIgnored : (Sign.Params.Disconnect) -> Unit {
    override fun invoke(it: Sign.Params.Disconnect) {}
}
