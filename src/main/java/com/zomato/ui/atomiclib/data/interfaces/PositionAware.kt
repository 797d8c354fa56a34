package com.zomato.ui.atomiclib.data.interfaces

/** Data that knows its index in the list it was curated into. */
interface PositionAware {
    var position: Int
}
