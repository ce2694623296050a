/*
 * Describes a Biconomy smart account provider whose supported chains depend on the selected
 * version. A version string maps to a list of chain ids, and getSupportedChainInfos narrows the
 * global chain registry to EVM chains in that list. Changing version changes the result of every
 * later chain query.
 */
package com.zendetor.erc4337.aa

import com.zendetor.base.iaa.IAAProvider
import com.zendetor.base.iaa.SignerType
import network.particle.chains.ChainInfo

object BiconomyV2AAProvider : IAAProvider {

    /**
     * Insertion order is kept, so the "1.0.0" list is always first and serves as the fallback.
     */
    private var supportedChainIds: Map<String, List<Long>> = mutableMapOf(
        "1.0.0" to mutableListOf(
            1L, 5L,
            137L,
            56L, 97L,
            42161L,
            42170L,
            10L,
            43114L, 43113L,
            8453L,
            1101L,
            59140L,
        ),
        "2.0.0" to mutableListOf(
            1L, 11155111L,
            137L, 80002L,
            56L, 97L,
            42161L, 42170L, 421614L,
            10L, 11155420L,
            43114L, 43113L,
            8453L, 84532L,
            1101L,
            2442L,
            59144L,
            204L,
            5611L,
            5000L, 5003L,
            169L,
            9980L,
            1284L,
            534352L, 534351L,
            81457L, 168587773L,
            196L, 195L,
            100L, 10200L,
            7000L, 7001L,
        )
    )

    override val apiName: String = "BICONOMY"

    override val uiDisplayName: String = "Biconomy Account 2.0.0"

    override val batchTx: Boolean = true

    /**
     * This is the lookup key for supportedChainIds; a value with no matching key uses the fallback
     * list.
     */
    override var version: String = AAProviderVersion.V2_0_0.nameValue

    /**
     * getSupportedChainIds is called once per chain inside the filter, so the current version is
     * read on each check.
     */
    override fun getSupportedChainInfos(): List<ChainInfo> {
        return ChainInfo.getAllChains().filter {
            it.isEvmChain
        }.filter {
            getSupportedChainIds().contains(it.id)
        }.sortedWith(ChainInfo.defaultComparator)
    }

    // Falls back to the first known chain list when the current version has no entry
    override fun getSupportedChainIds(): List<Long> {
        // With version "2.0.0" the second list is returned; with an unknown version such as
        // "3.0.0" the "1.0.0" list is returned.
        return supportedChainIds[version] ?: supportedChainIds.values.toList()[0]
    }

    override fun supportedSigners(): List<SignerType> {
        return listOf(SignerType.EOA, SignerType.PASSKEY)
    }
}
