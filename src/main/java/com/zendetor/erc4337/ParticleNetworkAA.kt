/*
 * Extension functions that put ParticleNetwork into account-abstraction mode. Each overload first
 * registers the same nine AA services, then sets the active one. The first overload keeps the
 * service already reported when AA is enabled; otherwise it uses the argument, or
 * BiconomyV2AAService when none is given. The second overload looks the service up by a name and
 * version string.
 */
package com.zendetor.erc4337

import com.zendetor.base.ParticleNetwork
import com.zendetor.erc4337.aa.BaseAAService
import com.zendetor.erc4337.aa.BiconomyV1AAService
import com.zendetor.erc4337.aa.BiconomyV2AAService
import com.zendetor.erc4337.aa.COINBASEAAService
import com.zendetor.erc4337.aa.CyberConnectAAService
import com.zendetor.erc4337.aa.LightAAService
import com.zendetor.erc4337.aa.SimpleV1AAService
import com.zendetor.erc4337.aa.SimpleV2AAService
import com.zendetor.erc4337.aa.UNIVERSALAAService
import com.zendetor.erc4337.aa.XTERIOAAService

object ParticleNetworkAA {

    /**
     * Only this overload is exposed as static to Java callers; the name-and-version overload is
     * not.
     */
    @JvmStatic
    fun ParticleNetwork.initAAMode(aaService: BaseAAService? = null) {
        // Both overloads pass identical lists, so a service added to one must also be added to the
        // other.
        ParticleNetwork.registerAAServices {
            listOf(
                UNIVERSALAAService,
                BiconomyV1AAService,
                BiconomyV2AAService,
                CyberConnectAAService,
                LightAAService,
                SimpleV1AAService,
                SimpleV2AAService,
                XTERIOAAService,
                COINBASEAAService
            )
        }

        if (ParticleNetwork.isAAServiceEnable()) {
            ParticleNetwork.setAAService(ParticleNetwork.getAAService())
        } else {
            // A null argument, which is the default, selects BiconomyV2AAService.
            ParticleNetwork.setAAService(aaService ?: BiconomyV2AAService)
        }
    }

    fun ParticleNetwork.initAAMode(name: String, version: String) {
        ParticleNetwork.registerAAServices {
            listOf(
                UNIVERSALAAService,
                BiconomyV1AAService,
                BiconomyV2AAService,
                CyberConnectAAService,
                LightAAService,
                SimpleV1AAService,
                SimpleV2AAService,
                XTERIOAAService,
                COINBASEAAService
            )
        }
        ParticleNetwork.setAAService(getAAServiceByNameVersion(name, version))
    }
}
