/*
 * Starts the view's title fade-out animation when run.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type9

class TitleFadeInRunnable(private val view: V2RestaurantCardType9View) : Runnable {
    override fun run() {
        view.fadeOutAnimator.start()
    }
}
