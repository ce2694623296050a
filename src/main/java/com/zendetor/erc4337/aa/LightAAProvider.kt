/*
 * Describes a provider with the display name Alchemy Account that accepts only EOA signers, offers
 * no batching and reports version 1.0.2. Chain ids are kept in a version-keyed map, and the chain
 * list is all known EVM chains whose id appears there, sorted.
 */
package com.zendetor.erc4337.aa

import com.zendetor.base.iaa.IAAProvider
import com.zendetor.base.iaa.SignerType
import network.particle.chains.ChainInfo

object LightAAProvider : IAAProvider {
    override fun getSupportedChainInfos(): List<ChainInfo> {
        val chainIds = getSupportedChainIds()
        return ChainInfo.getAllChains()
            .filter { it.isEvmChain }
            .filter { chainIds.contains(it.id) }
            .sortedWith(ChainInfo.defaultComparator)
    }

    override fun getSupportedChainIds(): List<Long> {
        // Reads the fixed 1.0.2 key regardless of version, else the map's first list, which throws
        // if the map is empty.
        return supportedChainIds[AAProviderVersion.V1_0_2.nameValue] ?: supportedChainIds.values.toList()[0]
    }

    override fun supportedSigners(): List<SignerType> {
        return listOf(SignerType.EOA)
    }


    override val batchTx = false

    /**
     * Not consulted by getSupportedChainIds.
     */
    override var version: String = AAProviderVersion.V1_0_2.nameValue

    // Chain ids supported per provider version
    private var supportedChainIds: Map<String, List<Long>> = mutableMapOf(
        "1.0.2" to mutableListOf(
            1L,
            11155111L,
            10L,
            137L,
            8453L,
            42161L,
            421613L,
        ),
    )

    override val uiDisplayName = "Alchemy Account"
    private val API_NAME = "LIGHT"
    override val apiName: String get() {
        return API_NAME
    }

}
