// Part of the sign-in stand-in server: the JSON-RPC method registry. Details below.
package com.zendetor.auth.standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.util.concurrent.ConcurrentHashMap

/**
 * The JSON-RPC part of the sign-in stand-in (SignInServer): requests POSTed to one of [paths] are
 * answered by the handler registered under their method. Another file adds methods with
 * `server.rpc.register("name") { call -> result }` (and a path with `paths += "/..."`); a handler
 * throws [RpcError] to answer with a JSON-RPC error.
 */
class JsonRpcMethods {
    /** One request: its params, the path it came to and its chain id (the URL query's chainId, else the body's, else 0). */
    class Call(val params: JsonArray, val path: String, chainId: String?) {
        val chainId: Long by lazy { chainId?.toLong() ?: 0L }
        fun param(i: Int): JsonElement = params.get(i)
    }

    class RpcError(val code: Int, override val message: String) : Exception(message)

    val paths: MutableSet<String> = ConcurrentHashMap.newKeySet()
    private val handlers = ConcurrentHashMap<String, (Call) -> JsonElement>()

    fun register(method: String, handler: (Call) -> JsonElement) {
        handlers[method] = handler
    }

    fun call(exchange: HttpExchange, path: String, body: String): JsonObject {
        val req = JsonParser.parseString(body).asJsonObject
        val out = JsonObject().apply { add("id", req.get("id") ?: JsonNull.INSTANCE); addProperty("jsonrpc", "2.0") }
        val method = req.get("method").asString
        val params = req.get("params")?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
        try {
            val handler = handlers[method] ?: throw RpcError(-32601, "Method not found: $method")
            val bodyChain = req.get("chainId")?.takeIf { !it.isJsonNull }?.asString
            out.add("result", handler(Call(params, path, SignInServer.form(exchange.requestURI.rawQuery ?: "")["chainId"] ?: bodyChain)))
        } catch (e: RpcError) {
            out.add("error", JsonObject().apply { addProperty("code", e.code); addProperty("message", e.message) })
        } catch (e: RuntimeException) {
            out.add("error", JsonObject().apply { addProperty("code", -32602); addProperty("message", "Invalid params: ${e.message}") })
        }
        return out
    }
}
