package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Data that may carry a tag and a subtitle (none unless the data has them).
 */
interface TextDataHolder {
    val tagData: TagData?
        get() = null
    val subtitleData: TextData?
        get() = null
}
