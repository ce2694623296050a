package org.teldevo.impls

import com.walletconnect.android.Core
import com.walletconnect.sign.client.Sign

/**
 * The WalletConnect sessions one wallet adapter holds, by session topic.
 */
interface WCSessionStore {
    /**
     * One approved session: accounts are bare addresses, updateTime is when it was stored (ms).
     */
    data class State(
        val topic: String,
        val chainIds: List<Long>,
        val accounts: List<String>,
        val metaData: Core.Model.AppMetaData?,
        val namespaces: Map<String, Sign.Model.Namespace.Session>,
        val updateTime: Long,
    )

    fun list(): List<State>

    fun remove(topic: String)

    fun store(topic: String, state: State)
}
