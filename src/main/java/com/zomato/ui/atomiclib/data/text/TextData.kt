/*
 * Describes one piece of styled text that Gson reads from JSON, where each @SerializedName key
 * fills a property and most properties default to null. The class is open and is also a
 * UniversalRvData, so it can be subclassed and can sit in the same lists as other row data.
 * contentDescription and clickAction live in the class body rather than the constructor, and
 * toString reduces the object to its raw text.
 */
package com.zomato.ui.atomiclib.data.text

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

open class TextData(
        @Expose
        @SerializedName("text")
        var text: String?,

        @Expose
        @SerializedName("color")
        var color: ColorData? = null,

        @Expose
        @SerializedName("font")
        var font: TextSizeData? = null,

        @Expose
        @SerializedName("prefix_icon")
        var prefixIcon: IconData? = null,

        @Expose
        @SerializedName("suffix_icon")
        val suffixIcon: IconData? = null,

        var bg_color: String? = null,

        @Expose
        @SerializedName("prefix_text")
        val prefixText: String? = null,

        @Expose
        @SerializedName("suffix_text")
        val suffixText: String? = null,

        @Expose
        @SerializedName("suffix_button")
        var suffixButton: ButtonData? = null,

        @Expose
        @SerializedName("number_of_lines")
        val maxLines: Int? = null,

        @Expose
        @SerializedName("prefix_image")
        val prefixImage: ImageData? = null,

        @Expose
        @SerializedName("alignment")
        val alignment: String? = null,

        @Expose
        @SerializedName("is_markdown")
        val isMarkdown: Int? = null,

        @Expose
        @SerializedName("markdown_version")
        var markDownVersion: Int? = 1,

        @Expose
        @SerializedName("max_char_limit")
        val maxCharLimit: Int? = null,

        @Expose
        @SerializedName("max_truncation_line_limit")
        val maxTruncationLineLimit: Int? = null,

        @Expose
        @SerializedName("kerning")
        val letterSpacing: Float? = null,

        @Expose
        @SerializedName("is_clickable")
        val isClickable: Boolean? = null,

        @Expose
        @SerializedName("animation")
        val animationData: AnimationData? = null,

        @Expose
        @SerializedName("gradient")
        val gradientColorData: GradientColorData? = null,

        @Expose
        @SerializedName("should_not_adjust_font_size")
        val shouldNotAdjustFontSize: Boolean? = null

) : Serializable, UniversalRvData {

    // Fills only text: color and font get explicit nulls and every other property takes its
    // default, so TextData("Hi") has markDownVersion 1 and maxLines null.
    constructor(text: String?) : this(text, null, null)

    @Expose
    @SerializedName("accessibility_text")
    var contentDescription: AccessibilityVoiceOverData? = null

    @Expose
    @SerializedName("click_action")
    var clickAction: com.zomato.ui.atomiclib.data.action.ActionItemData? = null

    // It is not annotated, so each instance starts with a fresh LayoutConfigData instead of a
    // value taken from JSON when Gson requires @Expose.
    var layoutConfigData = LayoutConfigData()
    override fun toString(): String {
        // A null text yields "" so string templates never print null.
        return this.text ?: ""
    }

    companion object {
        const val MARKDOWN_ENABLED = 1
    }

    enum class ALIGNMENT {
        /**
         * The lowercase entry names let valueOf match lowercase alignment strings such as "left";
         * valueOf throws on any other string.
         */
        left, right, center
    }
}
