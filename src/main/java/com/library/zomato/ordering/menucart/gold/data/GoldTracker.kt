package com.library.zomato.ordering.menucart.gold.data

/** Analytics event names for the gold card on the cart page. */
object GoldTracker {
    const val GoldCartResCardPurchaseTapped = "GoldCartResCardPurchaseTapped"
    const val GoldCartResCardLockStateTapped = "GoldCartResCardLockStateTapped"
}
