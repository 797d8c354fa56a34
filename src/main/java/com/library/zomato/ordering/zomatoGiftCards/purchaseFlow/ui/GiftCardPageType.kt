/*
 * Names the gift card pages; the activity routes only CUSTOMISATION and HISTORY by this value.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

enum class GiftCardPageType {
    LANDING,
    CUSTOMISATION,
    CART,
    HISTORY,
    ORDER_DETAILS,
}
