/*
 * RecyclerView decoration that gives top spacing only to a menu item at adapter position 0. It
 * zeroes the top offset of every other menu item, and all other rows keep the offsets the base
 * class set.
 */
package com.library.zomato.ordering.menucart.helpers

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class MenuItemSpacingDecoration: RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // Lists backed by any other adapter get nothing beyond the base class offsets.
        val adapter = parent.adapter as? UniversalAdapter ?: return


        // Only MenuItemData rows are adjusted; every other item type falls through untouched.
        when (adapter.getItem(position)) {
            is MenuItemData -> {
                if (position == 0) {
                    // top spacing for a menu item at the very start of the list
                    outRect.top =
                        ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)

                } else {
                    outRect.top = 0
                }
            }
            else -> {}
        }
    }
}
