/*
 * Sets the sheet recycler view's padding from the bottom sheet config. When a config is present,
 * every side comes from it, converted to pixels. When it is null, all four sides get the same
 * default spacing dimension.
 */
package com.library.zomato.ordering.views.genericbottomsheet

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/** Applies the configured recycler view padding, or the default spacing when no config is given. */
internal class SheetPaddingUpdater(
    private val sheet: GenericBottomSheet
) : (GenericBottomSheetData.BottomSheetConfigData?) -> Unit {

    override fun invoke(bottomSheetConfigData: GenericBottomSheetData.BottomSheetConfigData?) {
        val recyclerView = sheet.recyclerView
        if (bottomSheetConfigData != null) {
            // Each missing side becomes 0 rather than the default, so a config with only
            // topPadding = 8 gives padding of 8 converted to pixels at the top and none elsewhere.
            recyclerView.setPadding(
                    /* left   = */ bottomSheetConfigData.startPadding?.toPixels() ?: 0,
                    /* top    = */ bottomSheetConfigData.topPadding?.toPixels() ?: 0,
                    /* right  = */ bottomSheetConfigData.endPadding?.toPixels() ?: 0,
                    /* bottom = */ bottomSheetConfigData.bottomPadding?.toPixels() ?: 0
            )
        } else {
            val defaultPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            recyclerView.setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding)
        }
    }
}
