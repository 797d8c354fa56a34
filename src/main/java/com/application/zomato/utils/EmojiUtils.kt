package com.application.zomato.utils

import com.application.zomato.R
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmojiData

/**
 * Image for a feedback emoji: a placeholder shape, one for the selected (isEnabled) state and one
 * for the unselected state. An emoji with no type gets no image.
 */
fun getEmojiImageRes(data: EmojiData): Int? {
    if (data.emojiType.isNullOrEmpty()) return null
    return if (data.isEnabled) R.drawable.emoji_placeholder_enabled else R.drawable.emoji_placeholder_disabled
}
