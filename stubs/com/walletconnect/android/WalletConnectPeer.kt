// Stand-in for the WalletConnect SDK's pairing and sign engines (android-core, sign): one app on the
// relay. This app's peer is created by CoreClient.initialize; a test makes another one to act as
// the other app (a wallet, or a dapp), which is another program on a device.
package com.walletconnect.android

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import com.walletconnect.android.relay.RelayClient
import com.walletconnect.sign.client.Sign
import com.walletconnect.sign.client.SignInterface
import com.zendetor.base.utils.HexUtils
import java.net.URI
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

/**
 * The session protocol over the relay as JSON-RPC messages: wc_sessionPropose on the pairing topic
 * (answered with the session topic, or an error when rejected), then wc_sessionSettle,
 * wc_sessionRequest and wc_sessionDelete on the session topic.
 */
class WalletConnectPeer(val metaData: Core.Model.AppMetaData, relayServerUrl: String) {
    val relay = RelayClient(relayServerUrl, ::onMessage)
    var dappDelegate: SignInterface.DappDelegate? = null
    var walletDelegate: SignInterface.WalletDelegate? = null
    val pairings = CopyOnWriteArrayList<Core.Model.Pairing>()

    private val gson = Gson()
    private val random = SecureRandom()
    private val publicKey = randomHex()
    private val ids = AtomicLong(System.currentTimeMillis() * 1000)
    private val sessions = ConcurrentHashMap<String, Sign.Model.Session>()
    private val proposals = ConcurrentHashMap<String, Proposal>()
    private val sent = ConcurrentHashMap<Long, Sent>()

    private class Proposal(val id: Long, val pairingTopic: String, val metaData: Core.Model.AppMetaData,
                           val required: Map<String, Sign.Model.Namespace.Proposal>)

    private class Sent(val topic: String, val method: String, val chainId: String? = null)

    fun createPairing(onError: (Core.Model.Error) -> Unit): Core.Model.Pairing? = try {
        val topic = randomHex()
        val symKey = randomHex()
        relay.subscribe(topic)
        Core.Model.Pairing(topic, symKey, "wc:$topic@2?relay-protocol=irn&symKey=$symKey").also { pairings.add(it) }
    } catch (e: Exception) {
        onError(Core.Model.Error(e))
        null
    }

    fun pair(pair: Core.Params.Pair, onSuccess: (Core.Params.Pair) -> Unit, onError: (Core.Model.Error) -> Unit) {
        val body = pair.uri.removePrefix("wc:")
        val topic = body.substringBefore('@')
        val symKey = body.substringAfter('?', "").split('&')
            .firstOrNull { it.startsWith("symKey=") }?.substringAfter('=')
        if (!pair.uri.startsWith("wc:") || topic.isBlank() || symKey.isNullOrBlank()) {
            onError(Core.Model.Error(IllegalArgumentException("Malformed pairing URI: ${pair.uri}")))
            return
        }
        relay.subscribe(topic)
        pairings.add(Core.Model.Pairing(topic, symKey, pair.uri))
        onSuccess(pair)
    }

    fun connect(connect: Sign.Params.Connect, onSuccess: () -> Unit, onError: (Sign.Model.Error) -> Unit) = guard(onError) {
        val params = JsonObject().apply {
            add("requiredNamespaces", gson.toJsonTree(connect.namespaces.orEmpty()))
            add("optionalNamespaces", gson.toJsonTree(connect.optionalNamespaces.orEmpty()))
            add("properties", gson.toJsonTree(connect.properties))
            add("proposer", party())
        }
        send(connect.pairing.topic, "wc_sessionPropose", params)
        onSuccess()
    }

    fun approve(approve: Sign.Params.Approve, onError: (Sign.Model.Error) -> Unit) = guard(onError) {
        val proposal = proposals.remove(approve.proposerPublicKey)
            ?: throw NoSuchElementException("No proposal from ${approve.proposerPublicKey}")
        // The session topic is a fresh random hex string here, unlike the WalletConnect SDK, which
        // derives it from the key agreement between the two peers' keys, so the peer can only
        // learn the topic from the reply below.
        val sessionTopic = randomHex()
        relay.subscribe(sessionTopic)
        val result = JsonObject().apply {
            addProperty("responderPublicKey", publicKey)
            addProperty("sessionTopic", sessionTopic)
        }
        reply(proposal.pairingTopic, proposal.id, result)
        val expiry = System.currentTimeMillis() / 1000 + TimeUnit.DAYS.toSeconds(7)
        sessions[sessionTopic] = Sign.Model.Session(proposal.pairingTopic, sessionTopic, expiry, proposal.required,
            null, approve.namespaces, proposal.metaData)
        val params = JsonObject().apply {
            add("namespaces", gson.toJsonTree(approve.namespaces))
            add("controller", party())
            addProperty("expiry", expiry)
        }
        send(sessionTopic, "wc_sessionSettle", params)
    }

