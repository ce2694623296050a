/*
 * Describes an account-abstraction provider that accepts only EOA signers, offers no batching and
 * reports version 1.0.0. Its supported chain ids come from a version-keyed map, and
 * getSupportedChainInfos filters every known chain against those ids.
 */
package com.zendetor.erc4337.aa

import com.zendetor.base.iaa.IAAProvider
import com.zendetor.base.iaa.SignerType
import network.particle.chains.ChainInfo

object CyberConnectAAProvider : IAAProvider {
    override fun getSupportedChainInfos(): List<ChainInfo> {
        val chainIds = getSupportedChainIds()
        // Keeps only EVM chains whose id is in the list, sorted by the default comparator, so an
        // id with no matching ChainInfo is dropped.
        return ChainInfo.getAllChains()
            .filter { it.isEvmChain }
            .filter { chainIds.contains(it.id) }
            .sortedWith(ChainInfo.defaultComparator)
    }

    override fun getSupportedChainIds(): List<Long> {
        // Always reads the fixed 1.0.0 key, not the mutable version property; if that key were
        // missing it falls back to the map's first list, and an empty map would throw.
        return supportedChainIds[AAProviderVersion.V1_0_0.nameValue] ?: supportedChainIds.values.toList()[0]
    }

    override fun supportedSigners(): List<SignerType> {
        return listOf(SignerType.EOA)
    }

    override val apiName: String get() {
        return API_NAME
    }


    /**
     * Changing this does not change which chain list getSupportedChainIds returns.
     */
    override var version: String = AAProviderVersion.V1_0_0.nameValue

    // Chain ids supported per provider version
    private var supportedChainIds: Map<String, List<Long>> = mutableMapOf(
        "1.0.0" to mutableListOf(
            1L,
            11155111L,

            56L,
            97L,

            10L,
            11155420L,

            137L,
            80002L,

            8453L,
            84532L,

            59144L,
            42161L,
            204L,
            5611L,
            534352L,
            534351L,
            81457L,
            168587773L,
            5000L,
            7560L,
            111557560L
        ),
    )

    /**
     * Reported as batchTx; this provider does not offer batched transactions.
     */
    override val batchTx = false

    override val uiDisplayName = "Cyber Account"
    /**
     * Backs apiName.
     */
    private val API_NAME = "CYBERCONNECT"
}
