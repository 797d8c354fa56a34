package com.zomato.ui.atomiclib.data.interfaces

/**
 * Data whose view animates when it is first laid out; the layout id tells which item it is.
 */
interface AnimatableData {
    var shouldAnimate: Boolean?
    var id: String?
}
