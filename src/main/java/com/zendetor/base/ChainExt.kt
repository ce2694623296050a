/*
 * Extension properties answer which product features a ChainInfo supports, mostly by membership in
 * fixed chain lists built anew on each read. The ERC-4337 check asks the ParticleNetwork AA
 * provider at runtime instead. A DApp swap chain also maps to its swap page URL, and a string
 * check spots native-token placeholder addresses.
 */
package com.zendetor.base

import network.particle.chains.ChainInfo

val ChainInfo.rpcUrl: String
    get() = rpcUrl

/// support erc4337 chains
val ChainInfo.Companion.supportedERC437Chains : List<ChainInfo>
    get() = listOf(
        Ethereum, Polygon, BNBChain, BNBChainTestnet, ArbitrumOne,
        ArbitrumNova, Optimism,
        Avalanche, AvalancheTestnet, Base,
    )

/// current chain if support erc4337
val ChainInfo.isSupportedERC4337: Boolean
    get() {
        // Returns false before the AA service is touched whenever AA mode is off.
        if (!ParticleNetwork.isAAModeEnable()) {
            return false
        }
        // Matches by chain id against what the AA provider reports, not against
        // supportedERC437Chains.
        return ParticleNetwork.getAAService().iAAProvider.getSupportedChainIds()
            .contains(id)
    }


/// support DID chains
val ChainInfo.isSupportedDID: Boolean
    get() {
        return listOf(
            ChainInfo.Ethereum,
            ChainInfo.Polygon,
            ChainInfo.BNBChain,
            ChainInfo.Tron
        ).contains(this);
    }


// swap support chain
val ChainInfo.Companion.supportedSwapChains : List<ChainInfo>
    get() = listOf(
        Solana, Ethereum, Avalanche, Polygon, Moonbeam, Moonriver,
        BNBChain, Fantom, ArbitrumOne, Aurora, Optimism, OKTC,
        Cronos, Gnosis, Celo, Klaytn, zkSyncEra, Mantle, Manta,
        Scroll, ZKFair, Base, Linea, Merlin, PolygonzkEVM
    )


/**
 * The list order comes from defaultComparator, not from how the chains are written here.
 */
val ChainInfo.Companion.supportedBridgeChains : List<ChainInfo>
    get() = listOf(
        Ethereum, BNBChain, Polygon, Gnosis, Fantom, OKTC, Avalanche, ArbitrumOne, Optimism, Moonbeam, Moonriver, Aurora,
        PolygonzkEVM, Base
    ).sortedWith(defaultComparator)

/**
 * Each read rebuilds the whole list and scans it.
 */
val ChainInfo.isSupportedSwap: Boolean
    get() = ChainInfo.supportedSwapChains.contains(this)

val ChainInfo.isSupportedBridge: Boolean
    get() = ChainInfo.supportedBridgeChains.contains(this)

/**
 * linkedMapOf keeps the written order of the chains when the map is iterated.
 */
val ChainInfo.Companion.supportedDAppSwapChains : Map<ChainInfo, String>
    get() = linkedMapOf(
        Harmony to "https://harmony.mochiswap.io/swap",
        KCC to "https://kuswap.finance/#/swap",
        PlatON to "https://dipoleswap.exchange/swap",
        ThunderCore to "https://ttswap.space/#/swap",
        OasisEmerald to "https://app.yuzu-swap.com/#/swap",
        Metis to "https://netswap.io/#/swap",
        ArbitrumNova to "https://arbswap.io/?chainId=42170",
        ConfluxeSpace to "https://app.swappi.io/#/swap",
        MAPProtocol to "https://swap.hiveswap.io/#/swap",
    )

val ChainInfo.isSupportedDAppSwap: Boolean
    get() = ChainInfo.supportedDAppSwapChains.contains(this)

/**
 * Null for any chain that has no entry in supportedDAppSwapChains.
 */
val ChainInfo.dAppSwapUrl : String?
    get() = ChainInfo.supportedDAppSwapChains[this]

val ChainInfo.Companion.supportedBuyChains : List<ChainInfo>
    get() = listOf(
        Ethereum, BNBChain, opBNB, Tron, ArbitrumOne, Optimism,
        Polygon, Solana, Avalanche, zkSyncEra,
        Celo, Mantle, Linea, Base
    )

val ChainInfo.isSupportedBuy: Boolean
    get() = ChainInfo.supportedBuyChains.contains(this)

/**
 * Ignores case, so a chain named "TRON" also counts.
 */
fun ChainInfo.isTron(): Boolean = name.lowercase() == "tron"


/**
 * Compares ignoring case against two fixed addresses and the word "native", so "NATIVE" also
 * matches.
 */
val String.isEvmNativeAddress: Boolean
    get() {
        return this.equals("0x0000000000000000000000000000000000000000", true) ||
                this.equals("0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee", true) ||
                this.equals("native", true)
    }
