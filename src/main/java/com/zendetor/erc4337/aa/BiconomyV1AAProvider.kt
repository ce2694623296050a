/*
 * Describes one account-abstraction provider as a singleton with a fixed name, display name and
 * batch support, accepting only EOA signers. Its chain ids come from a map keyed by version, and
 * getSupportedChainInfos narrows the EVM chains known to ChainInfo down to those ids.
 */
package com.zendetor.erc4337.aa

import com.zendetor.base.iaa.IAAProvider
import com.zendetor.base.iaa.SignerType

import network.particle.chains.ChainInfo

object BiconomyV1AAProvider : IAAProvider {

    override val apiName = "BICONOMY"
    override var version = AAProviderVersion.V1_0_0.nameValue
    override val batchTx = true
    override val uiDisplayName = "Biconomy Account 1.0.0"

    private val supportedChainIds = mutableMapOf(
        "1.0.0" to mutableListOf(
            1L,    // ethereum
            5L,    // goerli testnet
            137L,  // polygon
            56L,   // bnb
            97L,   // BNB testnet
            42161L,// Arbitrum One
            42170L,// Arbitrum Nova
            10L,   // Optimism
            43114L,// AVAX
            43113L,// AVAX testnet
            8453L, // base
            1101L, // zkevm polygon
            59140L // linea testnet
        ),
    )

    override fun getSupportedChainIds(): List<Long> {
        // A version missing from the map falls back to the first entry; for example, version
        // "2.0.0" is not a key, so elementAt(0) returns the "1.0.0" list.
        return supportedChainIds[version] ?: supportedChainIds.values.elementAt(0)
    }

    override fun getSupportedChainInfos(): List<ChainInfo> {
        // getSupportedChainIds is evaluated again for each EVM chain inside the filter; ids in the
        // list that ChainInfo.getAllChains does not return are simply absent from the result.
        return ChainInfo.getAllChains()
            .filter { it.isEvmChain }
            .filter { getSupportedChainIds().contains(it.id) }
            .sortedWith(ChainInfo.defaultComparator)
    }

    override fun supportedSigners(): List<SignerType> {
        return listOf(SignerType.EOA)
    }
}
