/*
 * Sets up the connection layer once, then serves the registered wallet adapters and their
 * accounts. Both init overloads initialize ParticleNetwork and ConnectManager, store the adapter
 * factory and report an open event. The adapter list is built lazily from that factory, and
 * logInit already builds it during init. getAccounts, getAdapterByAddress and both
 * isAdapterRegister calls all filter the result of getAdapters.
 */
package com.zendetor.connect

import android.app.Application
import android.content.Context

import com.alvalix.common.ConnectManager
import com.alvalix.common.IConnectAdapter
import com.alvalix.common.IParticleConnectAdapter
import com.alvalix.common.activeLoginType
import com.alvalix.common.model.Chain
import com.zendetor.base.Env
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.analytics.AnalyticsAction
import com.zendetor.base.analytics.AnalyticsService
import com.zendetor.base.analytics.value
import com.zendetor.base.model.AnalyticsBody
import com.zendetor.base.model.ChainType
import com.zendetor.base.model.DAppMetadata
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.base.utils.ClassUtil
import com.zendetor.base.utils.UserRepo
import com.zendetor.connect.model.AdapterAccount
import com.wallet.connect.WalletConnectAdapterManager

import kotlin.jvm.JvmStatic

import com.blankj.utilcode.util.LogUtils
import network.particle.chains.ChainInfo

object ParticleConnect {

    /**
     * Factory for the adapter list. Both init overloads assign it before calling logInit, because
     * logInit is the first reader of adapters.
     */
    private var createAdapters: (() -> List<IConnectAdapter>)? = null

    /**
     * Built once from createAdapters. If the factory is null or returns nothing, the initializer
     * throws. A failed lazy initializer is not cached, so every later read retries it and throws
     * again.
     */
    private val adapters: List<IConnectAdapter> by lazy {
        lazyCreateAdapters()
    }

    /**
     * Set only at the end of init, so any later init call is ignored entirely, including a new
     * createAdapters.
     */
    private var sdkInitialized = false

    val chainId: Long get() = ConnectManager.chainId

    val chainInfo: ChainInfo get() = ConnectManager.chainInfo

    val chainType: ChainType get() = ConnectManager.chainType

    @JvmStatic
    fun init(
        application: Application,
        env: Env,
        chain: ChainInfo,
        dAppData: DAppMetadata?,
        createAdapters: (() -> List<IConnectAdapter>)? = null
    ) {
        if (sdkInitialized) {
            return
        }
        ParticleNetwork.init(application, env, chain)
        ConnectManager.init(
            application, chain,
            Chain(
                chain.id,
                getChainTypeByName(chain.name)
            ), dAppData, env == Env.DEV
        )
        this.createAdapters = createAdapters
        logInit(chain)
        // init WC
        if (dAppData != null) {
            // WalletConnect setup failures are logged and swallowed, so the rest of init still
            // runs.
            try {
                if (ClassUtil.isClassExists("com.wallet.connect.WalletConnectAdapterManager")) {
                    WalletConnectAdapterManager.init(application, dAppData)
                }
            } catch (e: Exception) {
                LogUtils.e("ParticleConnect", "init WalletConnect error" + e.message)
            }
        }
        sdkInitialized = true
    }

    /**
     * Takes any Context and passes no DApp metadata, so WalletConnect is never set up through this
     * overload.
     */
    @JvmStatic
    fun init(
        application: Context,
        env: Env,
        chain: ChainInfo,
        createAdapters: (() -> List<IConnectAdapter>)? = null
    ) {
        if (sdkInitialized) {
            return
        }
        ParticleNetwork.init(application, env, chain)
        ConnectManager.init(
            application, chain,
            Chain(
                chain.id,
                getChainTypeByName(chain.name)
            ), null, env == Env.DEV
        )
        this.createAdapters = createAdapters
        logInit(chain)
        sdkInitialized = true
    }


