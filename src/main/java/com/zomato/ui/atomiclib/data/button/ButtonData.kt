/*
 * Mutable Gson model of a button built on InteractiveBaseSnippetData: label and subtext, style,
 * icons and image, colors or gradient, alignment, and the primary and secondary actions a click
 * fires. Fields with @Expose come from JSON. isAnimating, modifiedCharsequence and layoutConfig
 * have no annotation and are assigned in code.
 */
package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData

open class ButtonData : InteractiveBaseSnippetData() {
  /**
   * Set by the page while the button's action runs (shows it as loading); not read from JSON.
   */
  var isAnimating: Boolean = false
  @Expose @SerializedName("text") var text: String? = null
  @Expose @SerializedName("type") var type: String? = null
  /**
   * Gson builds ButtonData through its no-arg constructor, so CENTER stays when the key is absent;
   * a string matching no constant or alternate deserializes to null despite the non-null type.
   */
  @Expose @SerializedName("alignment") var buttonAlignment: ButtonAlignment = ButtonAlignment.CENTER
  @Expose @SerializedName("prefix_icon") var prefixIcon: IconData? = null
  @Expose @SerializedName("prefix_image") var prefixImage: ImageData? = null
  @Expose @SerializedName("underline") var underlineData: UnderlineButtonData? = null
  @Expose @SerializedName("size") var size: String? = null
  @Expose @SerializedName("font") var font: TextSizeData? = null
  @Expose @SerializedName("color") var color: ColorData? = null
  @Expose @SerializedName("bg_color") var bgColor: ColorData? = null
  /**
   * Private setter: only this class or Gson's reflective write can assign it, and the same holds
   * for isMarkdown.
   */
  @Expose @SerializedName("gradient") var gradientColorData: GradientColorData? = null
    private set
  @Expose @SerializedName("subtext") var subtext: String? = null
  @Expose @SerializedName("border_color") var borderColor: ColorData? = null
  @Expose @SerializedName("is_markdown") var isMarkdown: Int? = null
    private set
  @Expose @SerializedName("suffix_icon") var suffixIcon: IconData? = null
  @Expose @SerializedName("click_action") override var clickAction: ActionItemData? = null
  /**
   * A val with no constructor parameter, so it gets a value only through Gson's reflective field
   * write; otherwise it stays null.
   */
  @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null
  /**
   * Stays 0 when the key is missing; BUTTON_ACTION_DISABLED (1) is the companion's value for this
   * flag.
   */
  @Expose @SerializedName("is_action_disabled") var isActionDisabled: Int = 0
  @Expose @SerializedName("postback_params") var postbackParams: String? = null

  var modifiedCharsequence: CharSequence? = null
  var layoutConfig: LayoutConfigData? = null

  companion object {
    const val BUTTON_ACTION_DISABLED = 1
  }
}
