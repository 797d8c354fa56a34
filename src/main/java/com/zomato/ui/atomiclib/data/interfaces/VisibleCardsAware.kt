package com.zomato.ui.atomiclib.data.interfaces

/** Data shown in a horizontal list, where [visibleCards] cards fit the screen width. */
interface VisibleCardsAware {
    var visibleCards: Float?
}
