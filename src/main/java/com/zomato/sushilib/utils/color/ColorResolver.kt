/*
 * Maps a color name and a numeric shade to a packed color int for a given Context. Callers set
 * colorName and shade, through the secondary constructor or by writing the public fields, and then
 * call resolveColor. resolveColor reads both fields on each call and caches nothing. It works in
 * two passes: a first when marks the names accent and theme as theme-driven and picks an
 * attribute, and only otherwise does a second when pick a fixed color resource, which is then
 * looked up through ContextCompat. Every path returns a color, because names or shades that match
 * no case fall back instead of throwing.
 */
package com.zomato.sushilib.utils.color

import android.content.Context
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.utils.ThemeUtils

class ColorResolver(@JvmField val context: Context) {

    /**
     * Defaults to red, so an instance built with the one-argument constructor resolves to red 500.
     * Matching in resolveColor is exact and case-sensitive: Red or RED take the unknown-name
     * fallback, which is also red 500.
     */
    @JvmField
    var colorName = "red"

    /**
     * Only the ten values 50 and 100 through 900 in steps of 100 select a specific shade. Any
     * other value, such as 0 or 550, takes the fallback of the chosen color. Shade is ignored for
     * accent, black, white and night.
     */
    @JvmField
    var shade = 500

    /**
     * Delegates to the primary constructor first, so the field initializers set red and 500 before
     * this body overwrites them with the caller's values.
     */
    constructor(context: Context, colorName: String, shade: Int) : this(context) {
        this.colorName = colorName
        this.shade = shade
    }

