/*
 * Pins FormatUtils' exact strings for large numbers, percentages and prices, covering sign,
 * prefix, null and range boundaries.
 */
package network.particle.ua.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

/** The number rules the widget's rows rest on. */
class FormatUtilsTest {
  @Test
  fun largeNumbersTruncateToTwoDecimalsWithTheirTierAndKeepTheSignAfterThePrefix() {
    // 1999 gives 1.99K, not 2.00K, because the second decimal is cut rather than rounded.
    assertEquals("$1.99K", FormatUtils.formatLargeNumber(BigDecimal("1999"), mapOf("prefix" to "$")))
    assertEquals("1.15K", FormatUtils.formatLargeNumber(1150))
    assertEquals("$-1.50M", FormatUtils.formatLargeNumber(BigDecimal("-1500000"), mapOf("prefix" to "$")))
    assertEquals("12.34", FormatUtils.formatLargeNumber(12.345))
    // With null and no options the result carries a leading space.
    assertEquals(" N/A", FormatUtils.formatLargeNumber(null, null))
  }

  @Test
  fun percentagesUnderOneHundredthShowAsZeroAndLargeOnesAbbreviate() {
    // -0.004 is under one hundredth in size, so it shows as 0.00% with no minus sign.
    assertEquals("0.00%", FormatUtils.formatPercentage(BigDecimal("-0.004")))
    assertEquals("+3.31%", FormatUtils.formatPercentage(BigDecimal("3.3107"), mapOf("showPositive" to true)))
    assertEquals("1.23k%", FormatUtils.formatPercentage(BigDecimal("1234.5")))
    assertEquals("-1.23k%", FormatUtils.formatPercentage(BigDecimal("-1234.5")))
    assertEquals("N/A", FormatUtils.formatPercentage(null))
  }

  @Test
  fun pricesTakeDecimalsByRange() {
    assertEquals("3,120.40", FormatUtils.formatPrice(3120.4))
    assertEquals("1.000", FormatUtils.formatPrice(1.0))
    assertEquals("0.0420", FormatUtils.formatPrice(0.042))
    // A negative price shows as a bare 0.
    assertEquals("0", FormatUtils.formatPrice(-1.0))
  }
}
