/*
 * Gson-mapped pair of a text label and an optional bottom padding; both fields are private, so
 * Kotlin generates no getters and the two explicit getters are their only access.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Multi line text.
 */
data class MultiLineModel(
  @SerializedName(value = "bottom_padding") @Expose private val bottomPadding: Int? = null,
  @SerializedName(value = "label") @Expose private val textData: TextData? = null
) {
  fun getBottomPadding(): Int? = bottomPadding

  fun getTextData(): TextData? = textData
}
