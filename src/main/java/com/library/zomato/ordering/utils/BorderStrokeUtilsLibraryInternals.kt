package com.library.zomato.ordering.utils

import androidx.compose.material3.ContentColorKt

// A member of BorderStrokeUtils (BorderStrokeUtils.kt) as first written that is a copy of a
// Material3 internal the shrinker merged into it: the outlined icon button's border
// (IconButtonDefaults.outlinedIconButtonBorder(enabled) in material3 1.1.2), written against the
// shrunk Compose runtime names. No project code calls it; it is kept here unchanged.
@Suppress("unused")
internal object BorderStrokeUtilsLibraryInternals {
        /**
         * Border stroke in the current content color, dimmed when not [enabled];
         * the stroke is remembered per color.
         */
        @JvmStatic
        fun createBorderStroke(
            enabled: Boolean,
            composer: androidx.compose.runtime.d,
        ): androidx.compose.foundation.f {
            // Each composer.A call here is closed by a composer.I in reverse order, and every
            // branch keeps that pairing.
            composer.A(-511461558)
            val contentColor =
                if (enabled) {
                    composer.A(1252615072)
                    val current = (composer.J(ContentColorKt.a
                    ) as androidx.compose.ui.graphics.u).a
                    composer.I()
                    current
                } else {
                    composer.A(1252615127)
                    // When disabled, the current content color is passed with 0.12F, giving the
                    // dimmed variant.
                    val copy = androidx.compose.ui.graphics.u.b((composer.J(ContentColorKt.a
                    ) as androidx.compose.ui.graphics.u).a, 0.12F)
                    composer.I()
                    copy
                }
            val disabledBorderColor =
                androidx.compose.ui.graphics.u(contentColor)
            composer.A(1157296644)
            // The stroke is rebuilt only when the color changed or when nothing is stored yet,
            // marked by the d.a.a sentinel. Otherwise the stored stroke is reused.
            val changed = composer.l(disabledBorderColor)
            var value = composer.B()
            if (changed ||
                value === androidx.compose.runtime.d.a.a
            ) {
                value =
                    com.google.android.play.core.integrity.h.a(
                        contentColor,
                        androidx.compose.material3.tokens.h0.d,
                    )
                // Storing the new stroke lets later passes with the same color skip rebuilding it.
                composer.v(value)
            }
            composer.I()
            val stroke = value as androidx.compose.foundation.f
            composer.I()
            return stroke
        }
}
