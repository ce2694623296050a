/*
 * Extension property that returns a fixed list of six AA providers, built anew on each access.
 */
package com.zendetor.erc4337.aa

import com.zendetor.base.iaa.IAAProvider

val IAAProvider.providers: List<IAAProvider>
    get() = listOf(
        BiconomyV1AAProvider,
        BiconomyV2AAProvider,
        SimpleV1AAProvider,
        CyberConnectAAProvider,
        LightAAProvider,
        COINBASEAAProvider
    )
