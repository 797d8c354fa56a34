package com.library.zomato.ordering.utils

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.runtime.Composable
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
// Moved here so that CommonUtils3 compiles. getIntegrityManager, rememberFlingBehavior and
// rememberOverscrollEffect now call the public API that does the same (IntegrityManagerFactory.create,
// ScrollableDefaults.flingBehavior / overscrollEffect of foundation 1.4.3). resolveTtmlStyle still
// names ExoPlayer's package-private TtmlStyle (shrunk `ttml.f`), so this file stays outside the build.
@Suppress("unused", "UNUSED_VARIABLE", "UNCHECKED_CAST")
internal object CommonUtils3LibraryInternals {
        @JvmStatic
        fun getIntegrityManager(context: Context): com.google.android.play.core.integrity.IntegrityManager {
            // The factory keeps one component per process, built from the application context.
            return com.google.android.play.core.integrity.IntegrityManagerFactory.create(context)
        }

        // Remembers the fling behaviour, rebuilding its decay spec whenever the density changes.
        @Composable
        @JvmStatic
        fun rememberFlingBehavior(): FlingBehavior {
            val result = ScrollableDefaults.flingBehavior()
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

        // The Android edge-effect overscroll for the current context and overscroll configuration,
        // or the no-op effect when there is no configuration.
        @OptIn(ExperimentalFoundationApi::class)
        @Composable
        @JvmStatic
        fun rememberOverscrollEffect(): OverscrollEffect? {
            val result = ScrollableDefaults.overscrollEffect()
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
