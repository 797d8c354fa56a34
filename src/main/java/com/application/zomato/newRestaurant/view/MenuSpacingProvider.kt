/*
 * Spacing provider for a RecyclerView item decoration that gives each menu item the same small
 * spacing, built through DineUtils from one dimension resource.
 */
package com.application.zomato.newRestaurant.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.dine.DineUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class MenuSpacingProvider : SpacingItemDecoration.SpacingProvider {

    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration {
        // Position, view and parent are ignored, so every item gets identical nano spacing in all
        // four arguments.
        return DineUtils.getSpacingConfiguration(
            R.dimen.sushi_spacing_nano,
            R.dimen.sushi_spacing_nano,
            R.dimen.sushi_spacing_nano,
            R.dimen.sushi_spacing_nano
        )
    }
}