    /**
     * Theme and accent colors are resolved through theme attributes; a theme color with an
     * unknown shade falls back to red 500, as does any unknown color name.
     */
    fun resolveColor(): Int {
        // Declared without a value and assigned only on the non-theme branch. The theme branch
        // returns before the final read, so the compiler accepts the read at the end.
        var colorRes: Int
        // Stays null when the name is theme but the shade matches none of the ten cases, and that
        // null is what sends the theme path to the red 500 fallback.
        var themeColor: Int? = null
        // Set by the first when so that the second when is skipped for accent and theme. Without
        // it, those names would reach the else branch of the second when and become red 500.
        var isThemeColor = false

        // Any name other than accent or theme passes through this when unchanged, leaving
        // isThemeColor false.
        when (colorName) {

            "accent" -> {
                // Accent takes a single attribute, so shade has no effect: accent with shade 50
                // and accent with shade 900 resolve to the same color.
                isThemeColor = true
                themeColor = R.attr.accentColor
            }

            "theme" -> {
                isThemeColor = true
                // For example, shade 300 selects themeColor300, while shade 350 gives null and
                // ends in red 500.
                themeColor = when (shade) {
                    50 -> R.attr.themeColor050
                    100 -> R.attr.themeColor100
                    200 -> R.attr.themeColor200
                    300 -> R.attr.themeColor300
                    400 -> R.attr.themeColor400
                    500 -> R.attr.themeColor500
                    600 -> R.attr.themeColor600
                    700 -> R.attr.themeColor700
                    800 -> R.attr.themeColor800
                    900 -> R.attr.themeColor900
                    else -> null
                }
            }
        }

        if (!isThemeColor) {
            // Each palette name maps its shade to a resource of the same family and falls back to
            // that family's 500. For instance, blue with shade 250 yields sushi_blue_500, not red.
            colorRes = when (colorName) {
                "red" -> when (shade) {
                    // Shade 50 maps to the resource named with 050, and the other nine shades use
                    // their own three digits.
                    50 -> R.color.sushi_red_050
                    100 -> R.color.sushi_red_100
                    200 -> R.color.sushi_red_200
                    300 -> R.color.sushi_red_300
                    400 -> R.color.sushi_red_400
                    500 -> R.color.sushi_red_500
                    600 -> R.color.sushi_red_600
                    700 -> R.color.sushi_red_700
                    800 -> R.color.sushi_red_800
                    900 -> R.color.sushi_red_900
                    else -> R.color.sushi_red_500
                }

                "blue" -> when (shade) {
                    50 -> R.color.sushi_blue_050
                    100 -> R.color.sushi_blue_100
                    200 -> R.color.sushi_blue_200
                    300 -> R.color.sushi_blue_300
                    400 -> R.color.sushi_blue_400
                    500 -> R.color.sushi_blue_500
                    600 -> R.color.sushi_blue_600
                    700 -> R.color.sushi_blue_700
                    800 -> R.color.sushi_blue_800
                    900 -> R.color.sushi_blue_900
                    else -> R.color.sushi_blue_500
                }

                "black" -> R.color.sushi_black

                "yellow" -> when (shade) {
                    // Black, just above, has one resource and ignores shade.
                    50 -> R.color.sushi_yellow_050
                    100 -> R.color.sushi_yellow_100
                    200 -> R.color.sushi_yellow_200
                    300 -> R.color.sushi_yellow_300
                    400 -> R.color.sushi_yellow_400
                    500 -> R.color.sushi_yellow_500
                    600 -> R.color.sushi_yellow_600
                    700 -> R.color.sushi_yellow_700
                    800 -> R.color.sushi_yellow_800
                    900 -> R.color.sushi_yellow_900
                    else -> R.color.sushi_yellow_500
                }

                "green" -> when (shade) {
                    50 -> R.color.sushi_green_050
                    100 -> R.color.sushi_green_100
                    200 -> R.color.sushi_green_200
                    300 -> R.color.sushi_green_300
                    400 -> R.color.sushi_green_400
                    500 -> R.color.sushi_green_500
                    600 -> R.color.sushi_green_600
                    700 -> R.color.sushi_green_700
                    800 -> R.color.sushi_green_800
                    900 -> R.color.sushi_green_900
                    else -> R.color.sushi_green_500
                }

                "onion" -> when (shade) {
                    50 -> R.color.sushi_onion_050
                    100 -> R.color.sushi_onion_100
                    200 -> R.color.sushi_onion_200
                    300 -> R.color.sushi_onion_300
                    400 -> R.color.sushi_onion_400
                    500 -> R.color.sushi_onion_500
                    600 -> R.color.sushi_onion_600
                    700 -> R.color.sushi_onion_700
                    800 -> R.color.sushi_onion_800
                    900 -> R.color.sushi_onion_900
                    else -> R.color.sushi_onion_500
                }

                "brown" -> when (shade) {
                    50 -> R.color.sushi_brown_050
                    100 -> R.color.sushi_brown_100
                    200 -> R.color.sushi_brown_200
                    300 -> R.color.sushi_brown_300
                    400 -> R.color.sushi_brown_400
                    500 -> R.color.sushi_brown_500
                    600 -> R.color.sushi_brown_600
                    700 -> R.color.sushi_brown_700
                    800 -> R.color.sushi_brown_800
                    900 -> R.color.sushi_brown_900
                    else -> R.color.sushi_brown_500
                }

                "purple" -> when (shade) {
                    50 -> R.color.sushi_purple_050
                    100 -> R.color.sushi_purple_100
                    200 -> R.color.sushi_purple_200
                    300 -> R.color.sushi_purple_300
                    400 -> R.color.sushi_purple_400
                    500 -> R.color.sushi_purple_500
                    600 -> R.color.sushi_purple_600
                    700 -> R.color.sushi_purple_700
                    800 -> R.color.sushi_purple_800
                    900 -> R.color.sushi_purple_900
                    else -> R.color.sushi_purple_500
                }

                "grey" -> when (shade) {
                    50 -> R.color.sushi_grey_050
                    100 -> R.color.sushi_grey_100
                    200 -> R.color.sushi_grey_200
                    300 -> R.color.sushi_grey_300
                    400 -> R.color.sushi_grey_400
                    500 -> R.color.sushi_grey_500
                    600 -> R.color.sushi_grey_600
                    700 -> R.color.sushi_grey_700
                    800 -> R.color.sushi_grey_800
                    900 -> R.color.sushi_grey_900
                    else -> R.color.sushi_grey_500
                }
                "pink" -> when (shade) {
                    50 -> R.color.sushi_pink_050
                    100 -> R.color.sushi_pink_100
                    200 -> R.color.sushi_pink_200
                    300 -> R.color.sushi_pink_300
                    400 -> R.color.sushi_pink_400
                    500 -> R.color.sushi_pink_500
                    600 -> R.color.sushi_pink_600
                    700 -> R.color.sushi_pink_700
                    800 -> R.color.sushi_pink_800
                    900 -> R.color.sushi_pink_900
                    else -> R.color.sushi_pink_500
                }

                "teal" -> when (shade) {
                    50 -> R.color.sushi_teal_050
                    100 -> R.color.sushi_teal_100
                    200 -> R.color.sushi_teal_200
                    300 -> R.color.sushi_teal_300
                    400 -> R.color.sushi_teal_400
                    500 -> R.color.sushi_teal_500
                    600 -> R.color.sushi_teal_600
                    700 -> R.color.sushi_teal_700
                    800 -> R.color.sushi_teal_800
                    900 -> R.color.sushi_teal_900
                    else -> R.color.sushi_teal_500
                }

                "gold" -> when (shade) {
                    50 -> R.color.sushi_gold_050
                    100 -> R.color.sushi_gold_100
                    200 -> R.color.sushi_gold_200
                    300 -> R.color.sushi_gold_300
                    400 -> R.color.sushi_gold_400
                    500 -> R.color.sushi_gold_500
                    600 -> R.color.sushi_gold_600
                    700 -> R.color.sushi_gold_700
                    800 -> R.color.sushi_gold_800
                    900 -> R.color.sushi_gold_900
                    else -> R.color.sushi_gold_500
                }

                "avacado" -> when (shade) {
                    // The name must be spelled avacado, as here, to match; any other spelling
                    // takes the unknown-name fallback of red 500.
                    50 -> R.color.sushi_avacado_050
                    100 -> R.color.sushi_avacado_100
                    200 -> R.color.sushi_avacado_200
                    300 -> R.color.sushi_avacado_300
                    400 -> R.color.sushi_avacado_400
                    500 -> R.color.sushi_avacado_500
                    600 -> R.color.sushi_avacado_600
                    700 -> R.color.sushi_avacado_700
                    800 -> R.color.sushi_avacado_800
                    900 -> R.color.sushi_avacado_900
                    else -> R.color.sushi_avacado_500
                }

                "cider" -> when (shade) {
                    50 -> R.color.sushi_cider_050
                    100 -> R.color.sushi_cider_100
                    200 -> R.color.sushi_cider_200
                    300 -> R.color.sushi_cider_300
                    400 -> R.color.sushi_cider_400
                    500 -> R.color.sushi_cider_500
                    600 -> R.color.sushi_cider_600
                    700 -> R.color.sushi_cider_700
                    800 -> R.color.sushi_cider_800
                    900 -> R.color.sushi_cider_900
                    else -> R.color.sushi_cider_500
                }

                "lime" -> when (shade) {
                    50 -> R.color.sushi_lime_050
                    100 -> R.color.sushi_lime_100
                    200 -> R.color.sushi_lime_200
                    300 -> R.color.sushi_lime_300
                    400 -> R.color.sushi_lime_400
                    500 -> R.color.sushi_lime_500
                    600 -> R.color.sushi_lime_600
                    700 -> R.color.sushi_lime_700
                    800 -> R.color.sushi_lime_800
                    900 -> R.color.sushi_lime_900
                    else -> R.color.sushi_lime_500
                }

                "orange" -> when (shade) {
                    50 -> R.color.sushi_orange_050
                    100 -> R.color.sushi_orange_100
                    200 -> R.color.sushi_orange_200
                    300 -> R.color.sushi_orange_300
                    400 -> R.color.sushi_orange_400
                    500 -> R.color.sushi_orange_500
                    600 -> R.color.sushi_orange_600
                    700 -> R.color.sushi_orange_700
                    800 -> R.color.sushi_orange_800
                    900 -> R.color.sushi_orange_900
                    else -> R.color.sushi_orange_500
                }

                "indigo" -> when (shade) {
                    50 -> R.color.sushi_indigo_050
                    100 -> R.color.sushi_indigo_100
                    200 -> R.color.sushi_indigo_200
                    300 -> R.color.sushi_indigo_300
                    400 -> R.color.sushi_indigo_400
                    500 -> R.color.sushi_indigo_500
                    600 -> R.color.sushi_indigo_600
                    700 -> R.color.sushi_indigo_700
                    800 -> R.color.sushi_indigo_800
                    900 -> R.color.sushi_indigo_900
                    else -> R.color.sushi_indigo_500
                }

                "white" -> R.color.sushi_white

                "corn" -> when (shade) {
                    // White, just above, and night, just below, each map to one resource whatever
                    // the shade, and night always gives sushi_night_100.
                    50 -> R.color.sushi_corn_050
                    100 -> R.color.sushi_corn_100
                    200 -> R.color.sushi_corn_200
                    300 -> R.color.sushi_corn_300
                    400 -> R.color.sushi_corn_400
                    500 -> R.color.sushi_corn_500
                    600 -> R.color.sushi_corn_600
                    700 -> R.color.sushi_corn_700
                    800 -> R.color.sushi_corn_800
                    900 -> R.color.sushi_corn_900
                    else -> R.color.sushi_corn_500
                }

                "night" -> R.color.sushi_night_100

                else -> R.color.sushi_red_500
            }
        } else {
            // Reached only for accent and theme. A non-null attribute is resolved against the
            // context through ThemeUtils, and that result is returned as is.
            if (themeColor != null) {
                return ThemeUtils.resolveThemeColor(themeColor, context)
            } else {
                // Only a theme name with an unmatched shade gets here, since accent always sets an
                // attribute. It returns the same red 500 used for unknown names.
                return ContextCompat.getColor(context, R.color.sushi_red_500)
            }
        }
        // Reached only on the non-theme branch, where colorRes always holds a resource id,
        // including the red 500 fallback for unknown names. ContextCompat.getColor turns that id
        // into a color int for the context.
        return ContextCompat.getColor(context, colorRes)
    }
}
