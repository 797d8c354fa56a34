/*
 * Pairs singular_text and plural_text TextData values; neither has a default, so code must pass
 * both, though either may be null.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ItemPlaceholderData(
    @Expose
    @SerializedName("singular_text")
    val singularText: TextData?,
    @Expose
    @SerializedName("plural_text")
    val pluralText: TextData?
) : Serializable
