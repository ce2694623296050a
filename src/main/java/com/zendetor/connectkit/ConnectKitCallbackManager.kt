/*
 * Singleton that relays connection results to a single registered ConnectKitCallback. It also
 * keeps a success flag and the last stored error. setCallback replaces the callback and resets the
 * flag. onConnected clears the error, sets the flag and forwards the result to the callback on the
 * main dispatcher.
 */
package com.zendetor.connectkit

import com.alvalix.common.ConnectKitCallback
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.zendetor.base.ParticleNetwork
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.particle.chains.ChainInfo

object ConnectKitCallbackManager {
    /**
     * Set only by onConnected and cleared only by setCallback; read through checkSuccessCalled.
     */
    private var isSuccessCalled = false;
    private var connectError: ConnectError? = null

    private var connectCallback: ConnectKitCallback? = null



    fun setCallback(callback: ConnectKitCallback) {
        connectCallback = callback
        isSuccessCalled = false
    }

    fun onConnected(walletName: String, account: Account) {
        connectError = null
        isSuccessCalled = true
        CoroutineScope(Dispatchers.IO).launch {
        }.invokeOnCompletion {
            // Runs after the IO job completes, so the chain switch and the callback both happen on
            // the main dispatcher.
            CoroutineScope(Dispatchers.Main).launch {
                // Phantom connects through Solana, so leave an EVM chain
                if (ParticleNetwork.getChainInfo().isEvmChain) {
                    if (walletName == "Phantom") {
                        ParticleNetwork.setChainInfo(ChainInfo.Solana)
                    }
                }
                connectCallback?.onConnected(walletName, account)
            }
        }
    }

    /**
     * Forwards the error without storing it; getError only returns values passed to setError.
     */
    fun onError(error: ConnectError) {
        connectCallback?.onError(error)
    }

    fun checkSuccessCalled(): Boolean {
        return isSuccessCalled
    }

    fun setError(connectError: ConnectError) {
        this.connectError = connectError
    }

    public fun getError(): ConnectError? = connectError
}
