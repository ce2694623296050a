/*
 * Suspending import of a wallet from a mnemonic or a private key, plus a private-key export by
 * address that may return null.
 */
package com.alvalix.common

import com.alvalix.common.model.Account

interface ILocalAdapter {
    suspend fun importWalletFromMnemonic(mnemonic: String): Account
    suspend fun importWalletFromPrivateKey(privateKey: String): Account
    suspend fun exportWalletPrivateKey(address: String): String?
}
