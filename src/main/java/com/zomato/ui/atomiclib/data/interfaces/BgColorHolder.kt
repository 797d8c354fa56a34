package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

/** Data that may carry a title, a subtitle and a background color; none unless the data overrides it. */
interface BgColorHolder {
    val titleData: TextData?
        get() = null
    val subtitleData: TextData?
        get() = null
    val bgColor: ColorData?
        get() = null
}
