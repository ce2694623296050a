/*
 * Describes a provider that accepts EOA and passkey signers and allows batched transactions. Its
 * chain list comes from one fixed 1.0.0 entry, whatever the version is. getSupportedChainInfos
 * keeps only the EVM chains from ChainInfo.getAllChains whose id is in that list, sorted by
 * ChainInfo's default comparator.
 */
package com.zendetor.erc4337.aa

import com.zendetor.base.iaa.IAAProvider
import com.zendetor.base.iaa.SignerType
import network.particle.chains.ChainInfo

object XTERIOAAProvider : IAAProvider {

    override val apiName: String
        get() = "XTERIO"
    override val uiDisplayName: String
        get() = "Xterio Account"
    override val batchTx: Boolean
        get() = true

    /**
     * Changing this does not affect the chain ids, because getSupportedChainIds never reads it.
     */
    override var version: String = AAProviderVersion.V1_0_0.nameValue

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

    // Always looks up the 1.0.0 list, falling back to the first entry if it is missing.
    override fun getSupportedChainIds(): List<Long> {
        return supportedChainIdsByVersion[AAProviderVersion.V1_0_0.nameValue]
            ?: return supportedChainIdsByVersion.values.toList()[0]
    }

    /**
     * Ten ids sit under the only key, 1.0.0, so the fallback returns this same list.
     */
    private var supportedChainIdsByVersion: MutableMap<String, List<Long>> = mutableMapOf(
        "1.0.0" to mutableListOf(
            2702128L,
            112358L,
            1637450L,
            1L,
            11155111L,
            56L,
            204L,
            8453L,
            42161L,
            137L
        )
    )

}
