/*
 * Builds ColorStateLists for button text and pressed feedback and applies text colours to a
 * SushiButton; the object also serves as a KeyedEvent and carries three attribute-ID arrays for
 * Java callers.
 */
package com.zomato.crystal.data

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.application.zomato.R
import com.zomato.sushilib.atoms.buttons.SushiButton
import payments.zomato.upibind.sushi.data.CompoundDrawableHelper.Companion.applyTextTint

object ButtonColorStateFactory : com.zomato.commons.events.KeyedEvent {

    @kotlin.jvm.JvmField
    val INSTANCE_A = ButtonColorStateFactory
    @kotlin.jvm.JvmField
    val intentFilterAttrs = intArrayOf(
        android.R.attr.name, com.application.zomato.R.attr.action, com.application.zomato.R.attr.data, com.application.zomato.R.attr.dataPattern, com.application.zomato.R.attr.targetPackage
    )
    @kotlin.jvm.JvmField
    val navGraphAttrs = intArrayOf(
        com.application.zomato.R.attr.navGraph
    )
    @kotlin.jvm.JvmField
    val graphAttrs = intArrayOf(
        com.application.zomato.R.attr.graph
    )
    @kotlin.jvm.JvmField
    val instanceB = ButtonColorStateFactory

    @JvmStatic
    fun applyButtonTextColor(button: SushiButton, colorText: Int?) {
        // Button type 0 falls back to white text and any other type falls back to the button's own
        // colour; a non-null colorText wins in both cases.
        val textColors = if (button.buttonType == 0) {
            createTextColorList(colorText ?: Color.WHITE, button.context)
        } else {
            createTextColorList(colorText ?: button.buttonColor, button.context)
        }
        button.setTextColor(textColors)
        // Passes the same list through applyTextTint, so both calls get matching colours.
        button.applyTextTint(textColors)
    }

    @JvmStatic
    fun createPressedColorStates(@ColorInt baseColor: Int): ColorStateList {
        // Order matters: ColorStateList picks the first row whose states all match, so pressed
        // beats enabled and the empty last row catches everything else; an enabled button that is
        // also focused therefore gets alpha 40, not 30.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_focused, android.R.attr.state_hovered),
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_hovered),
            intArrayOf()
        )

        // Alpha runs from 0 to 255, so 40 is about 16% opacity; the base colour's own alpha is
        // replaced.
        val colors = intArrayOf(
            ColorUtils.setAlphaComponent(baseColor, 40),
            ColorUtils.setAlphaComponent(baseColor, 40),
            ColorUtils.setAlphaComponent(baseColor, 30),
            ColorUtils.setAlphaComponent(baseColor, 30),
            ColorUtils.setAlphaComponent(baseColor, 10),
            ColorUtils.setAlphaComponent(baseColor, 0)
        )
        return ColorStateList(states, colors)
    }

    @JvmStatic
    fun createTextColorList(
        @ColorInt baseColor: Int,
        context: Context,
    ): ColorStateList {
        // Enabled gets the base colour, and any other state gets the disabled colour resource.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf()
        )
        val colors = intArrayOf(
            baseColor,
            ContextCompat.getColor(context, R.color.sushi_button_text_color_disabled)
        )
        return ColorStateList(states, colors)
    }

    override fun getKey(): String = ButtonColorStateFactory::class.java.canonicalName
}
