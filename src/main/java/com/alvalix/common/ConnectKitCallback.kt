/*
 * Like a connect callback, but also reports the connected wallet's name with the account.
 */
package com.alvalix.common

import com.alvalix.common.model.Account

interface ConnectKitCallback : ErrorCallback {
    fun onConnected(walletName: String, account: Account)
}
