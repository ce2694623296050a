/*
 * Maps a numeric chain id to ChainInfo. It tries the EVM table first, then the Solana table, and
 * then falls back to the EVM entry for id 1.
 */
package com.zendetor.base.utils

import network.particle.chains.ChainInfo

object ChainUtils {
    fun getChainInfo(chainId: Long): ChainInfo {
        return getChainInfoByChainId(chainId)
    }

    private fun getChainInfoByChainId(chainId: Long): ChainInfo {
        var chainInfo = ChainInfo.getEvmChain(chainId)
        if (chainInfo == null) {
            chainInfo = ChainInfo.getSolanaChain(chainId)
        }
        if (chainInfo == null) {
            chainInfo = ChainInfo.getEvmChain(1) // default return
        }
        // This throws only if even the fallback lookup returns null.
        return chainInfo!!
    }
}
