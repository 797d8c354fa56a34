/*
 * Function object that re-enables touch handling on the given SpotlightView.
 */
package com.zomato.ui.android.tour

internal class FadeInParentAction(private var mView: SpotlightView) :kotlin.Function0<Unit>{
    override fun invoke(): Unit {
        this.mView.disableTouch = false
    }

}
