package network.particle.ua.api.resp

/**
 * Allocations are percentages and amounts are values, both kept as strings.
 */
data class Holder(
  val holders: List<Holder2>,//持仓信息
  val holdersCount: Long,// 持仓人数
  val top10Allocation: String,// 前10持仓百分比
  val top10Amount: String,// 前10持仓价值
  val top100Allocation: String,// 前100持仓百分比
  val top100Amount: String,// 前100持仓价值
)
