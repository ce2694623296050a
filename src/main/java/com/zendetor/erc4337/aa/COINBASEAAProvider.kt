/*
 * Describes a Coinbase smart account provider with a single fixed list of supported chain ids.
 * getSupportedChainInfos filters the global chain registry down to EVM chains in that list and
 * sorts them. Unlike the Biconomy V2 provider, the version property does not affect which chains
 * are reported.
 */
package com.zendetor.erc4337.aa

import com.zendetor.base.iaa.IAAProvider
import com.zendetor.base.iaa.SignerType
import network.particle.chains.ChainInfo

object COINBASEAAProvider : IAAProvider {

    private var supportedChainIds: Map<String, List<Long>> = mutableMapOf(
        "1.0.0" to mutableListOf(
            1L,
            11155111L, 17000L,
            137L, 80002L,
            56L, 97L,
            204L,
            5611L,
            59144L, 59141L,
            10L, 11155420L,
            42161L, 42170L, 421614L,
            43114L, 43113L,
            8453L, 84532L,
            81457L,
            168587773L,
            167000L, 167009L,
            1513L
        ),
    )

    override val apiName: String = "COINBASE"

    override val uiDisplayName: String = "Coinbase Account"

    override val batchTx: Boolean = true

    /**
     * Reassigning version leaves getSupportedChainIds unchanged, because that method always looks
     * up the V1_0_0 key.
     */
    override var version: String = AAProviderVersion.V1_0_0.nameValue
        set

    override fun getSupportedChainInfos(): List<ChainInfo> {
        return ChainInfo.getAllChains().filter {
            it.isEvmChain
        }.filter {
            getSupportedChainIds().contains(it.id)
        }.sortedWith(ChainInfo.defaultComparator)
    }

    override fun getSupportedChainIds(): List<Long> {
        // The map holds only one entry, so the lookup and its fallback return the same list.
        return supportedChainIds[AAProviderVersion.V1_0_0.nameValue]
            ?: supportedChainIds.values.toList()[0]
    }

    override fun supportedSigners(): List<SignerType> {
        return listOf(SignerType.EOA, SignerType.PASSKEY)
    }
}
