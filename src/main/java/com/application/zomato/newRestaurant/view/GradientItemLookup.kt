/*
 * Gives the gradient decoration the item at a position in the activity's universal adapter, but
 * only when that item implements GradientDataProvider. Any other item, or a missing adapter, gives
 * null.
 */
package com.application.zomato.newRestaurant.view

import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDecoration

class GradientItemLookup(private val activity: ResMenuCartActivity) : GradientDecoration.GradientColorLookup {

    override fun getItemData(position: Int): GradientDataProvider? {
        val model = getItemAt(position, activity.universalAdapter?.items)
        return if (model is GradientDataProvider) model else null
    }
}
