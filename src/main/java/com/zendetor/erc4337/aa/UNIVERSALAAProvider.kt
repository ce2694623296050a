/*
 * Describes a provider that accepts EOA and passkey signers and allows batched transactions, and
 * it picks its chain ids by the mutable version string. getSupportedChainInfos takes every known
 * chain, keeps EVM chains whose id is in getSupportedChainIds, and sorts them with ChainInfo's
 * default comparator. The version is read on each call, so changing it changes later results.
 */
package com.zendetor.erc4337.aa

import com.zendetor.base.iaa.IAAProvider
import com.zendetor.base.iaa.SignerType
import network.particle.chains.ChainInfo

/**
 * UNIVERSAL 4337 AA provider
 */
object UNIVERSALAAProvider : IAAProvider {

    override val apiName: String = "UNIVERSAL"

    override val uiDisplayName: String
        get() = "Universal Account 1.0.2"

    override val batchTx: Boolean = true

    override var version: String = AAProviderVersion.V1_0_2.nameValue

    // Falls back to the first known version's chain ids when the current version has no entry.
    override fun getSupportedChainIds(): List<Long> {
        return this.supportedChainIdsByVersion[this.version]
            ?: return this.supportedChainIdsByVersion.values.toList()[0]
    }

    override fun getSupportedChainInfos(): List<ChainInfo> {
        return ChainInfo.getAllChains()
            .filter {
                it.isEvmChain
            }
            .filter {
                getSupportedChainIds().contains(it.id)
            }
            .sortedWith(ChainInfo.defaultComparator)
    }

    override fun supportedSigners(): List<SignerType> {
        return listOf(SignerType.EOA, SignerType.PASSKEY)
    }

    /**
     * mutableMapOf keeps insertion order, so the fallback takes the 1.0.2 list. Both versions list
     * the same fourteen ids.
     */
    private var supportedChainIdsByVersion: MutableMap<String, List<Long>> = mutableMapOf(
        "1.0.2" to mutableListOf(
            2013L, 1L, 11155111L, 42161L, 421614L, 10L, 11155420L, 8453L, 84532L, 56L, 97L,
            43114L, 137L, 59144L
        ),
        "1.0.3" to mutableListOf(
            2013L, 1L, 11155111L, 42161L, 421614L, 10L, 11155420L, 8453L, 84532L, 56L, 97L,
            43114L, 137L, 59144L
        )
    )

}