    @JvmStatic
    fun setWalletConnectV2SupportChainInfos(chains: List<ChainInfo>) {
        ConnectManager.setWalletConnectV2SupportChainInfos(chains)
    }


    private fun logInit(chain: ChainInfo) {
        // active user
        try {
            // The chain type here comes from isEvmChain, not getChainTypeByName. The first adapter
            // with at least one account supplies the reported address.
            val defaultTyp = if (chain.isEvmChain) ChainType.EVM else ChainType.Solana
            val accounts = getAccounts(defaultTyp)
            val list = accounts.filter { it.accounts.isNotEmpty() }
            if (list.isNotEmpty()) {
                val address = list[0].accounts[0].publicAddress
                val connectAdapter = list[0].connectAdapter
                // User info is attached only for Particle adapters.
                val userInfo =
                    (if (connectAdapter is IParticleConnectAdapter) UserRepo.getLogUserInfo() else null)
                AnalyticsService.active(
                    AnalyticsBody(
                        loginType = activeLoginType(connectAdapter).value(),
                        chainId = chain.id,
                        identity = address,
                        walletAddress = address,
                        action = AnalyticsAction.OPEN.value(),
                        userInfo = userInfo,
                    )
                )
            }
        } catch (e: Exception) {
            // Any failure is only printed, including the adapters initializer throwing, so init
            // still completes.
            e.printStackTrace()
        }
    }


    private fun lazyCreateAdapters(): List<IConnectAdapter> {
        val list = mutableListOf<IConnectAdapter>()
        val collection = createAdapters?.invoke()
        if (collection.isNullOrEmpty()) {
            throw RuntimeException("adapters can not be empty")
        }
        list.addAll(collection)
        return list
    }


    private fun getChainTypeByName(name: String): ChainType {
        // The match ignores case, so "Solana" or "SOLANA" gives Solana, and any other name, such
        // as "Ethereum", gives EVM.
        return if (name.equals("solana", true)) {
            ChainType.Solana
        } else {
            ChainType.EVM
        }
    }

    @JvmStatic
    fun setChain(chain: ChainInfo) {
        // Pushes the same chain into ConnectManager and then ParticleNetwork.
        ConnectManager.setChain(Chain(chain.id, getChainTypeByName(chain.name)))
        ConnectManager.setChainInfo(chain)
        ParticleNetwork.setChainInfo(chain)
    }

    @JvmStatic
    fun getAdapterByAddress(publicAddress: String): List<IConnectAdapter> {
        val adapters = getAdapters()
        // Addresses match ignoring case, so "0xAbC" finds an account stored as "0xabc". The result
        // may be empty or hold several adapters.
        return adapters.filter { adapter ->
            adapter.accounts.any { account ->
                account.publicAddress.equals(publicAddress, ignoreCase = true)
            }
        }
    }

    @JvmStatic
    fun getAdapters(vararg chainTypes: ChainType): List<IConnectAdapter> {
        // With no arguments, returns a new mutable copy of every adapter.
        return if (chainTypes.isEmpty()) {
            adapters.toMutableList()
        } else {
            val list = chainTypes.toList()
            // An adapter must support every requested type, so getAdapters(EVM, Solana) keeps only
            // adapters listing both. Adapters with null supportChains are dropped.
            adapters.filter { adapter ->
                adapter.supportChains?.containsAll(list) == true
            }
        }
    }

    @JvmStatic
    fun getAccounts(vararg chainTypes: ChainType): List<AdapterAccount> {
        // Each matching adapter is paired with its accounts, even when it has none.
        return getAdapters(*chainTypes).map { AdapterAccount(it, it.accounts) }
    }

    @JvmStatic
    fun isAdapterRegister(walletName: MobileWCWalletName): Boolean {
        // Registration is checked by name only, not by instance.
        return getAdapters().any { it.name == walletName.name }
    }


    @JvmStatic
    fun isAdapterRegister(adapter: IConnectAdapter): Boolean {
        return getAdapters().any { it.name == adapter.name }
    }


}
