package com.library.zomato.ordering.utils

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable

// Members of ThemeStyles (ThemeStyles.kt) as first written that are copies of Material3 internals
// the shrinker merged into it: the composed default colours, elevations and border of Material3's
// card defaults (filled = primary, elevated = secondary, outlined = main-card border / disabled).
// The shrunk bodies (composer groups, ColorSchemeKt.fromToken, FilledCardTokens (tokens.q),
// ElevatedCardTokens (tokens.j), OutlinedCardTokens (tokens.g0), Color.copy, compositeOver) are
// what CardDefaults' public functions do with their default arguments in material3 1.1.2, so each
// member now calls that function. No project code calls them.
@Suppress("unused")
internal object ThemeStylesLibraryInternals {
        // containerColor from the filled-card tokens, contentColor for it, the disabled container
        // faded to 0.38f over the surface at the disabled elevation, the disabled content at 0.38f.
        @Composable
        @JvmStatic
        fun getPrimaryColors(): CardColors {
            val colors = CardDefaults.cardColors()
            return colors
        }

        // Arguments follow the constructor's order: default, pressed, focused, hovered,
        // dragged, disabled (the filled-card token elevations).
        @Composable
        @JvmStatic
        fun getPrimaryDimens(): CardElevation {
            val dimens = CardDefaults.cardElevation()
            return dimens
        }

        // Same steps as getPrimaryColors but drawing from the elevated-card tokens.
        @Composable
        @JvmStatic
        fun getSecondaryColors(): CardColors {
            val colors = CardDefaults.elevatedCardColors()
            return colors
        }

        @Composable
        @JvmStatic
        fun getSecondaryDimens(): CardElevation {
            val dimens = CardDefaults.elevatedCardElevation()
            return dimens
        }

        // The outline colour when enabled; when disabled, the outline colour at 0.12f laid over the
        // surface at the disabled elevation. The border is remembered per colour.
        @Composable
        @JvmStatic
        fun getMainCardBorder(enabled: Boolean = true): BorderStroke {
            val border = CardDefaults.outlinedCardBorder(enabled)
            return border
        }

        // containerColor is passed again as the disabled container, so this set keeps the same
        // background whether enabled or not.
        @Composable
        @JvmStatic
        fun getDisabledColors(): CardColors {
            val colors = CardDefaults.outlinedCardColors()
            return colors
        }

        // Default elevation fills the pressed, focused and hovered slots, so those
        // interactions never change the elevation; only dragged and disabled differ.
        @Composable
        @JvmStatic
        fun getDisabledDimens(): CardElevation {
            val dimens = CardDefaults.outlinedCardElevation()
            return dimens
        }
}
