/*
 * Resolves a color from three sources in priority order: a ColorData object first, then a theme
 * attribute, then a color resource. A fallback color is used when none of them is set.
 */
package com.zomato.ui.atomiclib.data.text

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.utils.getThemeColor
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.zomato.ui.atomiclib.utils.getTextColorPrimary
import java.io.Serializable

class ZColorData(
    @ColorRes private val colorRes: Int,
    @AttrRes private val colorAttr: Int,
    val colorData: ColorData? = null
) : Serializable {

    /**
     * Uses the result of getTextColorPrimary as the fallback.
     */
    fun getColor(context: Context) = getColor(context, getTextColorPrimary(context))

    // Int.MIN_VALUE marks an unset attribute or resource
    fun getColor(context: Context, @ColorInt defaultColor: Int): Int {
        // Example: with colorData null, colorAttr Int.MIN_VALUE and colorRes set, the third branch
        // resolves colorRes; when all three are unset the result is defaultColor.
        return when {
            colorData != null -> getColorWithTransparency(context, colorData)
            colorAttr != Int.MIN_VALUE -> getThemeColor(colorAttr, context)
            colorRes != Int.MIN_VALUE -> ContextCompat.getColor(context, colorRes)
            else -> null
        } ?: defaultColor
    }

    companion object {
        /**
         * Takes the attribute before the resource, which is the reverse of the constructor's
         * order, and passes each one into its proper slot.
         */
        fun create(
            @AttrRes colorAttr: Int = Int.MIN_VALUE,
            @ColorRes colorRes: Int = Int.MIN_VALUE,
            colorData: ColorData?
        ) = ZColorData(colorRes, colorAttr, colorData)

        /** The color sent by the server alone. */
        fun create(colorData: ColorData?) = ZColorData(Int.MIN_VALUE, Int.MIN_VALUE, colorData)
    }
}
