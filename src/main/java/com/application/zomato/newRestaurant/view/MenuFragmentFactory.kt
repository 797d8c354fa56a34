/*
 * Supplies a brand-new MenuFragment each time it is invoked.
 */
package com.application.zomato.newRestaurant.view

import com.library.zomato.ordering.menucart.views.MenuFragment

object MenuFragmentFactory : () -> MenuFragment {
    override fun invoke() = MenuFragment()
}
