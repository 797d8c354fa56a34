/*
 * Reports whether gold is applied, from a mutable flag that starts false and that callers set
 * directly.
 */
package com.library.zomato.ordering.menucart.providers

import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider

class GoldDataProviderImpl : CartDataProvider.GoldDataProvider {
    @JvmField
    var goldApplied = false
    override val isGoldApplied get() = goldApplied
}
