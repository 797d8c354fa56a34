/*
 * Holds the text and hint a screen reader speaks for a snippet, read from the "text" and
 * "description" JSON keys.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AccessibilityVoiceOverData(
    @SerializedName("text")
    @Expose
    val accessibilityTextToRead: String? = null,
    @SerializedName("description")
    @Expose
    val accessibilityHintToRead: String? = null
) : Serializable
