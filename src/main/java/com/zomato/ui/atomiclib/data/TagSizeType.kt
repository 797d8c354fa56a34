package com.zomato.ui.atomiclib.data

/**
 * Sizes a tag can be drawn at (see AtomicSizes).
 */
object TagSizeType {
    const val DEFAULT_TAG_SIZE: String = "medium"
}
