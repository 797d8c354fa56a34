package com.library.zomato.ordering.utils

import androidx.compose.material3.ContentColorKt
import com.application.zomato.R
import com.zomato.commons.events.EventKeyProvider

class BorderStrokeUtils : EventKeyProvider, com.google.android.gms.common.internal.k {

    override fun getKey(): String {
        return BorderStrokeUtils::class.java.canonicalName
    }

    override fun a(result: com.google.android.gms.common.api.i?): Any? {
        return null
    }

    /**
     * The companion posts under the same key as the instances, so callers may post events with
     * the class name itself.
     */
    companion object : com.zomato.commons.events.EventType {

        override fun getKey(): String? = BorderStrokeUtils::class.java.canonicalName


        @JvmField
        val INSTANCE = BorderStrokeUtils()

        @JvmField
        val FLAG_SUPPLIER = BorderStrokeUtils()

        @JvmField
        val HIDEABLE_LAYOUT_ATTRS = intArrayOf(R.attr.hideable_layout, R.attr.non_hideable_layout)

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
}
