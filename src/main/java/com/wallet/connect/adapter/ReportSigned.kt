/*
 * Forwards the result of a successful JSON-RPC reply to the sign callback's onSigned.
 */
package com.wallet.connect.adapter

import com.alvalix.common.SignCallback
import com.walletconnect.sign.client.Sign

internal fun SignCallback.reportSigned(successResult : Sign.Model.JsonRpcResponse.JsonRpcResult)
    = onSigned(successResult.result)
