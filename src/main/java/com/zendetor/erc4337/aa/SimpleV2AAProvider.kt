/*
 * Describes the 2.0.0 simple-account provider as a singleton IAAProvider with the same names,
 * batch flag, EOA-only signers and chain table as the 1.0.0 provider. Only the display label and
 * the reported version differ. getSupportedChainInfos filters the ChainInfo catalogue to EVM
 * chains whose id appears in getSupportedChainIds, then sorts them with the default comparator.
 */
package com.zendetor.erc4337.aa

import com.zendetor.base.iaa.IAAProvider
import com.zendetor.base.iaa.SignerType
import network.particle.chains.ChainInfo

object SimpleV2AAProvider : IAAProvider {

    /**
     * Keyed by version string and holding a single entry under "1.0.0", so the fallback in
     * getSupportedChainIds always finds a list.
     */
    private var supportedChainIds: MutableMap<String, MutableList<Long>> = mutableMapOf(
        "1.0.0" to mutableListOf<Long>(
            1, 11155111, 17000, 137, 80002, 56, 97, 204, 5611, 42161,
            42170, 421614, 43114, 43113, 8453, 84532, 59144, 59141, 10, 11155420, 169, 3441006, 5000,
            5003, 534352, 534351, 100, 10200, 88, 89, 1284, 1285, 1287, 1101, 250, 4002, 9980, 1715,
            42766, 43851, 167000, 167009, 196, 195, 3776, 6038361, 12008, 12015, 7000, 7001, 1116, 1115,
            34443, 919, 888888888, 28122024, 81457, 168587773, 80084, 112358, 1637450, 2777, 202402181627,
            13473, 2241, 9990, 7560, 111557560, 1225, 200901, 200810, 122, 123, 4689, 4690, 1329, 1328,
            713715, 48899, 1802203764, 20, 995, 997, 6322, 6321,
        )
    )

    override val apiName: String = "SIMPLE"

    override val uiDisplayName: String = "Simple Account 2.0.0"

    override val batchTx: Boolean = true

    /**
     * version reports V2_0_0, while chain support below is still read under the V1_0_0 key.
     */
    override var version: String = AAProviderVersion.V2_0_0.nameValue

    override fun getSupportedChainInfos(): List<ChainInfo> {
        val ids = getSupportedChainIds()
        return ChainInfo.getAllChains().filter {
            it.isEvmChain && ids.contains(it.id)
        }.sortedWith(ChainInfo.defaultComparator)
    }

    override fun getSupportedChainIds(): List<Long> {
        // Both branches return the same list, since the map has one entry and no code in this
        // object changes it.
        return supportedChainIds.get(AAProviderVersion.V1_0_0.nameValue) ?: supportedChainIds.values.toList()[0]
    }

    override fun supportedSigners(): List<SignerType> {
        return listOf(SignerType.EOA)
    }

}
