/*
 * Runs once per carousel row with a shared Ref.BooleanRef, so within one pass a single row claims
 * the auto scroll state and rows that held it lose it. Nothing here sets the flag back to false,
 * so a new pass needs a fresh or cleared flag.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import com.library.zomato.ordering.menucart.rv.data.MenuItemDataWithCarousel
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCarouselViewHolder
import kotlin.jvm.internal.Ref

class RvScrollAnimationAction(
        private val yToCheck: Int,
        private val isMenuItemWithCarouselAutoScrollStateEnabledFound: Ref.BooleanRef
) : (Int, MenuCarouselViewHolder, View) -> Unit {

    /*
      * Enables the carousel auto scroll state for the first item whose top lies below yToCheck
      * and marks it as found in the shared flag. Every other item gets its auto scroll state disabled.
      */
    override fun invoke(
            adapterPosition: Int,
            menuItemWithImageCarouselVH: MenuCarouselViewHolder,
            view: View
    ) {
        // Once the flag is set, later rows go to the disable branch even if their top is also
        // below yToCheck.
        if (yToCheck < view.top && !isMenuItemWithCarouselAutoScrollStateEnabledFound.element) {
            isMenuItemWithCarouselAutoScrollStateEnabledFound.element = true

            // If the state is already enabled, the running scroll is left alone instead of being
            // restarted.
            if (menuItemWithImageCarouselVH.carousel?.carouselAutoScrollState == true)
                return

            menuItemWithImageCarouselVH.carousel?.carouselAutoScrollState = true

            // After the state changes, isAutoScrollActive decides whether to start or stop the
            // scroll.
            if (menuItemWithImageCarouselVH.isAutoScrollActive())
                menuItemWithImageCarouselVH.startAutoScroll()
            else
                menuItemWithImageCarouselVH.stopAutoScroll()

            return
        }

        // Rows that never held the state are left untouched.
        if (menuItemWithImageCarouselVH.carousel?.carouselAutoScrollState == true) {
            menuItemWithImageCarouselVH.carousel?.carouselAutoScrollState = false

            if (menuItemWithImageCarouselVH.isAutoScrollActive())
                menuItemWithImageCarouselVH.startAutoScroll()
            else
                menuItemWithImageCarouselVH.stopAutoScroll()
        }
    }
}
