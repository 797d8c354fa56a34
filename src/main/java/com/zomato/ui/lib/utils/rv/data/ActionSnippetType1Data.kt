/*
 * Describes one action snippet row whose fields Gson fills from the JSON keys named in each
 * @SerializedName. Every field is nullable and defaults to null, so a payload missing any key
 * still yields an instance. The implemented interfaces let shared list code read the spacing,
 * background colour and click action without knowing this type.
 */
package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ActionSnippetType1Data(

  @com.google.gson.annotations.Expose
  @com.google.gson.annotations.SerializedName("image")
  val image: ImageData? = null,

  @com.google.gson.annotations.Expose
  @com.google.gson.annotations.SerializedName("title")
  val title: TextData? = null,

  @com.google.gson.annotations.Expose
  @com.google.gson.annotations.SerializedName("subtitle")
  val subtitle: TextData? = null,

  @com.google.gson.annotations.Expose
  @com.google.gson.annotations.SerializedName("right_icon")
  val rightIcon: IconData? = null,

  @com.google.gson.annotations.Expose
  @com.google.gson.annotations.SerializedName("click_action")
  override var clickAction: ActionItemData? = null,

  override val spacingConfiguration: SpacingConfiguration? = null,

  @com.google.gson.annotations.Expose
  @com.google.gson.annotations.SerializedName("bg_color")
  override var bgColor: ColorData? = null,

  @com.google.gson.annotations.Expose
  @com.google.gson.annotations.SerializedName("border_color")
  var borderColor: ColorData? = null

) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder, BgColorAware, ClickActionProvider {

  /**
   * Lists only the eight constructor properties, so any state held in BaseSnippetData does not
   * appear in the text.
   */
  override fun toString(): String {
    return "ActionSnippetType1Data(image=$image, title=$title, " +
      "subtitle=$subtitle, rightIcon=$rightIcon, clickAction=$clickAction," +
      " spacingConfiguration=$spacingConfiguration, bgColor=$bgColor, borderColor=$borderColor)"
  }
}
