/*
 * Pairs an account key with its signer and writable flags.
 */
package org.p2p.solanaj.core

data class AccountMeta(
    var publicKey: PublicKey,
    var isSigner: Boolean,
    var isWritable: Boolean
) {
    companion object{
        /**
         * Scans in order and returns the first index whose key is equal, or -1 when there is no
         * match or the list is empty.
         */
        fun findAccountIndex(accountMetaList: List<AccountMeta>, key: PublicKey): Int {
            for (i in accountMetaList.indices) {
                if (accountMetaList[i].publicKey == key) {
                    return i
                }
            }
            return -1
        }
    }
}
