package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData

/** Data whose background color can be read and changed. */
interface BgColorAware {
    var bgColor: ColorData?
}
