package com.library.zomato.ordering.utils

import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.e2
import androidx.compose.material3.p
import androidx.compose.material3.tokens.w0
import androidx.compose.runtime.d

// The member of GeneralUtils (GeneralUtils.kt) as first written that is a copy of a Material3
// internal the shrinker merged into it: the composed default colours of a Material3 defaults
// object, calling the Compose runtime's composer and the Material3 colour tokens through shrunk
// one-letter names. No project code calls it, and it cannot compile against the published
// libraries (the token objects and ColorSchemeKt members it reads are internal there). Moved here
// unchanged so that GeneralUtils compiles; this file stays outside the build.

// Wrapped in an object only so that the file parses; it still names shrunk library members.
@Suppress("unused")
internal object GeneralUtilsLibraryInternals {
        // Bits of defaultsMask select which colors are resolved from the theme; the rest stay 0
        @JvmStatic
        fun defaultColors(color: Long, composer: d, defaultsMask: Int): e2 {
            composer.A(-1717201472)
            // For example, mask 5 takes the first and third colors from the theme and leaves the
            // rest 0; without bit 1 the given color is used as is.
            val baseColor = if ((defaultsMask and 1) != 0) ColorSchemeKt.f(w0.a, composer) else color
            val colors = e2(
                baseColor,
                if ((defaultsMask and 2) != 0) ColorSchemeKt.a(composer.J(ColorSchemeKt.a_5) as p, baseColor, w0.f) else 0L,
                if ((defaultsMask and 4) != 0) ColorSchemeKt.f(w0.e, composer) else 0L,
                if ((defaultsMask and 8) != 0) ColorSchemeKt.f(w0.c, composer) else 0L,
                if ((defaultsMask and 0x10) != 0) ColorSchemeKt.f(w0.g, composer) else 0L,
                null
            )
            composer.I()
            return colors
        }
}
