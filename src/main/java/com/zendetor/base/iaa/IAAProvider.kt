package com.zendetor.base.iaa

import network.particle.chains.ChainInfo

/**
 * 运营商如果有新增或变更，可新增运营商返回
 */
interface IAAProvider {
    val apiName: String // 唯一值，需对应小写英文
    /**
     * The only mutable member; apiName and version are passed together to getSmartAccountSync.
     */
    var version: String
    fun getSupportedChainIds(): List<Long>
    fun getSupportedChainInfos(): List<ChainInfo>
    val batchTx: Boolean // is support multi tx
    fun supportedSigners(): List<SignerType>
    val uiDisplayName: String // for ui display
}
