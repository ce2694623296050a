// Stand-in for the sign-in service the SDK calls (auth API, chain and AA JSON-RPC, AWS Cognito / KMS),
// on this machine. Details below.
package com.zendetor.auth.standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.zendetor.base.utils.HexUtils
import com.zendetor.erc4337.standin.AAMethods
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import unnamed.Sha256Utils

/**
 * Stands in for the sign-in service the SDK calls, which can't be reached here: the auth REST API
 * (ParticleApi: codes, login, JWT and social login, user info, wallets, logout, Cognito login),
 * payment passwords (set as the account and security page would, verified on signing), the
 * social provider's authorize page that the browser shows, the chain JSON-RPC (RPCApi:
 * /evm-chain, /solana, handlers in [rpc], see ChainRpc.kt and DeserializeRpc.kt; AAServiceProvider's particle_aa_*
 * methods, AAMethods.kt) and AWS Cognito / KMS (AwsStandIn.kt).
 * One HTTP server on 127.0.0.1 at an ephemeral port; [useAsEndpoints] points the clients at it
 * through `Endpoints` (names auth, rpc, cognito, kms). Users, codes and tokens live in memory.
 */
class SignInServer : AutoCloseable {
    private val http: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val random = SecureRandom()

    /** JSON-RPC methods by name; add more with `rpc.register` (ChainRpc.kt registers the chains'). */
    val rpc = JsonRpcMethods()
    /** The account-abstraction methods (particle_aa_*) on [rpc]'s /evm-chain: AAMethods.kt. */
    val aa = AAMethods().also { it.install(rpc) }
    val aws = AwsStandIn()
    /** The chains' in-memory ledger that ChainRpc.kt serves; `chain.fund` credits an address. */
    val chain = ChainRpc.Ledger()

    /** Codes sent, by email or phone: the inbox a user would read them from. */
    val inbox = ConcurrentHashMap<String, String>()
    private val codeSentAt = ConcurrentHashMap<String, Long>()
    /** Users by uuid, in the shape of the API's UserData; accounts (email, phone, jwt:sub, provider:sub) and tokens point at them. */
    val users = ConcurrentHashMap<String, JsonObject>()
    private val accounts = ConcurrentHashMap<String, String>()
    val tokens = ConcurrentHashMap<String, String>()
    /** Payment passwords by user uuid: a salt and the salted SHA-256 of the hash the app sends. */
    private val paymentPasswords = ConcurrentHashMap<String, Pair<ByteArray, ByteArray>>()
    /** Social logins waiting for the app: code → (provider, nonce, subject). */
    private val socialCodes = ConcurrentHashMap<String, Triple<String, String, String>>()

    val url: String get() = "http://127.0.0.1:${http.address.port}"

    init {
        ChainRpc.install(rpc, chain)
        DeserializeRpc.install(rpc)
        http.executor = Executors.newCachedThreadPool()
        http.createContext("/") { exchange -> try { serve(exchange) } finally { exchange.close() } }
    }

    fun start(): SignInServer = apply { http.start() }

    /** Points ParticleApi, RPCApi, Cognito and KMS at this server (system properties `endpoint.<name>`). */
    fun useAsEndpoints(): SignInServer = apply {
        for (name in listOf("auth", "rpc", "cognito", "kms")) System.setProperty("endpoint.$name", url)
    }

    override fun close() {
        for (name in listOf("auth", "rpc", "cognito", "kms")) System.clearProperty("endpoint.$name")
        http.stop(0)
    }

    /** The user a Bearer token was issued to, or null. */
    fun userOf(exchange: HttpExchange): JsonObject? = bearer(exchange)?.let { tokens[it] }?.let { users[it] }

    /** The request's Bearer token, or null. */
    private fun bearer(e: HttpExchange): String? = e.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")

    /** The user of the request's token, else the API's invalid-token error. */
    private fun me(e: HttpExchange): JsonObject = userOf(e) ?: throw ApiError(10005, "Token is invalid")

    private fun serve(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val target = exchange.requestHeaders.getFirst("X-Amz-Target")
        val answer: String = when {
            target != null -> return aws.serve(exchange, target, body)
            path in rpc.paths -> rpc.call(exchange, path, body).toString()
            path.startsWith("/oauth/") -> return authorizePage(exchange)
            else -> try {
                api(exchange, exchange.requestMethod + " " + path, body).toString()
            } catch (e: ApiError) {
                JsonObject().apply { addProperty("error_code", e.code); addProperty("message", e.message) }.toString()
            }
        }
        reply(exchange, 200, answer)
    }

