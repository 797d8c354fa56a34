package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Data with a background colour and a second subtitle.
 */
interface BgColorProvider : BgColorAware {
    val subtitle2Data: TextData?
}
