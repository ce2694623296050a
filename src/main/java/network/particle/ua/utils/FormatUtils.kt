/*
 * Turns numbers into short display strings: magnitudes with suffixes from K up to S, percentages
 * with their own suffix scale, and prices whose precision depends on their size. The BigDecimal
 * overload of formatLargeNumber converts to Double, passes the value to the Any? overload and adds
 * the sign itself. formatPrice hands positive values below 0.001 to formatSmallNumber, which shows
 * the count of leading fractional zeros in subscript through toSubscript.
 */
package network.particle.ua.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.abs

object FormatUtils {

    /**
     * 格式化大数值显示
     * 转换规则:
     * - K: 千 (1000)
     * - M: 兆 (10^6)
     * - B: 十亿 (10^9)
     * - T: 万亿 (10^12)
     * - Q: 千万亿 (10^15)
     * - Qi: 百亿亿 (10^18)
     * - S: 十万亿亿 (10^21)
     *
     * @param value 要格式化的数字
     * @return 格式化后的字符串
     */
     fun formatLargeNumber(value: Any?): String {
        if (value == null) return "0"

        // Strings that do not parse, and any other type, count as 0. The sign is discarded, so
        // negative input formats as its magnitude.
        val abs = when(value) {
            is Number -> value.toDouble()
            is String -> value.toDoubleOrNull() ?: 0.0
            else -> 0.0
        }.let { abs(it) }

        // Only this top tier rounds half up instead of truncating.
        if (abs >= BigDecimal("1000000000000000000000").toDouble()) {
            // For example, 2.5e21 gives 2.50S.
            return BigDecimal(abs.toString())
                .divide(BigDecimal("1000000000000000000000"), 2, RoundingMode.HALF_UP)
                .toPlainString() + "S"
        } else if (abs >= 1000000000000000000L) {
            // The division is exact because every divisor is a power of ten, so the plain divide
            // cannot throw. setScale then truncates, so 1999 gives 1.99K, not 2.00K.
            return BigDecimal(abs.toString()).divide(BigDecimal(1000000000000000000L))
                .setScale(2, RoundingMode.DOWN)
                .toString() + "Qi"
        } else if (abs >= 1000000000000000L) {
            return BigDecimal(abs.toString()).divide(BigDecimal(1000000000000000L))
                .setScale(2, RoundingMode.DOWN)
                .toString() + "Q"
        } else if (abs >= 1000000000000L) {
            return BigDecimal(abs.toString()).divide(BigDecimal(1000000000000L))
                .setScale(2, RoundingMode.DOWN)
                .toString() + "T"
        } else if (abs >= 1000000000) {
            return BigDecimal(abs.toString()).divide(BigDecimal(1000000000L))
                .setScale(2, RoundingMode.DOWN)
                .toString() + "B"
        } else if (abs >= 1000000) {
            return  BigDecimal(abs.toString()).divide(BigDecimal(1000000))
                .setScale(2, RoundingMode.DOWN)
                .toString() + "M"
        } else if (abs >= 1000) {
            return  BigDecimal(abs.toString()).divide(BigDecimal(1000))
                .setScale(2, RoundingMode.DOWN)
                .toString() + "K"
        }

        // Going back through Double drops trailing zeros: 12.345 gives 12.34, 5 gives 5.0, and
        // anything below 0.01 gives 0.0.
        return  BigDecimal(abs.toString()).setScale(2, RoundingMode.DOWN).toDouble().toString()
    }

    /**
     * 格式化大数字
     * @param num 要格式化的数字
     * @param options 可选参数
     *   - prefix: 前缀字符串（如'$', 'Asset:'等）
     */
    fun formatLargeNumber(num: BigDecimal?, options: Map<String, String>? = null): String {
        // The prefix is followed by a space, so a null with prefix $ gives "$ N/A", and with no
        // prefix it gives " N/A".
        if (num == null) {
            return wrapResult((options?.get("prefix") ?: "") + " N/A")
        }

        val prefix = options?.get("prefix") ?: ""


        val isNegative = num < BigDecimal.ZERO
        val absNum = formatLargeNumber(num.toDouble())

        val result = prefix + (if (isNegative) "-" else "") + absNum

        return wrapResult(result)
    }




