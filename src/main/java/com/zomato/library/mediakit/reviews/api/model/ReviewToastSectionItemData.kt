/*
 * Holds toast content shown in the review flow: texts, optional image, one button, a click action
 * and a background color. It also serves as a ReviewItem and as a BgColorAware.
 */
package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * The title, type and subtitle parameters have no default, so Kotlin callers must pass them,
 * possibly as null.
 */
class ReviewToastSectionItemData(
  @field:Expose @field:SerializedName("title") val title: TextData?,
  @field:Expose @field:SerializedName("type") val type: String?,
  @field:Expose @field:SerializedName("subtitle") val subtitle: TextData?,
  @field:Expose @field:SerializedName("image") val imageData: ImageData? = null,
  @field:Expose @field:SerializedName("button1") val buttonData: ButtonData? = null,
  @field:Expose @field:SerializedName("click_action") val clickAction: ActionItemData? = null,
  @field:Expose @field:SerializedName("bg_color") override var bgColor: ColorData? = null
) : Serializable,
  ReviewItem, BgColorAware {
  /**
   * Known values for type; the field remains a plain String, so other values are not rejected.
   */
  companion object {
    const val TYPE_REVIEW = "review"
    const val TYPE_PHOTO = "photo"
  }
}
