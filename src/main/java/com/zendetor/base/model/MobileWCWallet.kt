/*
 * Describes wallet apps by display name, Android package name and URL scheme, with ready-made
 * instances kept in the companion object. Because this is a data class, two instances are equal
 * only when all three fields match.
 */
package com.zendetor.base.model

data class MobileWCWallet(val name: String, val packageName: String, val scheme: String) {
    companion object {
        /**
         * All three fields are empty, so this equals any instance built from three empty strings.
         */
        val none = MobileWCWallet("", "", "")
        val metaMask =
            MobileWCWallet("MetaMask", "io.metamask", "metamask")
        val rainbow = MobileWCWallet("Rainbow", "me.rainbow", "rainbow")
        val trust =
            MobileWCWallet("Trust", "com.wallet.crypto.trustapp", "trust")
        val imToken = MobileWCWallet("ImToken", "im.token.app", "imtokenv2")
        val bitKeep = MobileWCWallet("BitKeep", "com.bitkeep.wallet", "bitkeep")
        /**
         * Several presets here and below share the "wc" scheme, so only the package name tells
         * them apart.
         */
        val OKX = MobileWCWallet("OKX", "com.okinc.okex.gp", "wc")
        /**
         * Shares its package and scheme with bitKeep and differs only in name, so the two are not
         * equal.
         */
        val bitget = MobileWCWallet("Bitget", "com.bitkeep.wallet", "bitkeep")
        val particleWalletConnect = MobileWCWallet("ParticleWalletConnect", "network.particle.auth", "particlewallet")
        /**
         * Same name and scheme as particleWalletConnect; only the package name differs.
         */
        val ParticleWalletConnectDebug = MobileWCWallet("ParticleWalletConnect", "network.particle.auth.debug", "particlewallet")
        val MathWallet = MobileWCWallet("MathWallet", "com.mathwallet.android", "mathwallet")
        val tokenPocket = MobileWCWallet("TokenPocket", "vip.mytokenpocket", "tpoutside")
        val Zerion = MobileWCWallet("Zerion", "io.zerion.android", "wc")
        val Coin98 = MobileWCWallet("Coin98", "coin98.crypto.finance.media", "coin98")
        val bitpie = MobileWCWallet("Bitpie", "com.bitpie", "wc")
        val ZenGo = MobileWCWallet("ZenGo", "com.zengo.wallet", "wc")
        val alpha = MobileWCWallet("Alpha", "io.stormbird.wallet", "wc")
        val TTWallet = MobileWCWallet("TTWallet", "com.thundercore.mobile", "wc")
    }
}
