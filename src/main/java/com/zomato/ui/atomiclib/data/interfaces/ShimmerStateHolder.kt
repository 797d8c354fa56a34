package com.zomato.ui.atomiclib.data.interfaces

/** Data whose view shows a shimmer while [startShimmer] is true. */
interface ShimmerStateHolder {
    var startShimmer: Boolean?
}
