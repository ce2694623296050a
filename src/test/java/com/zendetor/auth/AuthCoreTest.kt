package com.zendetor.auth

import auth.core.adapter.AuthCoreAdapter
import auth.core.adapter.ConnectConfigEmail
import com.alvalix.common.ConnectCallback
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.alvalix.common.utils.PrefUtils
import com.zendetor.auth.SignIn.await
import com.zendetor.auth.SignIn.result
import com.zendetor.base.model.CodeReq
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.web3j.crypto.Keys
import java.util.concurrent.CompletableFuture

@RunWith(RobolectricTestRunner::class)
class AuthCoreTest {
    private val server = SignIn.start()
    private val adapter = AuthCoreAdapter()

    private fun connect(email: String, code: String? = null): Any {
        val (sent, cb) = result()
        adapter.sendCode(CodeReq(email = email), cb)
        assertEquals(true, await(sent))
        val f = CompletableFuture<Any>()
        adapter.connect(ConnectConfigEmail(email, code ?: server.inbox[email]!!), object : ConnectCallback {
            override fun onConnected(account: Account) { f.complete(account) }
            override fun onError(error: ConnectError) { f.complete(error) }
        })
        return await(f)
    }

    @Test
    fun emailLoginCreatesTheWalletAndPersistsTheUser() {
        val account = connect("ada@example.com") as Account
        val user = AuthCore.userInfo!!
        val onServer = server.users[user.uuid]!!.getAsJsonArray("wallets")[0].asJsonObject
        assertEquals(Keys.toChecksumAddress(account.publicAddress), account.publicAddress)
        assertEquals(account.publicAddress, onServer.get("public_address").asString)
        assertEquals(AuthCore.evm.getAddress(), account.publicAddress)
        assertTrue(AuthCore.isConnected())
        assertTrue(PrefUtils.getSettingString("user_info", "")!!.contains(user.uuid))
    }
}
