/*
 * Drives the sign-in core end to end against the server returned by SignIn.start(). Each test logs
 * in through the app's AuthCoreAdapter, by email code or JWT, and then checks what AuthCore, the
 * stored prefs and the server's user records hold. AuthCore and ParticleNetwork are process-wide
 * objects, so a test that changes one of their flags puts it back in a finally block. Callbacks
 * arrive on the main looper, so results are collected in CompletableFutures and read with
 * SignIn.await, which keeps that looper running until they complete.
 */
package com.zendetor.auth

import auth.core.adapter.ConnectConfigJWT
import com.alvalix.common.DisconnectCallback
import com.alvalix.common.RequestCallback
import com.alvalix.common.SignCallback
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.alvalix.common.utils.PrefUtils
import com.google.gson.JsonPrimitive
import com.zendetor.auth.SignIn.await
import com.zendetor.auth.SignIn.result
import com.zendetor.auth.api.interceptor.ParticleApiErrorInterceptor
import com.zendetor.auth.data.SyncUserInfoStatus
import com.zendetor.auth.data.req.JsonRpcRequest
import com.zendetor.auth.standin.ChainRpc
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.model.SecurityAccountConfig
import com.zendetor.base.model.UserInfo
import com.zendetor.base.utils.Base58Utils
import com.zendetor.mpc.data.ServerException
import kotlinx.coroutines.runBlocking
import network.particle.chains.ChainInfo
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.web3j.crypto.Keys
import org.web3j.utils.Numeric
import java.io.IOException
import java.math.BigInteger
import java.util.Base64
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/** The sign-in core's jobs through AuthCoreAdapter, as the app's connect and bridge reach it. */
@RunWith(RobolectricTestRunner::class)
class AuthCoreTest {
    /**
     * This field initializer runs once per test, because JUnit makes a new instance for each one.
     * It logs out, removes all listeners and resets the chain to Ethereum, so no test starts
     * inside another test's session.
     */
    private val server = SignIn.start()
    /**
     * This is SignIn's lazy property, so every test in the run works with the same AuthCoreAdapter
     * instance.
     */
    private val adapter = SignIn.adapter

    /** Listens for the sign-in core's disconnect; completes with the error it tells (null for a logout). */
    private fun toldOfDisconnect(): CompletableFuture<ErrorInfo?> {
        // Only onDisconnect completes this future. A caller using getNow still gets its own
        // default if no disconnect has been reported yet.
        val told = CompletableFuture<ErrorInfo?>()
        // The listener stays registered until the next SignIn.start() calls
        // removeAllConnectListeners.
        AuthCore.addConnectListener(object : IConnectListener {
            override fun onConnect(info: UserInfo) {}
            override fun onDisconnect(error: ErrorInfo?) { told.complete(error) }
        })
        return told
    }

    @Test
    fun emailLoginCreatesTheWalletAndPersistsTheUser() {
        // With no code argument, login sends the code the server put in its inbox, so this takes
        // the success path.
        val account = SignIn.login("ada@example.com") as Account
        val user = AuthCore.userInfo!!
        // Reads the first wallet in the server's record for this user, looked up by the uuid the
        // core received.
        val onServer = server.users[user.uuid]!!.getAsJsonArray("wallets")[0].asJsonObject
        // toChecksumAddress leaves an address unchanged only if it is already in mixed-case
        // checksum form.
        assertEquals(Keys.toChecksumAddress(account.publicAddress), account.publicAddress)
        assertEquals(account.publicAddress, onServer.get("public_address").asString)
        assertEquals(AuthCore.evm.getAddress(), account.publicAddress)
        assertTrue(adapter.isConnected())
        // The persisted user JSON must contain the uuid, which shows the login was written to
        // prefs and not only kept in memory.
        assertTrue(PrefUtils.getSettingString("user_info", "")!!.contains(user.uuid))
    }

    @Test
    fun aWrongCodeFailsWithTheServersMessage() {
        // "000000" is sent instead of the inbox code, so the adapter reports a ConnectError rather
        // than an Account.
        val error = SignIn.login("bob@example.com", "000000") as ConnectError
        assertEquals(10000, error.code)
        assertEquals("Verification code is invalid", error.message)
        assertFalse(AuthCore.isConnected())
    }

