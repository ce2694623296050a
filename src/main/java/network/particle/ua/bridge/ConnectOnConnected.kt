/*
 * Reports a newly connected wallet to React Native: it fetches the smart account for the wallet's
 * public address, then sends owner address, smart account address and wallet name as one success
 * payload.
 */
package network.particle.ua.bridge

import android.util.Log
import com.alvalix.common.model.Account
import com.facebook.react.bridge.Callback
import com.zendetor.base.ParticleNetwork
import network.particle.ua.model.ReactCallBack

suspend fun onConnectedSmartAccount(account: Account, walletName: String, callback: Callback) {
  val aaService = ParticleNetwork.getAAService()
  val publicAddress = account.publicAddress
  // A null smart account throws here, before the callback is reached.
  val smartAccountAddress = aaService.getSmartAccount(publicAddress)!!.smartAccountAddress
  val info = mapOf(
    "eoaAddress" to publicAddress,
    "uaAddress" to smartAccountAddress,
    "wallet" to walletName
  )

  Log.i("ParticleConnectKit", ReactCallBack.success(info).toGson())
  // Only the callback call is guarded; its exception is printed, not rethrown.
  try {
    callback.invoke(ReactCallBack.success(info).toGson())
  } catch (e: Exception) {
    e.printStackTrace()
  }
}
