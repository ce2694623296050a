/*
 * Detects which optional modules are bundled by asking ClassUtil.isClassExists about one fully
 * qualified class name per module. Each is*Implementation probe checks a single fixed name.
 * isModuleImplementation maps a PnModuleName constant to the matching probe, so callers can test a
 * module without knowing its class. Nothing here caches a result, so every call repeats the
 * lookup.
 */
package com.zendetor.base.utils

object PnModuleUtils {
    /**
     * This probe, and those for wallet connect, demos and AuthCore, have no PnModuleName constant,
     * so isModuleImplementation never calls them.
     */
    fun isParticleAuthImplementation(): Boolean {
        return ClassUtil.isClassExists("com.zendetor.network.ParticleNetworkAuth")
    }

    fun isParticleWalletConnectImplementation(): Boolean {
        return ClassUtil.isClassExists("com.zendetor.walletconnect.ParticleWalletConnect")
    }

    fun isPhantomAdapterImplementation(): Boolean {
        return ClassUtil.isClassExists("com.vellenor.adapter.PhantomConnectAdapter")
    }

    fun isAPIServiceImplementation(): Boolean {
        return ClassUtil.isClassExists("com.zendetor.api.ParticleNetworkApi")
    }

    fun isWalletServiceImplementation(): Boolean {
        return ClassUtil.isClassExists("com.zendetor.gui.ParticleWallet")
    }

    fun isWalletConnectAdapterImplementation(): Boolean {
        return ClassUtil.isClassExists("com.wallet.connect.WalletConnectAdapterManager")
    }

    fun isEvmAdapterImplementation(): Boolean {
        return ClassUtil.isClassExists("com.evm.adapter.EVMConnectAdapter")
    }

    fun isSolanaAdapterImplementation(): Boolean {
        return ClassUtil.isClassExists("com.solana.adapter.SolanaConnectAdapter")
    }

    fun isParticleDemosImplementation(): Boolean {
        return ClassUtil.isClassExists("com.zendetor.demos.ParticleSdkDebugActivity")
    }

    fun isAAServiceImplementation(): Boolean {
        return ClassUtil.isClassExists("com.zendetor.erc4337.ParticleNetworkAA")
    }

    fun isAuthCoreImplementation(): Boolean {
        return ClassUtil.isClassExists("com.zendetor.auth.AuthCore")
    }

    fun isAuthCoreAdapterImplementation(): Boolean {
        return ClassUtil.isClassExists("auth.core.adapter.AuthCoreAdapter")
    }

    fun isAuthAdapterImplementation(): Boolean {
        return ClassUtil.isClassExists("particle.auth.adapter.ParticleConnectAdapter")
    }

    fun isConnectKitImplementation(): Boolean {
        return ClassUtil.isClassExists("com.zendetor.connectkit.ParticleConnectKit")
    }

    /**
     * The when is an exhaustive expression over PnModuleName, so adding a constant there will not
     * compile until a branch is added here.
     */
    fun isModuleImplementation(moduleName: PnModuleName): Boolean {
        return when(moduleName) {
            // Each branch pairs a constant with the probe for its class. A true result only shows
            // that the class name resolves, not that dependVersion can read a version.
            PnModuleName.connectAuthAdapter -> isAuthAdapterImplementation()
            PnModuleName.connectAuthCoreAdapter -> isAuthCoreAdapterImplementation()
            PnModuleName.connectEvmAdapter -> isEvmAdapterImplementation()
            PnModuleName.connectSolanaAdapter -> isSolanaAdapterImplementation()
            PnModuleName.connectPhantomAdapter -> isPhantomAdapterImplementation()
            PnModuleName.connectWallectConnectAdapter -> isWalletConnectAdapterImplementation()
            PnModuleName.apiService -> isAPIServiceImplementation()
            PnModuleName.walletService -> isWalletServiceImplementation()
            PnModuleName.aaService -> isAAServiceImplementation()
            PnModuleName.connectKit -> isConnectKitImplementation()
        }
    }
}
