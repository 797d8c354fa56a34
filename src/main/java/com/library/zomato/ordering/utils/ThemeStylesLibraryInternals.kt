package com.library.zomato.ordering.utils

import androidx.compose.material3.ColorSchemeKt
import androidx.compose.runtime.ComposerKt

// Members of ThemeStyles (ThemeStyles.kt) as first written that are copies of Material3 internals
// the shrinker merged into it: the composed default colours, elevations and border of Material3's
// button and card defaults (primary, secondary, main-card border, disabled), calling the Compose
// runtime's composer (startReplaceableGroup / rememberedValue / updateRememberedValue) and the
// Material3 colour tokens through shrunk one-letter names and compiler-generated *Kt classes. No
// project code calls them, and they cannot compile against the published libraries (the token
// objects and ColorSchemeKt members they read are internal there). Moved here unchanged so that
// ThemeStyles compiles; this file stays outside the build.

// Wrapped in an object only so that the file parses; it still names shrunk library members.
@Suppress("unused", "UNUSED_VARIABLE")
internal object ThemeStylesLibraryInternals {
        @JvmStatic
        fun getPrimaryColors(composer: androidx.compose.runtime.d): androidx.compose.material3.i {
            composer.A(-1589582123)
            val containerColor = ColorSchemeKt.f(androidx.compose.material3.tokens.q.a, composer)
            val contentColor = ColorSchemeKt.c(containerColor, composer)
            val fadedDisabledColor = androidx.compose.ui.graphics.u.b(
                ColorSchemeKt.f(androidx.compose.material3.tokens.q.d_3, composer),
                0.38f
            )
            val composerOperation = ComposerKt.a_5
            // The disabled container is fadedDisabledColor laid over a scheme color, so the result
            // depends on both the faded tone and the surface beneath it.
            val disabledContainerColor = ColorBlending.compositeOver(
                fadedDisabledColor,
                ColorSchemeKt.e(
                    composer.J(ColorSchemeKt.a_5) as androidx.compose.material3.p,
                    androidx.compose.material3.tokens.q.e
                )
            )
            // 0.38f is the factor used for disabled content in the primary, secondary and disabled
            // sets. Change it in all three or they stop matching.
            val disabledContentColor = androidx.compose.ui.graphics.u.b(ColorSchemeKt.c(containerColor, composer), 0.38f)
            val colors = androidx.compose.material3.i(
                containerColor,
                contentColor,
                disabledContainerColor,
                disabledContentColor,
                null
            )
            composer.I()
            return colors
        }

        @JvmStatic
        fun getPrimaryDimens(composer: androidx.compose.runtime.d): androidx.compose.material3.j {
            composer.A(-574898487)
            val defaultElevation = androidx.compose.material3.tokens.q.b
            val pressedElevation = androidx.compose.material3.tokens.q.i
            val focusedElevation = androidx.compose.material3.tokens.q.g
            val hoveredElevation = androidx.compose.material3.tokens.q.h
            val draggedElevation = androidx.compose.material3.tokens.q.f
            val disabledElevation = androidx.compose.material3.tokens.q.e
            val composerOperation = ComposerKt.a_5
            // Arguments follow the constructor's order: default, pressed, focused, hovered,
            // dragged, disabled. Passing them out of order swaps elevations between states.
            val dimens = androidx.compose.material3.j(
                defaultElevation,
                pressedElevation,
                focusedElevation,
                hoveredElevation,
                draggedElevation,
                disabledElevation,
                null
            )
            composer.I()
            return dimens
        }

        @JvmStatic
        fun getSecondaryColors(composer: androidx.compose.runtime.d): androidx.compose.material3.i {
            composer.A(139558303)
            // Same steps as getPrimaryColors but drawing from tokens.j, so both sets change
            // together only if both functions are edited.
            val containerColor = ColorSchemeKt.f(androidx.compose.material3.tokens.j.a, composer)
            val contentColor = ColorSchemeKt.c(containerColor, composer)
            val fadedDisabledColor = androidx.compose.ui.graphics.u.b(
                ColorSchemeKt.f(androidx.compose.material3.tokens.j.d_3, composer),
                0.38f
            )
            val composerOperation = ComposerKt.a_5
            val disabledContainerColor = ColorBlending.compositeOver(
                fadedDisabledColor,
                ColorSchemeKt.e(
                    composer.J(ColorSchemeKt.a_5) as androidx.compose.material3.p,
                    androidx.compose.material3.tokens.j.e
                )
            )
            val disabledContentColor = androidx.compose.ui.graphics.u.b(contentColor, 0.38f)
            val colors = androidx.compose.material3.i(
                containerColor,
                contentColor,
                disabledContainerColor,
                disabledContentColor,
                null
            )
            composer.I()
            return colors
        }

