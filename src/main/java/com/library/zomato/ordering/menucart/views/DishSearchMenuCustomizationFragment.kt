/*
 * Dish-search variant of the menu customization sheet: it takes 0.9 of the height, starts at
 * scroll offset 3, and requests layout through a posted call.
 */
package com.library.zomato.ordering.menucart.views

import android.content.DialogInterface

class DishSearchMenuCustomizationFragment: MenuCustomizationFragment() {

    companion object

    interface DishSearchCustomisationListener {
        fun onDismiss()
    }

    override fun scheduleLayoutRefresh() {
        mView.post { view?.requestLayout() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (parentFragment as DishSearchCustomisationListener).onDismiss()
    }

    override val initialScrollOffset: Int
        get() {
            return 3
        }

    override fun getHeightRatio(): Float {
        return 0.9f
    }
}