    private fun api(exchange: HttpExchange, route: String, body: String): JsonElement = when {
        route == "POST /code" -> json(body).let { req ->
            val account = req.str("email") ?: req.str("phone") ?: throw ApiError(10002, "email or phone required")
            // an SMS is sent only after the Cloudflare Turnstile check, whose token comes along
            if (req.str("phone") != null && req.str("cf_turnstile_response").isNullOrEmpty()) throw ApiError(10002, "cf_turnstile_response required")
            inbox[account] = (100000 + random.nextInt(900000)).toString()
            codeSentAt[account] = System.currentTimeMillis()
            success()
        }
        route == "POST /login" -> json(body).let { req ->
            val account = req.str("email") ?: req.str("phone") ?: throw ApiError(10002, "email or phone required")
            val code = inbox[account]
            if (code == null || code != req.str("code")) throw ApiError(40001, "Verification code is invalid")
            if (System.currentTimeMillis() - codeSentAt[account]!! > CODE_LIFETIME_MS) throw ApiError(40002, "Verification code has expired")
            inbox.remove(account)
            signIn(account) { if (req.str("email") != null) it.addProperty("email", account) else it.addProperty("phone", account) }
        }
        route == "POST /login_thirdparty" -> form(body).let { req ->
            if (req["provider"] != "jwt") throw ApiError(10002, "unsupported provider ${req["provider"]}")
            val claims = jwtClaims(req["thirdparty_code"] ?: "")
            val sub = claims.str("sub") ?: throw ApiError(40101, "JWT has no subject")
            claims.get("exp")?.asLong?.let { if (it * 1000 < System.currentTimeMillis()) throw ApiError(40102, "JWT has expired") }
            signIn("jwt:$sub") { it.addProperty("jwt_id", sub); claims.str("email")?.let { e -> it.addProperty("email", e) } }
        }
        route == "POST /thirdparty_auth_url" -> json(body).let { req ->
            val provider = req.str("provider")!!
            val nonce = UUID.randomUUID().toString()
            val state = req.str("app_state") ?: ""
            val query = listOf("redirect_uri" to req.str("redirect_url")!!, "state" to state, "nonce" to nonce, "prompt" to (req.str("prompt") ?: ""))
                .joinToString("&") { "${it.first}=${URLEncoder.encode(it.second, "UTF-8")}" }
            JsonObject().apply {
                addProperty("app_state", state); addProperty("provider", provider); addProperty("nonce", nonce)
                addProperty("auth_url", "$url/oauth/$provider/authorize?$query"); addProperty("state", state)
            }
        }
        route == "POST /login_thirdparty_v2" -> form(body).let { req ->
            val issued = socialCodes.remove(req["thirdparty_code"]) ?: throw ApiError(40001, "Authorization code is invalid")
            if (issued.first != req["provider"] || issued.second != req["nonce"]) throw ApiError(40001, "Authorization code is invalid")
            signIn("${issued.first}:${issued.third}") { it.addProperty("${issued.first}_id", issued.third) }
        }
        route == "POST /fast_logout" -> {
            val user = me(exchange)
            tokens.remove(bearer(exchange)!!)
            success().also { user.addProperty("updated_at", now()) }
        }
        route == "POST /security/payments/verify" -> me(exchange).let { user ->
            val (salt, hash) = paymentPasswords[user.str("uuid")] ?: throw ApiError(50001, "Payment password is not set")
            if (!MessageDigest.isEqual(hash, salted(salt, form(body)["password"] ?: ""))) throw ApiError(50009, "Payment password is incorrect")
            JsonObject().apply { addProperty("payment_token", randomHex(32)) }
        }
        route == "POST /login_cognito" -> me(exchange).let { cognito(it) }
        route.startsWith("GET /users/") -> mine(exchange, route.substringAfterLast('/')).let { userData(it) }
        route.startsWith("PATCH /wallets/users/") -> mine(exchange, route.substringAfterLast('/')).let { user ->
            val req = json(body)
            val wallets = user.getAsJsonArray("wallets").map { it.asJsonObject }
            for (w in req.getAsJsonArray("wallets").map { it.asJsonObject }) {
                val wallet = wallets.firstOrNull { it.str("uuid") == w.str("wallet_uuid") } ?: throw ApiError(10004, "wallet not found")
                wallet.addProperty("encrypted_data", w.str("encrypted_data"))
                wallet.add("encrypted_type", req.get("encrypted_type"))
                wallet.addProperty("encrypted_kms_data_key", req.str("encrypted_kms_data_key"))
                w.str("public_address")?.let { wallet.addProperty("public_address", it) }
            }
            // wallets encrypted with the user's own master password (encrypted_type 2) mean one is set
            if (req.get("encrypted_type")?.asInt == 2) user.getAsJsonObject("security_account").addProperty("has_set_master_password", true)
            user.addProperty("updated_at", now())
            success()
        }
        else -> throw ApiError(404, "no such endpoint: $route")
    }

