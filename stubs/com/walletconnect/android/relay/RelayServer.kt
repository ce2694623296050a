// Stand-in for the WalletConnect relay server (wss://relay.walletconnect.com), which can't be reached
// here. Started by a test or run on 127.0.0.1 on an ephemeral port; the app reaches it through the
// setting endpoint.walletconnect.relay. It does what the relay does for its clients: irn_subscribe
// and irn_publish of messages by topic, keeping a message that has no subscriber yet until one comes.
package com.walletconnect.android.relay

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.Closeable
import java.io.PrintWriter
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread

/**
 * The relay: clients send one JSON-RPC request a line over a TCP connection; messages published on
 * a topic go to the other connections subscribed to it, as irn_subscription requests.
 */
class RelayServer : Closeable {
    private val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    private val subscribers = mutableMapOf<String, MutableSet<PrintWriter>>()
    private val mailbox = mutableMapOf<String, MutableList<String>>()

    /** The address clients connect to. */
    val url: String = "ws://127.0.0.1:${server.localPort}"

    init {
        thread(isDaemon = true, name = "relay") {
            while (!server.isClosed) {
                val socket = try { server.accept() } catch (e: Exception) { break }
                thread(isDaemon = true, name = "relay-client") { serve(socket) }
            }
        }
    }

    private fun serve(socket: Socket) {
        val out = PrintWriter(socket.getOutputStream().writer(), true)
        try {
            socket.getInputStream().bufferedReader().forEachLine { line ->
                val request = JsonParser.parseString(line).asJsonObject
                val params = request.getAsJsonObject("params")
                val topic = params["topic"].asString
                synchronized(this) {
                    when (request["method"].asString) {
                        "irn_subscribe" -> {
                            subscribers.getOrPut(topic) { mutableSetOf() }.add(out)
                            mailbox.remove(topic)?.forEach { deliver(out, topic, it) }
                        }
                        "irn_unsubscribe" -> subscribers[topic]?.remove(out)
                        "irn_publish" -> {
                            val message = params["message"].asString
                            val others = subscribers[topic].orEmpty().filter { it !== out }
                            if (others.isEmpty()) mailbox.getOrPut(topic) { mutableListOf() }.add(message)
                            others.forEach { deliver(it, topic, message) }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // the client went away
        } finally {
            synchronized(this) { subscribers.values.forEach { it.remove(out) } }
            socket.close()
        }
    }

    private fun deliver(to: PrintWriter, topic: String, message: String) {
        val data = JsonObject().apply { addProperty("topic", topic); addProperty("message", message) }
        val params = JsonObject().apply { add("data", data) }
        to.println(JsonObject().apply { addProperty("method", "irn_subscription"); add("params", params) })
    }

    override fun close() = server.close()
}
