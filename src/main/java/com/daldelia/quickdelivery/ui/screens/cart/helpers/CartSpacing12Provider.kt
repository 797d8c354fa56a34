/*
 * Gives DefaultSpacing the resource id qd_margin_12 as its spacing dimension.
 */
package com.daldelia.quickdelivery.ui.screens.cart.helpers

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.spacing.DefaultSpacing

class CartSpacing12Provider : DefaultSpacing() {
    override fun getSpacing(): Int = R.dimen.qd_margin_12
}