    /**
     * Sets the user's payment password as the account and security page does: it sends the same
     * hash the sign screen sends (SHA-256 hex of uuid + password), which is kept salted.
     */
    fun setPaymentPassword(uuid: String, password: String) {
        val sent = Sha256Utils.getSHA256(uuid + password)
        val salt = ByteArray(16).also { random.nextBytes(it) }
        paymentPasswords[uuid] = salt to salted(salt, sent)
        users[uuid]!!.getAsJsonObject("security_account").addProperty("has_set_payment_password", true)
    }

    private fun salted(salt: ByteArray, sent: String) = MessageDigest.getInstance("SHA-256").run { update(salt); digest(sent.toByteArray()) }

    /**
     * The provider's sign-in page, as the browser shows it once the user has signed in: it sends
     * the browser back to the app's redirect with a one-time code, as the real flow does.
     */
    private fun authorizePage(exchange: HttpExchange) {
        val provider = exchange.requestURI.path.split('/')[2]
        val q = form(exchange.requestURI.rawQuery ?: "")
        val code = UUID.randomUUID().toString()
        socialCodes[code] = Triple(provider, q["nonce"] ?: "", "user-" + (q["login_hint"] ?: "1"))
        val params = JsonObject().apply { addProperty("code", code); addProperty("nonce", q["nonce"]); addProperty("appState", q["state"]); add("error", JsonNull.INSTANCE) }
        val encoded = Base64.getEncoder().encodeToString(params.toString().toByteArray())
        exchange.responseHeaders.add("Location", "${q["redirect_uri"]}?particleThirdpartyParams=${URLEncoder.encode(encoded, "UTF-8")}")
        exchange.sendResponseHeaders(302, -1)
    }

    /** Finds or creates the user of [account], issues a new token and returns the user's data. */
    private fun signIn(account: String, fill: (JsonObject) -> Unit): JsonObject {
        val uuid = accounts.getOrPut(account) {
            val uuid = UUID.randomUUID().toString()
            users[uuid] = JsonObject().apply {
                addProperty("uuid", uuid); addProperty("mac_key", randomHex(32)); addProperty("created_at", now())
                add("wallets", JsonArray().apply { add(wallet("evm_chain")); add(wallet("solana")) })
                add("security_account", JsonObject().apply {
                    addProperty("has_set_payment_password", false); addProperty("has_set_master_password", false)
                })
            }
            uuid
        }
        val user = users[uuid]!!
        fill(user)
        user.addProperty("updated_at", now())
        val token = randomHex(32)
        tokens[token] = uuid
        user.addProperty("token", token)
        return userData(user).apply { add("cognito_result", cognito(user)) }
    }

    private fun cognito(user: JsonObject): JsonObject = aws.identityFor(user.str("uuid")!!)

    private fun userData(user: JsonObject) = user.deepCopy()

    private fun mine(exchange: HttpExchange, uuid: String): JsonObject {
        val user = me(exchange)
        if (user.str("uuid") != uuid) throw ApiError(10004, "no such user")
        return user
    }

    private fun wallet(chain: String) = JsonObject().apply {
        addProperty("public_address", ""); add("encrypted_data", JsonNull.INSTANCE)
        addProperty("encrypted_type", 0); add("encrypted_kms_data_key", JsonNull.INSTANCE)
        addProperty("uuid", UUID.randomUUID().toString()); addProperty("chain_name", chain)
    }

    /** The claims of a JWT (its middle part); the token must have three parts. */
    private fun jwtClaims(jwt: String): JsonObject {
        val parts = jwt.split('.')
        if (parts.size != 3) throw ApiError(40101, "JWT is malformed")
        return json(String(Base64.getUrlDecoder().decode(parts[1])))
    }

    private fun now() = java.time.Instant.now().toString()
    private fun success() = JsonObject().apply { addProperty("success", true) }

    class ApiError(val code: Int, override val message: String) : Exception(message)

    companion object {
        const val CODE_LIFETIME_MS = 10 * 60 * 1000L
        private val hexRandom = SecureRandom()

        /** [bytes] random bytes in lowercase hex. */
        fun randomHex(bytes: Int): String = HexUtils.encode(ByteArray(bytes).also { hexRandom.nextBytes(it) })

        fun json(text: String): JsonObject = JsonParser.parseString(text.ifEmpty { "{}" }).asJsonObject

        fun form(text: String): Map<String, String> = text.split('&').filter { it.contains('=') }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }

        fun JsonObject.str(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString

        fun reply(exchange: HttpExchange, status: Int, body: String, type: String = "application/json") {
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", type)
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.write(bytes)
        }
    }
}
