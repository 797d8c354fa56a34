/*
 * Builds an icon's glyph, size, count and color from optional server IconData plus caller
 * defaults. The color is resolved later through a ZColorData, once a Context is available. The
 * private constructor leaves create as the only way to make one.
 */
package com.zomato.ui.atomiclib.data.text

import android.content.Context
import android.text.TextUtils
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.Px
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.orEmptyString
import java.io.Serializable

class ZIconData private constructor(val icon: String, val size: Int?, val count: Int?, private val textColorData: ZColorData) : Serializable {


    fun getColor(context: Context): Int {
        return textColorData.getColor(context)
    }

    fun getColor(context: Context, @ColorInt defaultColor: Int): Int {
        return textColorData.getColor(context, defaultColor)
    }

    companion object {

        fun create(
            data: IconData? = null, defaultIcon: String? = null,
            @AttrRes colorAttr: Int = Int.MIN_VALUE, @ColorRes colorRes: Int = Int.MIN_VALUE,
            @Px defaultSize: Int? = null
        ): ZIconData {
            // A non-empty data.code wins, then a non-empty defaultIcon, otherwise ""; for example,
            // code "" with defaultIcon "x" gives "x".
            val icon: String = when {
                !TextUtils.isEmpty(data?.code) -> data?.code.orEmptyString()
                !TextUtils.isEmpty(defaultIcon) -> defaultIcon.orEmptyString()
                else -> ""
            }

            // The size falls back on its own, independent of which icon was picked.
            val size = data?.size ?: defaultSize
            val colorData = ZColorData.create(colorAttr, colorRes, data?.color)
            return ZIconData(icon, size, data?.count, colorData)
        }
    }

    fun getIconCount(): Int? {
        return count
    }
}
