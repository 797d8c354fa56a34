package com.zomato.ui.atomiclib.data.interfaces

/** Data laid out by a span layout, which needs its index in the list. */
interface HasSpanLayoutConfig : ShimmerStateHolder {
    var position: Int
}
