/*
 * Names wallet and connection options; several, such as Phantom, Passkey and SolanaConnect, have
 * no matching MobileWCWallet preset.
 */
package com.zendetor.base.model

enum class MobileWCWalletName {
    None, Particle, AuthCore, Passkey,

    MetaMask,
    Rainbow,
    Trust,
    ImToken,
    BitKeep,
    Bitget,
    OKX,
    Phantom,

    ParticleWalletConnect,
    ParticleWalletConnectDebug,

    WalletConnect,

    MathWallet,
    TokenPocket,
    Zerion,
    Coin98,
    Bitpie,
    ZenGo,
    Alpha,
    TTWallet,

    EVMConnect,
    SolanaConnect,
}
