// Stand-in for the WalletConnect SDK's relay connection (android-core's RelayClient): the link from
// one app to the relay (the stand-in RelayServer here), subscribing to topics and publishing on them.
package com.walletconnect.android.relay

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.walletconnect.android.Core
import java.io.PrintWriter
import java.net.Socket
import java.net.URI
import kotlin.concurrent.thread

/**
 * One connection to the relay at [serverUrl]; messages arriving on subscribed topics go to
 * [onMessage]. Topics subscribed before connect are subscribed when it connects.
 */
class RelayClient(
    private val serverUrl: String,
    private val onMessage: (topic: String, message: String) -> Unit,
) {
    private var out: PrintWriter? = null
    private val topics = mutableSetOf<String>()

    fun connect(onError: (Core.Model.Error) -> Unit) {
        try {
            val uri = URI(serverUrl)
            val socket = Socket(uri.host, if (uri.port > 0) uri.port else 443)
            val writer = PrintWriter(socket.getOutputStream().writer(), true)
            synchronized(this) {
                out = writer
                topics.forEach { send("irn_subscribe", it) }
            }
            thread(isDaemon = true, name = "relay-link") {
                try {
                    socket.getInputStream().bufferedReader().forEachLine { line ->
                        val data = JsonParser.parseString(line).asJsonObject
                            .getAsJsonObject("params").getAsJsonObject("data")
                        onMessage(data["topic"].asString, data["message"].asString)
                    }
                } catch (e: Exception) {
                    onError(Core.Model.Error(e))
                }
            }
        } catch (e: Exception) {
            onError(Core.Model.Error(e))
        }
    }

    @Synchronized
    fun subscribe(topic: String) {
        if (topics.add(topic)) send("irn_subscribe", topic)
    }

    @Synchronized
    fun unsubscribe(topic: String) {
        if (topics.remove(topic)) send("irn_unsubscribe", topic)
    }

    @Synchronized
    fun publish(topic: String, message: String) {
        checkNotNull(out) { "relay is not connected" }
        send("irn_publish", topic, message)
    }

    private fun send(method: String, topic: String, message: String? = null) {
        val params = JsonObject().apply {
            addProperty("topic", topic)
            message?.let { addProperty("message", it) }
        }
        out?.println(JsonObject().apply {
            addProperty("jsonrpc", "2.0")
            addProperty("method", method)
            add("params", params)
        })
    }
}
