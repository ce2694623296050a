/*
 * Initializes ParticleWalletConnect with the application and dapp metadata, then registers
 * ParticleSignDappDelegate as its listener.
 */
package com.wallet.connect

import android.app.Application

import com.zendetor.base.model.DAppMetadata
import com.zendetor.walletconnect.ParticleWalletConnect

import org.teldevo.dapp.domain.ParticleSignDappDelegate

object WalletConnectAdapterManager {
    /**
     * Runs init before attaching the delegate, so the listener is set on an already initialized
     * client; keep that order when changing setup.
     */
    fun init(application: Application, dAppData: DAppMetadata) {
         //init walletConnect
         ParticleWalletConnect.init(application, dAppData)
         //set listener for ParticleWalletConnect
        ParticleWalletConnect.setDappDelegate(ParticleSignDappDelegate)
    }
}
