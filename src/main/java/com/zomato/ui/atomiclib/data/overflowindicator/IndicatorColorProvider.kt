package com.zomato.ui.atomiclib.data.overflowindicator

/**
 * A pager adapter that picks the indicator style per page: 1 draws the dot plainly, anything else
 * (the default 0) draws it animated.
 */
interface IndicatorColorProvider {
    fun getIndicatorStyle(position: Int): Int
}
