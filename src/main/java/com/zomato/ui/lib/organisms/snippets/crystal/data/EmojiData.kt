/*
 * Holds an emoji type read from JSON plus a local enabled flag.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * isEnabled has no Gson annotations, unlike emojiType, and defaults to false.
 */
data class EmojiData(
    @SerializedName("emoji_type")
    @Expose
    val emojiType: String? = null,
    var isEnabled : Boolean = false
) : Serializable
