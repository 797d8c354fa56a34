/*
 * Builds immutable text models for ZTextView by merging server TextData with the caller's
 * defaults. Callers go through the companion. The main create resolves the type, colour, icons,
 * line limit and other options. The mask-based create lets Java callers skip arguments, build adds
 * markdown and a link colour, and createWithText swaps only the text. The constructor is private
 * and every property is a val, so changes always produce a new object. Colours are kept as
 * ZColorData and ZIconData and resolved only when a Context is passed to the colour getters.
 */
package com.zomato.ui.atomiclib.data.text

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.utils.getTextViewType
import java.io.Serializable

/**
 * Text ready for a ZTextView: the network TextData merged with the view's defaults (type, colors,
 * icons, line limits). Values from the TextData win over the defaults passed to create.
 */
class ZTextData private constructor(
    val type: Int,
    val text: CharSequence,
    private val textColorData: ZColorData,
    val iconStart: ZIconData,
    val iconEnd: ZIconData,
    val prefixText: String?,
    val suffixText: String?,
    val trimLength: Int?,
    val visibility: Int,
    val maxLines: Int?,
    val ellipsize: TextUtils.TruncateAt?,
    val isMarkdownText: Int,
    val markdownVersion: Int?,
    val isClickable: Boolean?,
    val textAlignment: String?,
    val letterSpacing: Float?,
    val lineSpacingMultiplier: Float?,
    val gradientColorData: GradientColorData?,
    val maxCharLimit: Int?,
    val prefixIcon: IconData?,
    val prefixImage: ImageData?,
    val gravity: Int,
    val defaultTextStyle: Int?,
    /** What accessibility services read for the text, from the source TextData. */
    val contentDescription: AccessibilityVoiceOverData? = null,
    /** The source TextData's animation (e.g. a shimmer: animate, duration per step, repeat count). */
    val animationData: AnimationData? = null,
    /** Color resource for links in the text; null keeps the view's link color. */
    val linkColorRes: Int? = null
) : Serializable {

    /**
     * Shortcuts to the icon codes held by the start and end ZIconData.
     */
    val iconStartCode: String
        get() = iconStart.icon

    val iconEndCode: String
        get() = iconEnd.icon

    /**
     * Delegates to ZColorData on every call; nothing is cached in this class.
     */
    fun getTextColor(context: Context): Int = textColorData.getColor(context)

    /**
     * Same as above, but also passes defaultColor on to ZColorData.getColor.
     */
    fun getTextColor(context: Context, defaultColor: Int): Int = textColorData.getColor(context, defaultColor)

    /**
     * Icons without their own color take the text color.
     */
    fun getIconColor(context: Context): Int = iconStart.getColor(context, getTextColor(context))

    /**
     * End-icon counterpart of getIconColor: the text colour is resolved first and passed as the
     * fallback, so both colours are worked out on every call.
     */
    fun getIconEndColor(context: Context): Int = iconEnd.getColor(context, getTextColor(context))

    /**
     * Full copy with only the text replaced. Every other constructor argument is passed through in
     * order, so a new field must be added here, in build and in the constructor call in create.
     */
    private fun copyWith(newText: CharSequence) = ZTextData(
        type, newText, textColorData, iconStart, iconEnd, prefixText, suffixText, trimLength, visibility,
        maxLines, ellipsize, isMarkdownText, markdownVersion, isClickable, textAlignment, letterSpacing,
        lineSpacingMultiplier, gradientColorData, maxCharLimit, prefixIcon, prefixImage, gravity, defaultTextStyle,
        contentDescription, animationData, linkColorRes
    )

    /**
     * The constructor is private, so every instance is made by the functions below.
     */
    companion object {

        // The type used when the caller gives none and neither a size alias nor a font from the
        // TextData overrides it.
        private const val DEFAULT_TYPE = 12

        // Turns 0 into Int.MIN_VALUE, the unset marker the colour and icon arguments default to,
        // so an explicit 0 counts as not given. For example, colorRes 0 becomes Int.MIN_VALUE,
        // while 5 stays 5.
        private fun Int.orUnset() = if (this == 0) Int.MIN_VALUE else this

        // Returns the first value that is non-null, non-zero and not Int.MIN_VALUE, or null if
        // there is none. For example, firstSet(null, 0, 14, 22) returns 14.
        private fun firstSet(vararg values: Int?): Int? = values.firstOrNull { it != null && it != 0 && it != Int.MIN_VALUE }

        /**
         * Builds the text from [textData], falling back to [text] and the given defaults. Colors:
         * TextData color, then [colorData], then [colorAttr], then [colorRes], then the primary text
         * color. The named parameters after [defaultTextStyle] are other names callers use for the
         * same values (type, TextData and text color) and override them when given.
         */
        @JvmStatic
        @JvmOverloads
        fun create(
            type: Int = DEFAULT_TYPE,
            textData: TextData? = null,
            text: String? = null,
            prefixText: String? = null,
            suffixText: String? = null,
            prefixIconCode: String? = null,
            suffixIconCode: String? = null,
            colorAttr: Int = Int.MIN_VALUE,
            colorRes: Int = Int.MIN_VALUE,
            colorData: ColorData? = null,
            iconColorAttr: Int = Int.MIN_VALUE,
            iconColorRes: Int = Int.MIN_VALUE,
            prefixIconSize: Int? = null,
            suffixIconSize: Int? = null,
            trimLength: Int = 0,
            gravity: Int = 0,
            visibility: Int = View.VISIBLE,
            maxLines: Int = Int.MIN_VALUE,
            isMarkdown: Int = 0,
            markdownVersion: Int? = null,
            ellipsize: TextUtils.TruncateAt? = null,
            textAlignment: String? = null,
            letterSpacing: Float? = null,
            lineSpacingMultiplier: Float? = null,
            isClickable: Boolean? = null,
            defaultTextStyle: Int? = null,
            data: TextData? = null,
            textSize: Int? = null,
            size: Int? = null,
            sizeType: Int? = null,
            textType: Int? = null,
            zTextType: Int? = null,
            textSizeType: Int? = null,
            color: Int? = null,
            textColor: Int? = null,
            colorResId: Int? = null,
            textColorRes: Int? = null,
            defaultTextColor: Int? = null,
            colorId: Int? = null,
            textColorResId: Int? = null,
            defaultColor: Int? = null,
            textColorId: Int? = null,
            defaultTextColorRes: Int? = null,
            textColorAttr: Int? = null,
            defaultTextColorAttr: Int? = null,
            defaultMaxLines: Int? = null,
            customBlue: Int? = null,
        ): ZTextData {
            // The data alias is used only when textData is null.
            val td = textData ?: data
            // The size aliases are checked in the order listed, and the first one set beats type.
            // For example, textSize null and size 23 give 23, even when type is 12.
            val resolvedType = firstSet(textSize, size, sizeType, textType, zTextType, textSizeType) ?: type
            // A single colour taken from the many alias names, where the first one set wins. It
            // may be a colour resource id or an attribute id; the next lines tell the two apart.
            val colorArg = firstSet(
                color, textColor, colorResId, textColorRes, defaultTextColor, colorId, textColorResId,
                defaultColor, textColorId, defaultTextColorRes, customBlue
            )
            // Callers pass theme attributes (android.R.attr.textColorPrimary) under these names too:
            // an id of resource type attr (type byte 0x01) is resolved as an attribute.
            val colorArgIsAttr = colorArg != null && (colorArg ushr 16 and 0xff) == 1
            // A non-attribute alias beats colorRes; if there is no such alias, colorRes is used,
            // with 0 treated as unset.
            val resolvedColorRes = colorArg?.takeUnless { colorArgIsAttr } ?: colorRes.orUnset()
            // The attribute order is textColorAttr, then defaultTextColorAttr, then an
            // attribute-typed alias, then colorAttr. For example, an alias of 0x7f010020 has 0x01
            // in bits 16–23, so it becomes the attribute here, and resolvedColorRes falls back to
            // colorRes.
            val resolvedColorAttr = firstSet(textColorAttr, defaultTextColorAttr) ?: colorArg?.takeIf { colorArgIsAttr } ?: colorAttr.orUnset()

            // A font sent with the text decides the type over the view's default.
            val finalType = td?.font?.let { getTextViewType(it) }?.takeIf { it != -1 } ?: resolvedType
            // Both icons share one attribute/resource colour pair, with 0 treated as unset, as
            // with the text colour.
            val iconColor = iconColorAttr.orUnset() to iconColorRes.orUnset()
            // The TextData's prefix icon and the code argument both go to ZIconData.create, which
            // decides how they combine.
            val startIcon = ZIconData.create(td?.prefixIcon, prefixIconCode, iconColor.first, iconColor.second, prefixIconSize)
            // The end icon is built the same way, from the suffix icon, the suffix code and the
            // suffix size.
            val endIcon = ZIconData.create(td?.suffixIcon, suffixIconCode, iconColor.first, iconColor.second, suffixIconSize)

            // Where the TextData has a value, it wins field by field. The text falls back to the
            // text argument, then to an empty string. maxLines takes the TextData's value, then
            // maxLines unless it is Int.MIN_VALUE, then defaultMaxLines, which may be null. Some
            // fields come only from the arguments: trimLength, visibility, ellipsize, gravity,
            // lineSpacingMultiplier and defaultTextStyle. Others come only from the TextData:
            // gradient, character limit, prefix icon, prefix image, content description and
            // animation. linkColorRes stays null.
            return ZTextData(
                type = finalType,
                text = td?.text ?: text ?: "",
                textColorData = ZColorData.create(resolvedColorAttr, resolvedColorRes, td?.color ?: colorData),
                iconStart = startIcon,
                iconEnd = endIcon,
                prefixText = td?.prefixText ?: prefixText,
                suffixText = td?.suffixText ?: suffixText,
                trimLength = trimLength,
                visibility = visibility,
                maxLines = td?.maxLines ?: maxLines.takeIf { it != Int.MIN_VALUE } ?: defaultMaxLines,
                ellipsize = ellipsize,
                isMarkdownText = td?.isMarkdown ?: isMarkdown,
                markdownVersion = td?.markDownVersion ?: markdownVersion,
                isClickable = td?.isClickable ?: isClickable,
                textAlignment = td?.alignment ?: textAlignment,
                letterSpacing = td?.letterSpacing ?: letterSpacing,
                lineSpacingMultiplier = lineSpacingMultiplier,
                gradientColorData = td?.gradientColorData,
                maxCharLimit = td?.maxCharLimit,
                prefixIcon = td?.prefixIcon,
                prefixImage = td?.prefixImage,
                gravity = gravity,
                defaultTextStyle = defaultTextStyle,
                contentDescription = td?.contentDescription,
                animationData = td?.animationData
            )
        }

        /**
         * Java form of [create] taking its first 24 parameters positionally: bit i of [mask] set
         * means parameter i keeps its default and the value passed for it is ignored.
         */
        @JvmStatic
        fun create(
            companion: Companion,
            type: Int,
            textData: TextData?,
            text: String?,
            prefixText: String?,
            suffixText: String?,
            prefixIconCode: String?,
            suffixIconCode: String?,
            colorAttr: Int,
            colorRes: Int,
            colorData: ColorData?,
            iconColorAttr: Int,
            iconColorRes: Int,
            prefixIconSize: Int?,
            suffixIconSize: Int?,
            trimLength: Int,
            gravity: Int,
            visibility: Int,
            maxLines: Int,
            isMarkdown: Int,
            markdownVersion: Int?,
            ellipsize: TextUtils.TruncateAt?,
            textAlignment: String?,
            letterSpacing: Float?,
            lineSpacingMultiplier: Float?,
            mask: Int,
        ): ZTextData {
            // given(i) is true when bit i of mask is clear. For example, mask 0b101 makes type
            // DEFAULT_TYPE and text null, while textData is kept.
            fun given(bit: Int) = (mask and (1 shl bit)) == 0
            // Forwards to the main create with named arguments, so all the alias parameters keep
            // their defaults. The replacement values here must stay in step with that function's
            // defaults.
            return companion.create(
                type = if (given(0)) type else DEFAULT_TYPE,
                textData = if (given(1)) textData else null,
                text = if (given(2)) text else null,
                prefixText = if (given(3)) prefixText else null,
                suffixText = if (given(4)) suffixText else null,
                prefixIconCode = if (given(5)) prefixIconCode else null,
                suffixIconCode = if (given(6)) suffixIconCode else null,
                colorAttr = if (given(7)) colorAttr else Int.MIN_VALUE,
                colorRes = if (given(8)) colorRes else Int.MIN_VALUE,
                colorData = if (given(9)) colorData else null,
                iconColorAttr = if (given(10)) iconColorAttr else Int.MIN_VALUE,
                iconColorRes = if (given(11)) iconColorRes else Int.MIN_VALUE,
                prefixIconSize = if (given(12)) prefixIconSize else null,
                suffixIconSize = if (given(13)) suffixIconSize else null,
                trimLength = if (given(14)) trimLength else 0,
                gravity = if (given(15)) gravity else 0,
                visibility = if (given(16)) visibility else View.VISIBLE,
                maxLines = if (given(17)) maxLines else Int.MIN_VALUE,
                isMarkdown = if (given(18)) isMarkdown else 0,
                markdownVersion = if (given(19)) markdownVersion else null,
                ellipsize = if (given(20)) ellipsize else null,
                textAlignment = if (given(21)) textAlignment else null,
                letterSpacing = if (given(22)) letterSpacing else null,
                lineSpacingMultiplier = if (given(23)) lineSpacingMultiplier else null,
            )
        }

        /**
         * Markdown text [markdownText] of type [textType] in [textColorRes], with its links in
         * [linkColorRes]. Unset colors fall back as in [create].
         */
        fun build(
            textType: Int,
            markdownText: TextData?,
            textColorRes: Int = Int.MIN_VALUE,
            linkColorRes: Int = Int.MIN_VALUE,
        ): ZTextData {
            // The TextData's own isMarkdown still overrides the 1 passed here, because create
            // prefers the TextData value.
            val data = create(type = textType, textData = markdownText, colorRes = textColorRes, isMarkdown = 1)
            // Without a link colour there is nothing to add, so no second object is built.
            if (linkColorRes == Int.MIN_VALUE) return data
            // Rebuilds the object field by field, because the constructor is the only place
            // linkColorRes can be set; every other value is copied from data.
            return ZTextData(
                data.type, data.text, data.textColorData, data.iconStart, data.iconEnd, data.prefixText, data.suffixText,
                data.trimLength, data.visibility, data.maxLines, data.ellipsize, data.isMarkdownText, data.markdownVersion,
                data.isClickable, data.textAlignment, data.letterSpacing, data.lineSpacingMultiplier, data.gradientColorData,
                data.maxCharLimit, data.prefixIcon, data.prefixImage, data.gravity, data.defaultTextStyle,
                data.contentDescription, data.animationData, linkColorRes
            )
        }

        /**
         * The same text data showing [text] instead (e.g. the parsed markdown of its own text).
         */
        fun createWithText(text: CharSequence?, data: ZTextData): ZTextData = data.copyWith(text ?: "")
    }
}
