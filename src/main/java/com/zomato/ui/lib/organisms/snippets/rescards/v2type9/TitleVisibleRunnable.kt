/*
 * Makes the title visible and starts its fade-in, beginning the next title's turn.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type9

import android.view.View

class TitleVisibleRunnable(private val view: V2RestaurantCardType9View): Runnable {
    override fun run() {
        view.titleView.visibility = View.VISIBLE
        view.fadeInAnimator.start()
    }
}
