/*
 * Applies a FabSheetColorConfig to a MenuFab. It resolves the background, active text and inactive
 * text colors against the fragment's context, paints the list holder's rounded background, and
 * sets themeColor and greyColor. Any color that cannot be resolved leaves its property unchanged.
 * The adapter is then rebuilt with its previous items, and a null fab makes the whole call do
 * nothing.
 */
package com.library.zomato.ordering.menucart.views

import com.application.zomato.R
import com.library.zomato.ordering.data.FabSheetColorConfig
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.resolveColorData

internal class ColorConfigLambda(
    private val fragment: MenuFragment,
    private val fabSheetColorConfig: FabSheetColorConfig
) : Function1<MenuFab?, Unit> {
    override fun invoke(it: MenuFab?) {
        it?.let {
            // All three colors are null when the fragment has no context, in which case the call
            // only rebuilds the adapter.
            val backgroundColor = fragment.context?.let { context ->
                resolveColorData(context, fabSheetColorConfig.bgColor)
            }
            val activeTextColor = fragment.context?.let { context ->
                resolveColorData(context, fabSheetColorConfig.activeTextColor)
            }
            val inactiveTextColor = fragment.context?.let { context ->
                resolveColorData(context, fabSheetColorConfig.inactiveTextColor)
            }

            // The corner radius comes from sushi_spacing_loose. Nothing is painted when the view
            // holder or its fabListHolder is missing.
            backgroundColor?.let { color ->
                it.viewHolder?.fabListHolder?.let { view ->
                    ViewUtils.setCornerBackground(
                        ResourceHelper.getDimension(R.dimen.sushi_spacing_loose),
                        color,
                        view
                    )
                }
            }
            activeTextColor?.let { color ->
                it.themeColor = color
            }
            inactiveTextColor?.let { color ->
                it.greyColor = color
            }
            // Recreate the adapter, then restore the items it held
            val items = it.adapter?.items
            it.setupAdapter()
            items?.let { list ->
                it.adapter?.replaceItems(list)
            }
        }
    }
}
