/*
 * Turns an approved WalletConnect session into a stored session record, then reports the connected
 * account. The session's topic keys the WCSessionStore.State written to adapter storage, and
 * onConnected fires only after that write.
 */
package com.wallet.connect.adapter

import com.alvalix.common.ConnectCallback
import com.alvalix.common.model.Account
import com.walletconnect.android.Core
import com.walletconnect.sign.client.Sign
import org.teldevo.impls.WCSessionStore

internal class ConnectApprovedSessionAction(
    val walletEvent: Sign.Model,
    val adapter: BaseWalletConnectAdapter,
    val callback: ConnectCallback,
) {
    fun execute() {
        // The cast throws unless the event is an ApprovedSession, so callers must pass only that
        // subtype.
        with(walletEvent as Sign.Model.ApprovedSession) {
            val sessionSettleTopic = this.topic
            // Accounts follow the namespace:chainId:address form, so "eip155:1:0xabc" yields
            // "0xabc"; first() throws on an empty list.
            val accountNamespace =
                this.accounts.first().split(":").last()


            val sessionSettleMetaData = this.metaData

            // When the wallet sends no metadata, the stored state holds null metadata.
            val metadata = if (sessionSettleMetaData != null) {
                val sessionSettleMetadataIcons = sessionSettleMetaData.icons
                // Fall back to the adapter's own icon when the wallet sends none
                val iconsToUse =
                    if (!sessionSettleMetadataIcons.isNullOrEmpty()) sessionSettleMetaData.icons
                    else listOf(adapter.icon)

                Core.Model.AppMetaData(
                    name = sessionSettleMetaData.name,
                    description = sessionSettleMetaData.description,
                    url = sessionSettleMetaData.url,
                    icons = iconsToUse,
                    redirect = sessionSettleMetaData.url
                )
            } else {
                null
            }

            adapter.storage.store(
                sessionSettleTopic,
                WCSessionStore.State(
                    topic = sessionSettleTopic,
                    chainIds = listOf(this.accounts[0].split(":")[1].toLong()),
                    accounts = this.accounts.map { it.split(":").last() },
                    metaData = metadata,
                    namespaces = this.namespaces,
                    updateTime = System.currentTimeMillis()
                )
            )

            callback.onConnected(Account(accountNamespace))
        }
        job?.cancel()
    }
}
