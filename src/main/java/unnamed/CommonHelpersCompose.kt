/*
 * Helpers that fill in defaulted arguments, wrap a composer step into a provided value, call
 * composable lambdas followed by fixed composer calls, and check player arguments for null. They
 * share no state; each works only on the objects passed to it.
 */
package unnamed

import android.widget.ImageView
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import com.google.android.exoplayer2.ui.PlayerView

// Members of CommonHelpers.Companion (CommonHelpers.kt), kept here outside the build.

        // Each set bit of the mask replaces the matching argument with its default value.
        fun dispatchWithDefaults(
            s: androidx.compose.foundation.gestures.m?,
            f1: Float,
            offset: Long,
            f2: Float,
            mask: Int
        ) {
            // Each mask bit picks one default: bit 1 sets f1 to 1.0f, bit 2 sets offset to c.c,
            // bit 4 sets f2 to 0.0f. For example, mask 5 gives f1 = 1.0f and f2 = 0.0f and keeps
            // the caller's offset.
            val adjustedF1 = if ((mask and 1) != 0) 1.0f else f1
            val adjustedOffset = if ((mask and 2) != 0) androidx.compose.ui.geometry.c.c else offset
            val adjustedF2 = if ((mask and 4) != 0) 0.0f else f2
            // The !! throws NullPointerException when s is null, after the defaults are chosen.
            // Arguments go to a in the order f1, f2, offset.
            s!!.a(adjustedF1, adjustedF2, adjustedOffset)
        }

        fun createProvidedValue(
            composer: Composer,
            group: androidx.compose.ui.platform.p1,
            lambda: (Any?, androidx.compose.ui.platform.p1) -> Unit,
            providedValue: Composer
        ): androidx.compose.runtime.x0<*> {
            // Updater.b runs before composer.o(). The returned value wraps providedValue, not
            // composer or group.
            Updater.b(composer, group, lambda)
            composer.o()
            return androidx.compose.runtime.x0<Any?>(providedValue)
        }

        fun invokeComposableLambda(
            className: Int,
            tag: ComposableLambda,
            message: androidx.compose.runtime.x0<*>?,
            fName: androidx.compose.runtime.Composer,
            argType: Int,
            propertyType: Int
        ) {
            // The lambda gets className as its int argument. After it, argType and then
            // propertyType go to fName.A in that order.
            tag.invoke(message, fName, className)
            fName.A(argType)
            fName.A(propertyType)
        }

        fun invokeLambdaWithEndGroups(
            className: Int,
            tag: (androidx.compose.runtime.Composer, Int) -> Unit,
            message: androidx.compose.runtime.Composer
        ) {
            tag.invoke(message, className)
            message.I()
            message.I()
            message.I()
            message.e()
            message.I()
            message.I()
        }

        fun requireNonNullPlayer(
            obj1: ImageView?,
            key: String,
            obj3: PlayerView?,
            data: String,
            obj5: com.google.android.exoplayer2.source.y?,
            message: String
        ) {
            // Checks run in order, so the first null argument throws, with its matching string as
            // the parameter name, and the later checks are skipped.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj1, key)
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj3, data)
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj5, message)
        }
