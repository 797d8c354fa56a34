package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.utils.widgets.CompoundDrawableProvider
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.getButtonSizeType
import com.zomato.ui.atomiclib.utils.getButtonTextSize
import com.zomato.ui.atomiclib.utils.getButtonTypeIndex
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.zomato.ui.atomiclib.utils.parseMarkdownText

/**
 * The design-system button. Its look comes from a type (0 solid, 1 outline, 2 text), a size
 * (0 large, 1 medium, 2 small) and one color: the fill of a solid button, the stroke and text of
 * the others. Server buttons are bound with [setButtonData].
 */
open class ZButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.materialButtonStyle
) : SushiButton(context, attrs, defStyleAttr) {

    var currentData: ButtonData? = null

    /** The color last given as data; setting it recolors the button (see [setButtonColorData]). */
    var buttonColorData: ColorData? = null
        @JvmName("applyButtonColorData") set(value) {
            field = value
            setButtonColorData(value)
        }

    /**
     * Colors the button from [colorData] (the fill of a solid button, the stroke and text of the
     * others); a color that does not resolve leaves the button as it is.
     */
    fun setButtonColorData(colorData: ColorData?) {
        getColorWithTransparency(context, colorData)?.let { setButtonColor(it) }
    }

    override fun setButtonDimension(size: Int) {
        super.setButtonDimension(size)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getButtonTextSize(size))
    }

    /**
     * Shows [buttonData] (text, prefix icon, type, size, color, enabled state), or hides the button
     * when it is null or has neither text nor prefix icon. A solid button with a bg color is filled
     * with it. [compoundDrawablePaddingRes] spaces the text from its icons.
     */
    @JvmOverloads
    fun setButtonData(buttonData: ButtonData?, compoundDrawablePaddingRes: Int = R.dimen.sushi_spacing_micro) {
        currentData = buttonData
        if (buttonData == null || (buttonData.text.isNullOrEmpty() && buttonData.modifiedCharsequence.isNullOrEmpty() &&
                    buttonData.prefixIcon?.code.isNullOrEmpty())) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        text = buttonData.modifiedCharsequence ?: buttonData.text
        setButtonType(getButtonTypeIndex(buttonData.type))
        setButtonColor(getColorWithTransparency(context, buttonData.bgColor?.takeIf { buttonType == TYPE_SOLID } ?: buttonData.color)
            ?: ThemeUtils.resolveThemeColor(R.attr.themeColor500, context))
        setButtonDimension(getButtonSizeType(buttonData.size))
        compoundDrawablePadding = resources.getDimensionPixelOffset(compoundDrawablePaddingRes)
        CompoundDrawableProvider.CompoundDrawableHelper.setStartText(this, this, buttonData.prefixIcon?.code)
        isEnabled = buttonData.isActionDisabled != ButtonData.BUTTON_ACTION_DISABLED
    }

    /**
     * Shows [buttonData] as [setButtonData] does; a data that is animating (the action is running)
     * keeps the button in place with no text and no taps. Read from the name.
     */
    fun updateUI(buttonData: ButtonData?) {
        if (buttonData?.isAnimating == true) {
            visibility = View.VISIBLE
            text = ""
            isClickable = false
            return
        }
        isClickable = true
        setButtonData(buttonData)
    }

    /**
     * The button text: [text] and, when present, [subtext] on a second line; both parsed as
     * markdown (of [markdownVersion]) when [isMarkdown].
     */
    fun formatText(isMarkdown: Boolean, text: String?, markdownVersion: Int?, subtext: String?): CharSequence {
        val builder = SpannableStringBuilder()
        builder.append(if (isMarkdown) parseMarkdownText(context, text, false, markdownVersion) else text.orEmpty())
        if (!subtext.isNullOrEmpty()) {
            builder.append("\n")
            builder.append(if (isMarkdown) parseMarkdownText(context, subtext, false, markdownVersion) else subtext)
        }
        return builder
    }

    companion object {
        const val TYPE_SOLID = 0
        const val TYPE_OUTLINE = 1
        const val TYPE_TEXT = 2

        const val SIZE_LARGE = 0
        const val SIZE_MEDIUM = 1
        const val SIZE_SMALL = 2

        @JvmField
        val BUTTON_SIZES_SMALL: Set<String> = setOf("small", "tiny", "nano")

        @JvmField
        val BUTTON_SIZES_MEDIUM: Set<String> = setOf("medium")

        @JvmField
        val BUTTON_SIZES_LARGE: Set<String> = setOf("large", "extra_large")

        /** Button types drawn in the secondary (outline or text) style. */
        @JvmField
        val SECONDARY_BUTTON_TYPES: Set<String> = setOf("outline", "text")

        /** Button types whose suffix icon callers draw inline with the text (no button body). */
        @JvmField
        val SUFFIX_ICON_BUTTON_TYPES: Set<String> = setOf("text")

        /**
         * Button types a horizontal buttons row treats as special (read from the name; no caller
         * shows which types they are, so the set is empty and no button counts as special).
         */
        @JvmField
        val SPECIAL_BUTTON_TYPES: Set<String> = emptySet()

        @JvmStatic
        fun setButtonData(button: ZButton?, buttonData: ButtonData?) {
            button?.setButtonData(buttonData)
        }

        @JvmStatic
        fun setViewWithButtonData(zButton: ZButton?, buttonData: ButtonData?) {
            zButton?.setButtonData(buttonData)
        }
    }
}
