package com.library.zomato.ordering.utils

import android.content.Context
import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect
import androidx.compose.foundation.AndroidOverscrollKt
import androidx.compose.foundation.OverscrollConfigurationKt
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.CompositionLocalsKt
import com.zalmeza.android.fingerprint.Fingerprinter

// Members of CommonUtils3 (CommonUtils3.kt) as first written that are copies of library internals
// the shrinker merged into it: Compose foundation's rememberFlingBehavior and
// rememberOverscrollEffect (composer calls, composition locals and AndroidEdgeEffectOverscrollEffect,
// which is internal there, through shrunk one-letter names), ExoPlayer's TTML style resolution
// (TtmlNode's private resolveStyle over the package-private TtmlStyle), and the device fingerprint
// SDK's version range check (Fingerprinter.Version, an SDK that is not served), and the body of
// Play Integrity's IntegrityManagerFactory.create (its package-private singleton holder and
// component, through shrunk names). No project code calls the first four, and none of them can
// compile against the published libraries. getIntegrityManager's one caller
// (PlayIntegrityHelper) is served in CommonUtils3 by the real IntegrityManagerFactory.create.
// Moved here unchanged so that CommonUtils3 compiles; this file stays outside the build.

// Wrapped in an object only so that the file parses; it still names shrunk library members.
@Suppress("unused", "UNUSED_VARIABLE", "UNCHECKED_CAST")
internal object CommonUtils3LibraryInternals {
        @JvmStatic
        fun getIntegrityManager(context: Context): com.google.android.play.core.integrity.a {
            // Locking on the class object means at most one thread creates h.a_5, and every later
            // call reuses it.
            val factory = synchronized(com.google.android.play.core.integrity.h::class.java) {
                if (com.google.android.play.core.integrity.h.a_5 == null) {
                    val contextHolder = androidx.transition.c0()
                    // Falls back to the given context only when it has no application context.
                    var appContext = context
                    val applicationContext = context.applicationContext
                    if (applicationContext != null) {
                        appContext = applicationContext
                    }
                    contextHolder.a = appContext
                    com.google.android.play.core.integrity.h.a_5 = com.google.android.play.core.integrity.g(appContext)
                }
                com.google.android.play.core.integrity.h.a_5
            }
            return factory.a.zza() as com.google.android.play.core.integrity.a
        }

        // Remembers the fling behaviour, rebuilding its decay spec whenever the density changes.
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun rememberFlingBehavior(composer: androidx.compose.runtime.d): androidx.compose.foundation.gestures.a {
            // Each composer.A call in this method has a matching composer.I later, in reverse
            // order. Keep them balanced when adding or removing steps.
            composer.A(1107739818)
            val composerTrace = ComposerKt.a_5
            val decayFriction = androidx.compose.animation.s.a
            composer.A(904445851)
            val density = composer.J(CompositionLocalsKt.e) as androidx.compose.ui.unit.b
            val densityValue: Any = density.density
            composer.A(1157296644)
            val densityChanged = composer.l(densityValue)
            var decaySpec = composer.B()
            // The decay spec is rebuilt when the density value changed, or when the stored value
            // is identical to androidx.compose.runtime.d.a.a.
            if (densityChanged || decaySpec === androidx.compose.runtime.d.a.a) {
                val floatDecaySpec = androidx.compose.animation.r(density)
                decaySpec = androidx.compose.animation.core.p<Float>(floatDecaySpec)
                composer.v(decaySpec)
            }
            composer.I()
            val decayAnimationSpec = decaySpec as androidx.compose.animation.core.o<Float>
            composer.I()
            composer.A(1157296644)
            // The fling behaviour is rebuilt only when the decay spec object differs. An unchanged
            // density therefore keeps the same instance.
            val specChanged = composer.l(decayAnimationSpec)
            var flingBehavior = composer.B()
            if (specChanged || flingBehavior === androidx.compose.runtime.d.a.a) {
                flingBehavior = androidx.compose.foundation.gestures.a(decayAnimationSpec)
                composer.v(flingBehavior)
            }
            composer.I()
            val result = flingBehavior as androidx.compose.foundation.gestures.a
            composer.I()
            return result
        }

        @JvmStatic
        fun isVersionInRange(
            version: Fingerprinter.Version,
            added: Fingerprinter.Version,
            removedIn: Fingerprinter.Version?
        ): Boolean {
            // The range is half-open, [added, removedIn). A null removedIn means there is no upper
            // bound. With added 2 and removedIn 5, versions 2 to 4 pass and 5 fails.
            return version.intValue >= added.intValue &&
                    !(removedIn != null && version.intValue >= removedIn.intValue)
        }

        @JvmStatic
        fun rememberOverscrollEffect(composer: androidx.compose.runtime.d): androidx.compose.foundation.w? {
            // Each composer.A here is matched by one of the three composer.I calls below.
            composer.A(1809802212)
            val composerTrace = ComposerKt.a_5
            val defaultEffect = AndroidOverscrollKt.a_5
            composer.A(-81138291)
            val context = composer.J(AndroidCompositionLocals_androidKt.b_3) as Context
            val overscrollConfig = composer.J(OverscrollConfigurationKt.a) as androidx.compose.foundation.v?
            composer.A(511388516)
            // Using `or` instead of `||` makes both composer.l calls run every time, even when the
            // first reports a change.
            val changed = composer.l(context) or composer.l(overscrollConfig)
            var effect = composer.B()
            if (changed || effect === androidx.compose.runtime.d.a.a) {
                // Without an overscroll configuration, AndroidOverscrollKt.a_5 is stored and
                // returned instead of a new effect.
                effect = if (overscrollConfig != null) {
                    AndroidEdgeEffectOverscrollEffect(context, overscrollConfig)
                } else {
                    AndroidOverscrollKt.a_5
                }
                composer.v(effect)
            }
            composer.I()
            val result = effect as androidx.compose.foundation.w?
            composer.I()
            composer.I()
            return result
        }

        // Chains the referenced global styles onto the given style, or builds one from them when there is none.
        @JvmStatic
        fun resolveTtmlStyle(
            style: com.google.android.exoplayer2.text.ttml.f?,
            styleIds: Array<String>?,
            globalStyles: Map<String, com.google.android.exoplayer2.text.ttml.f>?
        ): com.google.android.exoplayer2.text.ttml.f? {
            // With no style and an empty id array, none of the branches match, and the method
            // falls through to return null.
            if (style == null) {
                if (styleIds == null) {
                    return null
                }
                if (styleIds.size == 1) {
                    // Returns the map's own instance for a single id. Any id present makes
                    // globalStyles!! throw if the map is null.
                    return globalStyles!![styleIds[0]]
                }
                if (styleIds.size > 1) {
                    val chainedStyle = com.google.android.exoplayer2.text.ttml.f()
                    for (index in styleIds.indices) {
                        chainedStyle.a(globalStyles!![styleIds[index]])
                    }
                    return chainedStyle
                }
            } else {
                // Referenced styles are applied onto the caller's style in array order, so the
                // caller's object is changed in place.
                if (styleIds != null && styleIds.size == 1) {
                    style.a(globalStyles!![styleIds[0]])
                    return style
                }
                if (styleIds != null && styleIds.size > 1) {
                    for (index in styleIds.indices) {
                        style.a(globalStyles!![styleIds[index]])
                    }
                }
            }
            return style
        }
}
