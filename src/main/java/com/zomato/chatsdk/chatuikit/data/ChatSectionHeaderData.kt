/*
 * Chat window item for a section header that holds a date string and a top-margin flag.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Both fields are var, so each read of dateTextData picks up the current date.
 */
data class ChatSectionHeaderData(
    var date: String,
    var shouldAddTopMargin: Boolean = false
) : ChatWindowData {
    /**
     * [TextData] for [date], built fresh on every access.
     */
    val dateTextData: TextData
        get() = TextData(
            date, null, null, null, null, null, null, null, null, null, null, null,
            1,
            2
        )
}
