/*
 * Ignores its argument and sets the lottie view to GONE. When the fragment has no lottie view,
 * nothing happens.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import kotlin.jvm.internal.Lambda

/*
    Hides the lottie view.
 */
internal class HideLottieHandler(
    private val fragment: BaseCartFragment
) : Lambda<Unit>(1), Function1<Void?, Unit> {
    override fun invoke(p1: Void?) {
        fragment.lottieView?.visibility = View.GONE
    }
}
