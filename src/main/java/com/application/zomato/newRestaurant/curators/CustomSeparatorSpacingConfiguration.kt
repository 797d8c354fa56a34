/*
 * Supplies spacing for a list item whose four sides all read the same dimension resource,
 * R.dimen.dimen_0. Each getter runs on every access, so the value is looked up through
 * ResourceHelper each time rather than stored.
 */
package com.application.zomato.newRestaurant.curators

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class CustomSeparatorSpacingConfiguration : SpacingConfiguration {

    override val bottomSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
    }

    override val leftSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
    }

    override val rightSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
    }

    override val topSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
    }
}
