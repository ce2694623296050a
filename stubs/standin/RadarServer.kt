/*
 * Stand-in for the public token API host that PubApiService calls (its URL in the code is a
 * placeholder that can't be reached). Serves GET /tokens/radar/widget on this machine from the
 * token data it holds, in the shape of network.particle.ua.api.resp: market cap from price and
 * circulating supply, 24 h change from the price a day ago.
 */
package standin

import com.google.gson.Gson
import com.zendetor.auth.standin.SignInServer
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
import java.math.MathContext
import java.net.InetAddress
import java.net.InetSocketAddress

class RadarServer(private val tokens: List<Token> = DEFAULT_TOKENS) {
    /** A token as this host keeps it: prices in USD. */
    data class Token(
        val assetId: String, val name: String, val symbol: String,
        val price: String, val priceDayAgo: String, val circulatingSupply: String,
    )

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** Base URL of the running server, e.g. http://127.0.0.1:PORT/ */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/tokens/radar/widget") { exchange ->
            val (status, body) = if (exchange.requestMethod == "GET") 200 to Gson().toJson(tokens.map(::row)) else 405 to "[]"
            exchange.responseBody.use { SignInServer.reply(exchange, status, body) }
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun row(t: Token): Map<String, Any> {
        val price = BigDecimal(t.price)
        val change = (price - BigDecimal(t.priceDayAgo)).multiply(BigDecimal(100)).divide(BigDecimal(t.priceDayAgo), MathContext.DECIMAL64)
        return mapOf(
            "token" to mapOf("assetId" to t.assetId, "name" to t.name, "symbol" to t.symbol, "image" to "", "imageBase64" to "", "isMultiChain" to false),
            "market" to mapOf(
                "price" to t.price, "marketCap" to price.multiply(BigDecimal(t.circulatingSupply)).toPlainString(),
                "circulatingSupply" to t.circulatingSupply, "priceChange24H" to change.toPlainString(),
            ),
            "price" to t.price,
            "transaction" to mapOf("txTimeframes" to listOf(mapOf("timeframe" to "24h", "data" to mapOf("priceChange" to change.toPlainString())))),
        )
    }

    companion object {
        val DEFAULT_TOKENS = listOf(
            Token("sol-1", "Solana", "SOL", "142.5", "150", "480000000"),
            Token("eth-1", "Ether", "ETH", "3120.4", "3020.4", "120000000"),
            Token("usdc-1", "USD Coin", "USDC", "1", "1", "33000000000"),
        )
    }
}
