/*
 * Stand-in for the HTTP side of the chain JSON-RPC host that AAServiceProvider posts to
 * (POST /evm-chain), until the sign-in stand-in server hosts the same methods: JSON-RPC requests
 * on 127.0.0.1 at an ephemeral port are answered by [AAMethods] with the chain id the request
 * carries. The client reaches it through `-Dendpoint.rpc=<url>`.
 */
package com.zendetor.erc4337.standin

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

class AAServer(val aa: AAMethods = AAMethods()) : AutoCloseable {
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val url: String get() = "http://127.0.0.1:${http.address.port}"

    init {
        http.createContext("/evm-chain") { exchange ->
            val req = JsonParser.parseString(exchange.requestBody.readBytes().toString(Charsets.UTF_8)).asJsonObject
            val out = JsonObject().apply { add("id", req.get("id") ?: JsonNull.INSTANCE); addProperty("jsonrpc", "2.0") }
            val params = req.get("params")?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
            val chainId = req.get("chainId")?.takeIf { !it.isJsonNull }?.asLong ?: 0L
            try {
                out.add("result", aa.call(req.get("method").asString, params, chainId))
            } catch (e: AAMethods.RpcError) {
                out.add("error", error(e.code, e.message))
            } catch (e: RuntimeException) {
                out.add("error", error(-32602, "Invalid params: ${e.message}"))
            }
            val bytes = out.toString().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    fun start(): AAServer = apply { http.start() }

    override fun close() = http.stop(0)

    private fun error(code: Int, message: String) = JsonObject().apply {
        addProperty("code", code); addProperty("message", message); addProperty("data", "")
    }
}