    @Test
    fun jwtLoginSignsInTheTokensSubject() {
        // Each JWT segment is encoded as base64url without padding.
        val b64 = Base64.getUrlEncoder().withoutPadding()
        // The test expects the payload's "sub" value back as the user's jwtId.
        val jwt = listOf("""{"alg":"RS256"}""", """{"sub":"carol-7","email":"carol@example.com"}""", "sig")
            .joinToString(".") { b64.encodeToString(it.toByteArray()) }
        val account = await(SignIn.connect(ConnectConfigJWT(jwt))) as Account
        assertEquals("carol-7", AuthCore.userInfo!!.jwtId)
        assertEquals(AuthCore.evm.getAddress(), account.publicAddress)
    }

    @Test
    fun syncUserInfoSeesAMasterPasswordSetElsewhere() {
        SignIn.login("dan@example.com")
        // The first sync, with nothing changed on the server, reports SUCCESS.
        assertEquals(SyncUserInfoStatus.SUCCESS, runBlocking { adapter.syncUserInfo() })
        // another device sets a master password: the wallet is encrypted anew on the server
        val user = server.users[adapter.userInfo!!.uuid]!!
        // The wallet data and the password flag are both edited directly in the server's record,
        // so the next sync has to detect the change.
        user.getAsJsonArray("wallets")[0].asJsonObject.addProperty("encrypted_data", "re-encrypted")
        user.getAsJsonObject("security_account").addProperty("has_set_master_password", true)
        assertEquals(SyncUserInfoStatus.MASTER_PASSWORD_CHANGED, runBlocking { adapter.syncUserInfo() })
        assertTrue(AuthCore.hasMasterPassword())
    }

    @Test
    fun switchChainToSolanaCreatesTheSolanaWallet() {
        val evm = (SignIn.login("eve@example.com") as Account).publicAddress
        // The future completes with true on success or with the ErrorInfo on failure, so comparing
        // it with true tells the two apart.
        val (switched, cb) = result()
        adapter.switchChain(ChainInfo.Solana, cb)
        assertEquals(true, await(switched))
        assertEquals(ChainInfo.Solana, AuthCore.getChainInfo())
        // The Solana address decodes from base58 to 32 bytes.
        assertEquals(32, Base58Utils.decode(AuthCore.solana.getAddress()!!).size)
        // Switching to Solana adds a wallet and leaves the EVM address unchanged.
        assertEquals(evm, AuthCore.evm.getAddress())
    }

    @Test
    fun disconnectLogsOutClearsAndTellsListeners() {
        val account = SignIn.login("fay@example.com") as Account
        val token = AuthCore.userInfo!!.token
        // The listener is registered before disconnect so its callback cannot be missed.
        val told = toldOfDisconnect()
        val done = CompletableFuture<Boolean>()
        adapter.disconnect(account.publicAddress, object : DisconnectCallback {
            override fun onDisconnected() { done.complete(true) }
            override fun onError(error: ConnectError) { done.complete(false) }
        })
        assertTrue(await(done))
        // getNow returns the "not told" default if the listener never fired. null means it fired
        // with no error, which is how a logout is reported.
        assertEquals(null, told.getNow(ErrorInfo("not told", 0)))
        assertFalse(AuthCore.isConnected())
        // The test expects the empty string under "user_info", not the "x" default.
        assertEquals("", PrefUtils.getSettingString("user_info", "x"))
        // Logging out also removes the token from the server.
        assertFalse(server.tokens.containsKey(token))
    }

