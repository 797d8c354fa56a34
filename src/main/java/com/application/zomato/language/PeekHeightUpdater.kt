/*
 * Sizes the language bottom sheet from its measured parts, so it only gives useful numbers after
 * layout has run. It adds the measured heights of the sheet's select button, list, title and close
 * container, plus fixed spacing. That total becomes the peek height of the BottomSheetBehavior on
 * the parent view.
 */
package com.application.zomato.language

import android.view.View
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.ViewUtils

class PeekHeightUpdater(
    private val sheet: LanguageBottomSheet,
    private val view: View
) : Runnable {
    override fun run() {
        // Peek height covers all sheet sections plus their spacing; 0 if any section is missing.
        val peekHeight = sheet.selectButton?.measuredHeight?.let { selectButtonHeight ->
            sheet.languageList?.measuredHeight?.let { listHeight ->
                sheet.titleView?.measuredHeight?.let { titleHeight ->
                    sheet.crossButtonContainer?.measuredHeight?.let { closeButtonHeight ->
                        selectButtonHeight +
                            listHeight +
                            titleHeight +
                            closeButtonHeight +
                            (ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base) * 2) +
                            ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra) +
                            ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                        }
                    }
                }
            } ?: 0

        (view.parent as? View)
            ?.let { BottomSheetBehavior.from(it) }
            ?.peekHeight = peekHeight

        // The same total also sets this view's own height; when the parent is not a View, only
        // this step applies.
        ViewUtils.setViewHeight(
            peekHeight,
            view
        )
    }
}