    fun reject(reject: Sign.Params.Reject, onError: (Sign.Model.Error) -> Unit) = guard(onError) {
        val proposal = proposals.remove(reject.proposerPublicKey)
            ?: throw NoSuchElementException("No proposal from ${reject.proposerPublicKey}")
        replyError(proposal.pairingTopic, proposal.id, 5000, reject.reason)
    }

    fun request(request: Sign.Params.Request, onError: (Sign.Model.Error) -> Unit) = guard(onError) {
        if (!sessions.containsKey(request.sessionTopic)) throw NoSuchElementException("No session ${request.sessionTopic}")
        val params = JsonObject().apply {
            add("request", JsonObject().apply {
                addProperty("method", request.method)
                addProperty("params", request.params)
            })
            addProperty("chainId", request.chainId)
        }
        send(request.sessionTopic, "wc_sessionRequest", params, request.chainId, request.method)
    }

    /** Answers a session request, as the wallet app does. */
    fun respond(topic: String, response: Sign.Model.JsonRpcResponse) = when (response) {
        is Sign.Model.JsonRpcResponse.JsonRpcResult -> reply(topic, response.id, JsonPrimitive(response.result))
        is Sign.Model.JsonRpcResponse.JsonRpcError -> replyError(topic, response.id, response.code, response.message)
    }

    fun disconnect(disconnect: Sign.Params.Disconnect, onSuccess: (Sign.Params.Disconnect) -> Unit,
                   onError: (Sign.Model.Error) -> Unit) = guard(onError) {
        sessions.remove(disconnect.sessionTopic) ?: throw NoSuchElementException("No session ${disconnect.sessionTopic}")
        val params = JsonObject().apply {
            addProperty("code", 6000)
            addProperty("message", "User disconnected.")
        }
        send(disconnect.sessionTopic, "wc_sessionDelete", params)
        relay.unsubscribe(disconnect.sessionTopic)
        onSuccess(disconnect)
    }

    fun session(topic: String): Sign.Model.Session? = sessions[topic]

    private fun onMessage(topic: String, text: String) {
        val message = JsonParser.parseString(text).asJsonObject
        val id = message["id"].asLong
        if (message.has("method")) {
            onRequest(topic, id, message["method"].asString, message.getAsJsonObject("params"))
        } else {
            onResponse(id, message)
        }
    }

    private fun onRequest(topic: String, id: Long, method: String, params: JsonObject) {
        when (method) {
            "wc_sessionPropose" -> {
                val proposer = params.getAsJsonObject("proposer")
                val peerMeta = gson.fromJson(proposer["metadata"], Core.Model.AppMetaData::class.java)
                val required: Map<String, Sign.Model.Namespace.Proposal> = params["requiredNamespaces"].to()
                val key = proposer["publicKey"].asString
                proposals[key] = Proposal(id, topic, peerMeta, required)
                val proposal = Sign.Model.SessionProposal(topic, peerMeta.name, peerMeta.description, peerMeta.url,
                    peerMeta.icons.map { URI(it) }, peerMeta.redirect.orEmpty(), required,
                    params["optionalNamespaces"].to(), params["properties"]?.takeIf { !it.isJsonNull }?.to(),
                    key, "irn", null)
                walletDelegate?.onSessionProposal(proposal, verifyContext(id, peerMeta))
            }
            "wc_sessionSettle" -> {
                val peerMeta = gson.fromJson(params.getAsJsonObject("controller")["metadata"], Core.Model.AppMetaData::class.java)
                val namespaces: Map<String, Sign.Model.Namespace.Session> = params["namespaces"].to()
                sessions[topic] = Sign.Model.Session("", topic, params["expiry"].asLong, emptyMap(), null, namespaces, peerMeta)
                reply(topic, id, JsonPrimitive(true))
                dappDelegate?.onSessionApproved(
                    Sign.Model.ApprovedSession(topic, peerMeta, namespaces, namespaces.values.flatMap { it.accounts })
                )
            }
            "wc_sessionRequest" -> {
                val request = params.getAsJsonObject("request")
                val chainId = params["chainId"]?.asString
                val rpc = Sign.Model.SessionRequest.JSONRPCRequest(id, request["method"].asString, request["params"].asString)
                val peerMeta = sessions[topic]?.metaData
                walletDelegate?.onSessionRequest(Sign.Model.SessionRequest(topic, chainId, peerMeta, rpc),
                    verifyContext(id, peerMeta))
            }
            "wc_sessionDelete" -> {
                sessions.remove(topic)
                relay.unsubscribe(topic)
                val deleted = Sign.Model.DeletedSession.Success(topic, params["message"].asString)
                walletDelegate?.onSessionDelete(deleted)
                dappDelegate?.onSessionDelete(deleted)
            }
        }
    }