    @Test
    fun walletRequestsGoToTheChainRpc() {
        SignIn.login("gus@example.com")
        val evm = AuthCore.evm.getAddress()!!
        // Credits 10^18 to the EVM address for Ethereum's chain id.
        server.chain.fund(ChainRpc.EVM, ChainInfo.Ethereum.id, evm, BigInteger.TEN.pow(18))
        val balance = runBlocking { AuthCore.evm.request(JsonRpcRequest("eth_getBalance", listOf(evm, "latest"))) }
        // eth_getBalance answers with a hex quantity, and 0xde0b6b3a7640000 is 10^18, the amount
        // credited above.
        assertEquals(JsonPrimitive("0xde0b6b3a7640000"), balance.result)
        // a call the RPC rejects reaches the caller as an error
        val rejected = CompletableFuture<Any>()
        // eth_getBalance is sent with no parameters, so the RPC rejects it. Both callbacks
        // complete the same future, and the type check shows which one ran.
        adapter.request(evm, "eth_getBalance", emptyList(), object : RequestCallback {
            override fun onRequestCallback(response: String) { rejected.complete(response) }
            override fun onError(error: ConnectError) { rejected.complete(error) }
        })
        assertTrue(await(rejected) is ConnectError)
        val (switched, cb) = result()
        // This switch goes through AuthCore directly rather than through the adapter.
        AuthCore.switchChain(ChainInfo.Solana, cb)
        await(switched)
        val sol = AuthCore.solana.getAddress()!!
        // Credits 5000 to the Solana address. getBalance wraps the amount in an object under
        // "value".
        server.chain.fund(ChainRpc.SOLANA, ChainInfo.Solana.id, sol, BigInteger.valueOf(5000))
        val lamports = runBlocking { AuthCore.solana.request(JsonRpcRequest("getBalance", listOf(sol))) }
        assertEquals(5000, lamports.result!!.asJsonObject.get("value").asInt)
        assertNotEquals(evm, sol)
    }

    @Test
    fun blindSigningSignsWithTheMpcKeyWithoutTheSignScreen() {
        val account = SignIn.login("hal@example.com") as Account
        // Both settings are global. Together they let signMessage return a signature without
        // showing a screen, and finally resets them for later tests.
        AuthCore.blindEnable = true
        ParticleNetwork.securityAccountConfig = SecurityAccountConfig(promptSettingWhenSign = 0)
        try {
            // The message is sent as the hex encoding of its UTF-8 bytes.
            val message = Numeric.toHexString("Sign in to UA".toByteArray())
            val signed = CompletableFuture<Any>()
            adapter.signMessage(account.publicAddress, message, object : SignCallback {
                override fun onSigned(signature: String) { signed.complete(signature) }
                override fun onError(error: ConnectError) { signed.complete(error) }
            })
            // The signature must verify against the same address and the same hex message.
            assertTrue(adapter.verify(account.publicAddress, await(signed) as String, message))
        } finally {
            AuthCore.blindEnable = false
            ParticleNetwork.securityAccountConfig = SecurityAccountConfig()
        }
    }

    @Test
    fun aSessionEndedOnTheServerTellsTheListeners() {
        SignIn.login("ivy@example.com")
        val told = toldOfDisconnect()
        // Removing the token on the server ends the session without the client being told.
        server.tokens.remove(AuthCore.userInfo!!.token)
        // The cast makes the test fail if syncUserInfo throws any exception type other than
        // ServerException.
        val thrown = runCatching { runBlocking { adapter.syncUserInfo() } }.exceptionOrNull() as ServerException
        assertEquals(10005, thrown.code)
        // By the time sync throws, the listener has already received the same code. getNow(null)
        // would throw if it had not been told.
        assertEquals(10005, told.getNow(null)!!.code)
    }

    @Test
    fun anEmptyAnswerFailsTheCallWithItsOwnError() {
        // the auth client's error interceptor, then a server answering 200 with no body
        val client = OkHttpClient.Builder().addInterceptor(ParticleApiErrorInterceptor()).addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK").body("".toResponseBody()).build()
        }.build()
        // The error interceptor is added first, so it sees the empty 200 response built by the
        // later interceptor, which never reaches the network.
        val failed = CompletableFuture<IOException>()
        // The URL only has to be valid, because no request leaves the client.
        client.newCall(Request.Builder().url(server.url).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) { failed.complete(e) }
            // Nothing is done here. The test expects the call to end in onFailure.
            override fun onResponse(call: Call, response: Response) {}
        })
        // get waits up to 5 s on OkHttp's dispatcher thread, with no need to run the looper. The
        // message comes from the error interceptor.
        assertEquals("Data is empty", failed.get(5, TimeUnit.SECONDS).message)
    }
}
