package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData

/** Data that may carry a background color; none unless the data overrides it. */
interface BgColorHolder {
    val bgColor: ColorData?
        get() = null
}
