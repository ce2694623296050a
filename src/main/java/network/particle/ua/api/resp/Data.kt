package network.particle.ua.api.resp

/**
 * Counts are Long. Volumes and priceChange are strings, with priceChange as a percentage.
 */
data class Data(
    val txCount: Long,// tx总数
    val traderCount: Long,// trader总数
    val txBuy: Long,// 买入tx数
    val txSell: Long,// 卖出tx数
    val traderBuy: Long,// 买入trader数
    val traderSell: Long,// 卖出trader数
    val volume: String,// 交易金额usd
    val volumeBuy: String,// 买入金额usd
    val volumeSell: String,// 卖出金额usd
    val priceChange: String// 价格变化%
)
