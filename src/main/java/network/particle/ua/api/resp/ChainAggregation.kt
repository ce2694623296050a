/*
 * Pairs a Token2 with its total amount and USD value, both kept as strings.
 */
package network.particle.ua.api.resp

data class ChainAggregation(
    val token: Token2,// token
    val amount: String,// 总共数量
    val amountInUsd: String// 总共美金价值
)
