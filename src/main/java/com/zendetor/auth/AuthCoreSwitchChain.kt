/*
 * Switches the active chain and recreates the stored user's wallet on it, reporting on the main
 * thread. On failure the earlier chain is put back, so the global chain stays changed only when
 * wallet creation succeeds.
 */
package com.zendetor.auth

import com.zendetor.auth.persist.AuthCorePersist
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.particle.chains.ChainInfo

internal suspend fun switchChain(
    chainInfo: ChainInfo,
    callback: ResultCallback
) {
    // Throws before any chain change when no user is stored.
    val userData = AuthCorePersist.getUserData() ?: throw IllegalArgumentException("wallet not connected")

    val previousChainInfo = ParticleNetwork.getChainInfo()

    ParticleNetwork.setChainInfo(chainInfo)

    try {
        WalletManager.createWallet(userData)
        withContext(Dispatchers.Main) {
            callback.success()
        }
    } catch (e: Exception) {
        // restore the previous chain when the wallet could not be created
        ParticleNetwork.setChainInfo(previousChainInfo)
        withContext(Dispatchers.Main) {
            callback.failure()
        }
    }
}