        @JvmStatic
        fun getSecondaryDimens(composer: androidx.compose.runtime.d): androidx.compose.material3.j {
            composer.A(1154241939)
            val defaultElevation = androidx.compose.material3.tokens.j.b
            val pressedElevation = androidx.compose.material3.tokens.j.i
            val focusedElevation = androidx.compose.material3.tokens.j.g
            val hoveredElevation = androidx.compose.material3.tokens.j.h
            val draggedElevation = androidx.compose.material3.tokens.j.f
            val disabledElevation = androidx.compose.material3.tokens.j.e
            val composerOperation = ComposerKt.a_5
            val dimens = androidx.compose.material3.j(
                defaultElevation,
                pressedElevation,
                focusedElevation,
                hoveredElevation,
                draggedElevation,
                disabledElevation,
                null
            )
            composer.I()
            return dimens
        }

        @JvmStatic
        fun getMainCardBorder(
            enabled: Boolean,
            composer: androidx.compose.runtime.d,
            defaults: Int
        ): androidx.compose.foundation.f {
            composer.A(-392936593)
            // Bit 0 of the defaults mask means "enabled" was not passed and falls back to true.
            val isEnabled = if ((defaults and 1) != 0) true else enabled
            val composerOperation = ComposerKt.a_5
            val borderColor: Long
            if (isEnabled) {
                // Each branch opens its own group with a different key, so switching between
                // enabled and disabled is seen as a change of structure rather than reused slots.
                composer.A(-31428837)
                borderColor = ColorSchemeKt.f(androidx.compose.material3.tokens.g0.g, composer)
                composer.I()
            } else {
                composer.A(-31428766)
                // The disabled border is the g0.e color with a 0.12f factor, laid over a scheme
                // color, giving a fainter outline than the enabled g0.g color.
                borderColor = ColorBlending.compositeOver(
                    androidx.compose.ui.graphics.u.b(
                        ColorSchemeKt.f(androidx.compose.material3.tokens.g0.e, composer),
                        0.12f
                    ),
                    ColorSchemeKt.e(
                        composer.J(ColorSchemeKt.a_5) as androidx.compose.material3.p,
                        androidx.compose.material3.tokens.g0.d_3
                    )
                )
                composer.I()
            }
            val boxedColor = androidx.compose.ui.graphics.u(borderColor)
            composer.A(1157296644)
            val changed = composer.l(boxedColor)
            var rememberedValue = composer.B()
            // The border object is rebuilt only when borderColor differs from the previous pass or
            // nothing has been stored yet. Otherwise the stored instance is returned unchanged.
            if (changed || rememberedValue === androidx.compose.runtime.d.a.a) {
                rememberedValue = com.google.android.play.core.integrity.h.a(
                    borderColor,
                    androidx.compose.material3.tokens.g0.h
                )
                composer.v(rememberedValue)
            }
            composer.I()
            val border = rememberedValue as androidx.compose.foundation.f
            composer.I()
            return border
        }

        @JvmStatic
        fun getDisabledColors(composer: androidx.compose.runtime.d): androidx.compose.material3.i {
            composer.A(-1112362409)
            val containerColor = ColorSchemeKt.f(androidx.compose.material3.tokens.g0.a, composer)
            val contentColor = ColorSchemeKt.c(containerColor, composer)
            val disabledContentColor = androidx.compose.ui.graphics.u.b(contentColor, 0.38f)
            val composerOperation = ComposerKt.a_5
            // containerColor is passed again as the disabled container, so this set keeps the same
            // background whether enabled or not.
            val colors = androidx.compose.material3.i(
                containerColor,
                contentColor,
                containerColor,
                disabledContentColor,
                null
            )
            composer.I()
            return colors
        }

        @JvmStatic
        fun getDisabledDimens(composer: androidx.compose.runtime.d): androidx.compose.material3.j {
            composer.A(-97678773)
            val defaultElevation = androidx.compose.material3.tokens.g0.b
            val draggedElevation = androidx.compose.material3.tokens.g0.f
            val disabledElevation = androidx.compose.material3.tokens.g0.d_3
            val composerOperation = ComposerKt.a_5
            // Default elevation fills the pressed, focused and hovered slots, so those
            // interactions never change the elevation; only dragged and disabled differ.
            val dimens = androidx.compose.material3.j(
                defaultElevation,
                defaultElevation,
                defaultElevation,
                defaultElevation,
                draggedElevation,
                disabledElevation,
                null
            )
            composer.I()
            return dimens
        }
}
