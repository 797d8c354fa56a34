/*
 * Serializable card body with an optional margin name, optional key-value rows and optional text
 * content.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ZiaCardItem(
    val margin: String?,
    val items: List<ZiaCardItemContent>?,
    val content: TextData?
) : Serializable {
    /**
     * Named margin values; margin itself is a free String, so other values also compile.
     */
    companion object {
        const val MARGIN_MEDIUM = "medium"
        const val MARGIN_SMALL = "small"
    }
}
