/*
 * Pins the output of formatCompact: 999 stays plain, thousands get a K and millions an M, and 1050
 * shows as "1K" with no decimal.
 */
package com.zomato.commons.helpers

import org.junit.Assert.assertEquals
import org.junit.Test

// Badge counts (bookmarks, followers) are shown through formatCompact.
class NumberUtilsTest {
    @Test
    fun compactsThousandsAndMillionsKeepingOneDecimalAboveATenth() {
        assertEquals("999", NumberUtils.formatCompact(999))
        assertEquals("1.5K", NumberUtils.formatCompact(1500))
        assertEquals("1K", NumberUtils.formatCompact(1050))
        assertEquals("2.5M", NumberUtils.formatCompact(2_500_000))
    }
}
