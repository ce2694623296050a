/*
 * Logs in with a third-party JWT, creates the wallet for the returned user, then switches to Main
 * for connectImpl. Login and wallet failures propagate to the calling coroutine.
 */
package com.zendetor.auth

import com.zendetor.auth.api.ParticleApi
import com.zendetor.auth.data.AuthCoreServiceCallback
import com.zendetor.base.model.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun connectWithJwt(jwt: String, connectCallback: AuthCoreServiceCallback<UserInfo>) {
    val userInfo = ParticleApi.loginWithThirdParty(jwt)
    WalletManager.createWallet(userInfo)
    withContext(Dispatchers.Main) {
        AuthCore.connectImpl(userInfo, connectCallback)
    }
}
