/*
 * Assembles a tag's background color, text, type, border color, layout and gradient from optional
 * TagData and caller fallbacks. build wraps each server field in a ZColorData or ZTextData, so the
 * server value takes priority over the given resources or attributes.
 */
package com.zomato.ui.atomiclib.data.text

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ZTagData(
    val tagColor: ZColorData,
    val zTextData: ZTextData,
    val tagType: Int,
    val borderColor: ZColorData? = null,
    val layoutConfigData: LayoutConfigData? = null,
    val gradientColorData: GradientColorData? = null
) : UniversalRvData {

    companion object {
        fun build(
            data: TagData?,
            @ColorRes bgColorRes: Int = Int.MIN_VALUE,
            @AttrRes bgColorRAttr: Int = Int.MIN_VALUE,
            @ColorRes textColorRes: Int = Int.MIN_VALUE,
            @AttrRes textColorAttr: Int = Int.MIN_VALUE,
            tagType: Int = 0,
            @ColorRes borderColorRes: Int = Int.MIN_VALUE,
            textSize: Int? = null,
            layoutConfigData: LayoutConfigData? = LayoutConfigData(),
            maxLines: Int = Int.MIN_VALUE
        ): ZTagData {
            val tagColor = ZColorData.create(bgColorRAttr, bgColorRes, data?.tagColorData)
            // The text size defaults to 26 when textSize is null; the text colors are passed by
            // name, not by position.
            val tagText = ZTextData.create(
                textSize ?: 26,
                data?.tagText,
                colorAttr = textColorAttr,
                colorRes = textColorRes,
                maxLines = maxLines
            )
            // The border has no attribute fallback, so with data null and borderColorRes unset its
            // color resolves to the caller's default.
            val borderColor = ZColorData.create(colorRes = borderColorRes,
                colorData = data?.borderColor)
            // borderColor is always non-null here, even though the property is nullable.
            return ZTagData(
                tagColor,
                tagText,
                tagType,
                borderColor,
                layoutConfigData,
                data?.gradientColorData
            )
        }
    }
}
