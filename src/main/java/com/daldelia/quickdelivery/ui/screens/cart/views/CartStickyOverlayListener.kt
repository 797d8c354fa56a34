/*
 * Sets the toolbar search view's elevation when the sticky item in the cart list changes. It reads
 * the adapter item at the newly stuck position and sets the elevation to zero when that item is a
 * total-savings snippet; otherwise it restores the regular elevation dimension.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views

import android.view.View
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.AdapterInitializer
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces.StickyChangeListener
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTotalSavings.TotalSavingsData
import com.zomato.commons.helpers.ResourceHelper

class CartStickyOverlayListener(private val fragment: CartFragment) : StickyChangeListener {
    override fun onStickyStateChanged(position: Int) {
        val item = (fragment.rvInitializer as AdapterInitializer).adapter.getItem(position)
        val elevation: Float
        if (item is TotalSavingsData) {
            elevation = 0f
            // Both branches do nothing when the fragment has no activity or the toolbar view is
            // not found.
            fragment.activity?.findViewById<View>(R.id.include_toolbar_search)?.elevation = elevation
        } else {
            elevation = ResourceHelper.getDimension(R.dimen.elevation_regular)
            fragment.activity?.findViewById<View>(R.id.include_toolbar_search)?.elevation = elevation
        }

    }

}
