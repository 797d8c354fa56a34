/*
 * Mutable holder for span count, aspect ratio and start and end margins, all zero by default.
 */
package com.zomato.ui.android.utils

class LayoutSpec {
    @JvmField
    var spanCount: Int = 0
    @JvmField
    var aspectRatio: Float = 0f
    @JvmField
    var marginStart: Int = 0
    @JvmField
    var marginEnd: Int = 0
}
