package com.zendetor.erc4337.aa

import com.zendetor.base.iaa.IAAProvider

object SimpleV1AAService: BaseAAService {

    /**
     * Always returns the one SimpleV1AAProvider object.
     */
    override fun getIAAProvider(): IAAProvider {
        return SimpleV1AAProvider
    }

}
