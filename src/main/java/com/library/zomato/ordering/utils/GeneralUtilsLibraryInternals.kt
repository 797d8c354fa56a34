package com.library.zomato.ordering.utils

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// The member of GeneralUtils (GeneralUtils.kt) as first written that is a copy of a Material3
// internal the shrinker merged into it: the composed default colours of the top app bar (container,
// scrolled container = container with tonal elevation, navigation icon, title, action icon, from
// the small top app bar tokens, tokens.w0). That is TopAppBarDefaults.topAppBarColors in material3
// 1.1.2, which it now calls. No project code calls it.
@Suppress("unused")
internal object GeneralUtilsLibraryInternals {
        // A null color takes the container colour from the theme (bit 1 of the shrunk defaults
        // mask); the scrolled container colour is always derived from the container colour.
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        @JvmStatic
        fun defaultColors(color: Color? = null): TopAppBarColors {
            val colors = if (color == null) TopAppBarDefaults.topAppBarColors()
            else TopAppBarDefaults.topAppBarColors(containerColor = color)
            return colors
        }
}
