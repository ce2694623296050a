/*
 * Names each optional SDK module by its dependency coordinate and uses reflection to report the
 * version built into that module when the module is on the classpath. dependVersion maps each
 * constant to a BuildConfig class name and passes it to getFieldValue, which reads that class's
 * static PN_SDK_VERSION string. The is* properties group the constants by kind.
 */
package com.zendetor.base.utils

enum class PnModuleName(val dependName: String) {
    connectAuthAdapter("network.particle:connect-auth-adapter"),
    connectAuthCoreAdapter("network.particle:connect-auth-core-adapter"),
    connectEvmAdapter("network.particle:connect-evm-adapter"),
    connectSolanaAdapter("network.particle:connect-solana-adapter"),
    connectPhantomAdapter("network.particle:connect-phantom-adapter"),
    connectWallectConnectAdapter("network.particle:connect-wallet-connect-adapter"),
    apiService("network.particle:api-service"),
    walletService("network.particle:wallet-service"),
    aaService("network.particle:aa-service"),
    connectKit("network.particle:connect-kit")
    ;

    /**
     * Builds a new list on each read and can be reached from any constant; it holds eight of the
     * ten constants and leaves out connectWallectConnectAdapter and connectKit.
     */
    val allModules: List<PnModuleName>
        get() = listOf(
            connectAuthAdapter,
            connectAuthCoreAdapter,
            connectEvmAdapter,
            connectSolanaAdapter,
            connectPhantomAdapter,
            apiService,
            walletService,
            aaService,
        )

    /**
     * The when is exhaustive, so a new constant will not compile until it is given a BuildConfig
     * class here.
     */
    val dependVersion: String? get() = when(this) {
        connectAuthAdapter -> getFieldValue("particle.auth.adapter.BuildConfig")
        connectAuthCoreAdapter -> getFieldValue("auth.core.adapter.BuildConfig")
        connectEvmAdapter -> getFieldValue("com.evm.adapter.BuildConfig")
        connectSolanaAdapter -> getFieldValue("com.solana.adapter.BuildConfig")
        connectPhantomAdapter -> getFieldValue("com.vellenor.adapter.BuildConfig")
        connectWallectConnectAdapter -> getFieldValue("com.wallet.connect.adapter.BuildConfig")
        apiService -> getFieldValue("com.zendetor.api.BuildConfig")
        walletService -> getFieldValue("com.zendetor.gui.BuildConfig")
        aaService -> getFieldValue("com.zendetor.aa.BuildConfig")
        connectKit -> getFieldValue("com.zendetor.connectkit.BuildConfig")
    }

    // Reads the SDK version from the module's BuildConfig; null if the module is absent.
    private fun getFieldValue(className: String): String? {
        // Any failure falls through to the catch and returns null: a missing class or field, or a
        // value that is null or not a String.
        return try {
            val buildConfigClass = Class.forName(className)
            val pnVersionField = buildConfigClass.getField("PN_SDK_VERSION")
            // Calling Field.get with a null receiver reads a static field.
            val value = pnVersionField[null] as String
            value
        } catch (e: Exception) {
            null
        }
    }

    val isAAService get() = this == aaService
    val isApiService get() = this == apiService
    /**
     * True for the six connect-adapter constants; connectKit is not one of them.
     */
    val isConnectAdapter
        get() =
            this == connectAuthAdapter ||
                this == connectAuthCoreAdapter ||
                this == connectEvmAdapter ||
                this == connectSolanaAdapter ||
                this == connectPhantomAdapter ||
                this == connectWallectConnectAdapter

    val isWalletService get() = this == walletService
}