    /**
     * 百分比格式化
     */
    fun formatPercentage(
        num: BigDecimal?,
        options: Map<String, Boolean>? = null
    ): String {
        if (num == null) return "N/A"

        val showPositive = options?.get("showPositive") ?: false

        // 处理小于0.01%的情况
        val abs = num.abs()
        // The input is taken as already in percent units. Any magnitude below 0.01, negative or
        // not, collapses to 0.00%.
        if (abs < BigDecimal("0.01")) {
            return "0.00%"
        }

        // A minus sign is added here only for the abbreviated tiers, because those format abs.
        // Below 1000 the sign comes from formatting num itself, so -5.5 gives -5.50%.
        val numStr = if (showPositive && num > BigDecimal.ZERO) "+" else if (num < BigDecimal.ZERO && abs >= BigDecimal(1000)) "-" else ""

        // 处理大数情况（缩写）
        if (abs >= BigDecimal(1000)) {
            // Tiers start at 1e15 (T%), 1e12 (Q%), 1e9 (B%), 1e6 (M%) and 1e3 (k%). Trailing zeros
            // are stripped, so 2500 gives 2.5k% and 1e6 gives 1M%.
            if (abs >= BigDecimal("1000000000000000")) { // T级（千万亿）
                return numStr + abs.divide(BigDecimal("1000000000000000"))
                    .setScale(2, RoundingMode.HALF_UP)
                    .stripTrailingZeros()
                    .toPlainString() + "T%"
            } else if (abs >= BigDecimal("1000000000000")) { // Q级（万亿）
                return numStr + abs.divide(BigDecimal("1000000000000"))
                    .setScale(2, RoundingMode.HALF_UP)
                    .stripTrailingZeros()
                    .toPlainString() + "Q%"
            } else if (abs >= BigDecimal("1000000000")) { // B级（十亿）
                return numStr + abs.divide(BigDecimal("1000000000"))
                    .setScale(2, RoundingMode.HALF_UP)
                    .stripTrailingZeros()
                    .toPlainString() + "B%"
            } else if (abs >= BigDecimal("1000000")) { // M级（百万）
                return numStr + abs.divide(BigDecimal("1000000"))
                    .setScale(2, RoundingMode.HALF_UP)
                    .stripTrailingZeros()
                    .toPlainString() + "M%"
            } else { // k级（千）
                return numStr + abs.divide(BigDecimal("1000"))
                    .setScale(2, RoundingMode.HALF_UP)
                    .stripTrailingZeros()
                    .toPlainString() + "k%"
            }
        }

        // 默认情况（不缩写）
        return numStr + DecimalFormat("#,##0.00")
            .format(num.setScale(2, RoundingMode.HALF_UP))
            .toString() + "%"
    }



    /**
     * DecimalFormat and String.format both use the default locale's symbols. Zero, negatives and
     * NaN fail every branch and give "0".
     */
    fun formatPrice(number: Double): String {
        val str = if (number > 10) {
            // Only values strictly above 10 get grouping and two decimals, e.g. 1234.5 gives
            // 1,234.50. A value of exactly 10.0 falls to the next branch.
            DecimalFormat("#,###.00").format(number)
        } else if (number in 1.0..10.0) {
            "%.3f".format(number)
        } else if (number in 0.001..1.0) {
            "%.4f".format(number)
        } else if (number < 0.001 && number > 0) {
            // BigDecimal(double) keeps the exact binary value, so the digits shown can differ from
            // the double's usual printed form.
            formatSmallNumber(BigDecimal(number))
        } else {
            "0"
        }
        return str
    }

    /**
     * 格式化小于 0.001 的数字
     * @param value 要格式化的数字
     * @param prefix 前缀
     * @param postfix 后缀
     */
    private fun formatSmallNumber(value: BigDecimal, prefix: String = "", postfix: String = ""): String {

        // Cutting to 20 places and using toPlainString leaves a string with no exponent. For
        // example, 0.00001234567 gives the fraction 00001234567.
        val allFixedStr = value.setScale(20, RoundingMode.DOWN).stripTrailingZeros().toPlainString()

        val numArray = allFixedStr.split(".")

        val floatStr = if(numArray.count() > 1) numArray[1] else ""

        // If no non-zero digit is found, zeroCount keeps the full fraction length. In the example,
        // the first non-zero digit is at index 4, so numCount is 4.
        var zeroCount = floatStr.length

        for ((index, char) in floatStr.withIndex()) {
            if(char != '0'){
                zeroCount = index
                break
            }
        }
        val zeroStr = floatStr.substring(0, zeroCount)
        val numCount = zeroStr.count()

        // Leading zeros are removed and five significant digits are kept, 12345 in the example.
        // The fifth digit decides whether to round up the first four.
        val subFloatString = floatStr.replace( Regex("^0+"), "").take(5)

        // 获取第五位的数字
        val fifth = if(subFloatString.count() >= 5) subFloatString[4] else null

        var fourNum = subFloatString.take(4)

        // 第五位数字大于等于5，4位数+1
        if((fifth?.toString()?.toInt() ?: 0) >= 5){
            // In the example, fourNum 1234 becomes 1235, and the result is 0.0₄1235. With fewer
            // than four significant digits nothing is padded, so 0.0005 gives 0.0₃5.
            fourNum = ((fourNum.toIntOrNull() ?: 0) + 1).toString()
        }

        // 4位数超过9999，0的数量-1，转换成整数穿+1

        if((fourNum.toIntOrNull() ?: 0) >= 10000){
            // A carry to 10000 is reformatted with one fewer leading zero. For example,
            // 0.000099997 rounds to 10000, the recursion sees 0.0001, and the result is 0.0₃1.
            return formatSmallNumber(BigDecimal("0." + "0".repeat((numCount - 1).coerceAtLeast(0)) + fourNum), prefix, postfix)
        }

        return prefix + "0.0" + toSubscript(numCount) + fourNum + postfix
    }

    /**
     * 将数字转换为下标形式
     */
    private fun toSubscript(number: Int): String {
        val subscriptDigits = mapOf(
            '0' to '₀', '1' to '₁', '2' to '₂', '3' to '₃', '4' to '₄',
            '5' to '₅', '6' to '₆', '7' to '₇', '8' to '₈', '9' to '₉'
        )
        // Each decimal digit becomes its Unicode subscript, so 12 becomes ₁₂. Any other character
        // is kept as it is.
        return number.toString().map { subscriptDigits[it] ?: it }.joinToString("")
    }

    /**
     * 包装结果
     */
    private fun wrapResult(result: String): String {
        // Returns its input unchanged; both exits of the BigDecimal formatLargeNumber pass through
        // it.
        return result
    }
}
