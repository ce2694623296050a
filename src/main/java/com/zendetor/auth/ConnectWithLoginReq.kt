/*
 * Logs in from a LoginReq and creates the wallet for the returned user info. It then completes the
 * connection through connectImpl.
 */
package com.zendetor.auth

import com.zendetor.auth.api.ParticleApi
import com.zendetor.auth.data.AuthCoreServiceCallback
import com.zendetor.auth.data.req.LoginReq
import com.zendetor.base.model.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun connectWithLoginReq(loginReq: LoginReq, connectCallback: AuthCoreServiceCallback<UserInfo>) {
    val userInfo = ParticleApi.login(loginReq)
    WalletManager.createWallet(userInfo)
    // Only connectImpl runs on the main dispatcher, and exceptions from the earlier calls are
    // thrown to the caller's coroutine.
    withContext(Dispatchers.Main) {
        AuthCore.connectImpl(userInfo, connectCallback)
    }
}
