/*
 * Process-wide holder for the SDK's context, current chain, chain info, dApp metadata, debug flag,
 * redirect callback and WalletConnect chain list. init must be called first, because chain,
 * chainId, chainType and chainInfo read lateinit fields and throw until init sets them. setChain
 * replaces the current chain only when its id or type differs, and then notifies every registered
 * ChainChangeCallback; setChainInfo replaces the chain info without notifying anyone. The redirect
 * URL and the Basic credentials are built from app metadata values read through the stored
 * context.
 */
package com.alvalix.common

import android.content.Context
import android.net.Uri
import com.alvalix.common.model.Chain
import com.alvalix.common.utils.AppUtils
import com.alvalix.common.utils.PrefUtils
import com.zendetor.base.model.ChainType
import com.zendetor.base.model.DAppMetadata
import com.zendetor.base.utils.Base64Utils
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import network.particle.chains.ChainInfo

object ConnectManager {
    lateinit var context: Context
        private set

    val chain: Chain
        get() {
            return chainValue
        }
    val chainId: Long
        get() {
            return chain.id
        }
    val chainType: ChainType
        get() {
            return chain.type
        }

    private lateinit var chainValue: Chain

    val chainInfo: ChainInfo
        get() {
            return chainInfoValue
        }
    private lateinit var chainInfoValue: ChainInfo

    /**
     * A thread-safe set backed by ConcurrentHashMap, so a listener added twice is kept only once,
     * and the set may change while setChain is iterating over it.
     */
    private val chainCallbacks = Collections.newSetFromMap(ConcurrentHashMap<ChainChangeCallback, Boolean>())

    var dAppData: DAppMetadata? = null
        private set

    /**
     * enable or disable debug mode, default is disabled
     */
    var isDebug = false
        private set

    internal var redirectCallback: ((Uri) -> Unit)? = null

    var walletConnectSupportChains: List<ChainInfo>? = null
        private set

    fun init(context: Context, chainInfo: ChainInfo, chain: Chain, dAppData: DAppMetadata? = null, isDebug: Boolean = false) {
        this.context = context
        chainValue = chain
        this.dAppData = dAppData
        this.chainInfoValue = chainInfo
        PrefUtils.init(context)
        this.isDebug = isDebug
    }

    fun setChain(chain: Chain) {
        // Both id and type are compared, so a chain with the same id but a different type still
        // counts as a change and notifies listeners.
        if (this.chain.id != chain.id || this.chain.type != chain.type) {
            this.chainValue = chain
            chainCallbacks.forEach { callback ->
                try {
                    callback.onChainChange(this.chain)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun getRedirectUrl(): String {
        val address = AppUtils.getMetaData(context, "particle.network.app_id")
        return "connect${address}://"
    }

    fun getParticleBasicCredentials(): String {
        val id = AppUtils.getMetaData(context, "particle.network.project_id")
        val key = AppUtils.getMetaData(context, "particle.network.project_client_key")

        // Joins the project id and the client key with a colon, which is the username:password
        // form that Basic authentication encodes.
        val value = "${id}:${key}".toByteArray()

        return "Basic ${Base64Utils.encode(value)}"
    }

    fun addChainChangeCallback(cb: ChainChangeCallback) {
        chainCallbacks.add(cb)
    }

    fun removeChainChangeCallback(cb: ChainChangeCallback) {
        chainCallbacks.remove(cb)
    }

    fun clearChainChangeCallbacks() {
        chainCallbacks.clear()
    }

    /**
     * Register a callback that receives redirect result URIs.
     */
    fun handleRedirectResult(callback: (Uri) -> Unit) {
        this.redirectCallback = callback
    }

    fun setChainInfo(chainInfo: ChainInfo) {
        this.chainInfoValue = chainInfo
    }

    /**
     * Set the chain info to use for WalletConnect v2.
     */
    fun setWalletConnectV2SupportChainInfos(chainInfos: List<ChainInfo>) {
        this.walletConnectSupportChains = chainInfos
    }
}