    private fun onResponse(id: Long, message: JsonObject) {
        val request = sent.remove(id) ?: return
        val error = message.getAsJsonObject("error")
        when (request.method) {
            "wc_sessionPropose" -> if (error != null) {
                dappDelegate?.onSessionRejected(Sign.Model.RejectedSession(request.topic, error["message"].asString))
            } else {
                relay.subscribe(message.getAsJsonObject("result")["sessionTopic"].asString)
            }
            "wc_sessionSettle" -> walletDelegate?.onSessionSettleResponse(
                if (error != null) Sign.Model.SettledSessionResponse.Error(error["message"].asString)
                else Sign.Model.SettledSessionResponse.Result(sessions.getValue(request.topic))
            )
            "wc_sessionDelete" -> Unit
            else -> {
                val result = if (error != null) {
                    Sign.Model.JsonRpcResponse.JsonRpcError(id, error["code"].asInt, error["message"].asString)
                } else {
                    val value = message["result"]
                    Sign.Model.JsonRpcResponse.JsonRpcResult(id, if (value.isJsonPrimitive) value.asString else value.toString())
                }
                dappDelegate?.onSessionRequestResponse(
                    Sign.Model.SessionRequestResponse(request.topic, request.chainId, request.method, result)
                )
            }
        }
    }

    private fun party() = JsonObject().apply {
        addProperty("publicKey", publicKey)
        add("metadata", gson.toJsonTree(metaData))
    }

    private fun send(topic: String, method: String, params: JsonObject, chainId: String? = null, sentAs: String = method) {
        val id = ids.incrementAndGet()
        sent[id] = Sent(topic, sentAs, chainId)
        publish(topic, id) {
            addProperty("method", method)
            add("params", params)
        }
    }

    private fun reply(topic: String, id: Long, result: JsonElement) = publish(topic, id) { add("result", result) }

    private fun replyError(topic: String, id: Long, code: Int, message: String) = publish(topic, id) {
        add("error", JsonObject().apply {
            addProperty("code", code)
            addProperty("message", message)
        })
    }

    /** Publishes JSON-RPC message [id] on [topic]: {id, jsonrpc} and what [fill] adds. */
    private fun publish(topic: String, id: Long, fill: JsonObject.() -> Unit) = relay.publish(topic, JsonObject().apply {
        // Each message goes onto the relay as plain JSON text, unlike the WalletConnect SDK, which
        // encrypts every envelope with the pairing's or session's symmetric key; the symKey held
        // in a pairing is never used in this stub.
        addProperty("id", id)
        addProperty("jsonrpc", "2.0")
        fill()
    }.toString())

    /**
     * The verify context always reports Validation.UNKNOWN with an empty verify URL, unlike the
     * WalletConnect SDK, which checks the peer's domain against its Verify service and can report
     * VALID or INVALID.
     */
    private fun verifyContext(id: Long, peer: Core.Model.AppMetaData?) =
        Sign.Model.VerifyContext(id, peer?.url.orEmpty(), Sign.Model.Validation.UNKNOWN, "", null)

    private inline fun <reified T> JsonElement.to(): T = gson.fromJson(this, object : TypeToken<T>() {}.type)

    private inline fun guard(onError: (Sign.Model.Error) -> Unit, block: () -> Unit) = try {
        block()
    } catch (e: Exception) {
        onError(Sign.Model.Error(e))
    }

    private fun randomHex(): String = HexUtils.encode(ByteArray(32).also { random.nextBytes(it) })
}
