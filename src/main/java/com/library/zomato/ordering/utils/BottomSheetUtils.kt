/*
 * Styles a bottom sheet dialog. The dialog's sheet container is made transparent, and the given
 * root view gets a white background and a rounded bottom outline. The optional search box and
 * close icon are made visible and both wired to the same close handler.
 * setupBottomSheetWithDefaults applies only the styling, because it passes null for both controls
 * and a no-op handler.
 */
package com.library.zomato.ordering.utils

import android.app.Dialog
import android.view.View
import android.widget.FrameLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.DisabledClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.SearchClickListener
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline

object BottomSheetUtils {

    @JvmStatic
    fun setupBottomSheet(
        bottomSheetDialog: Dialog?,
        bottomSheetRootView: View?,
        bottomSheetSearchBox: View?,
        bottomSheetCloseIcon: ZIconFontTextView?,
        closeEventHandler: () -> Unit
    ) {
        // The container is found by R.id.design_bottom_sheet. Clearing its colour leaves the root
        // view's white, rounded background as the visible sheet.
        bottomSheetDialog
            ?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            ?.setBackgroundColor(ResourceHelper.getColor(R.color.color_transparent))
        bottomSheetRootView?.setBackgroundColor(ResourceHelper.getColor(R.color.sushi_white))
        bottomSheetRootView.setBottomRoundOutline(ResourceHelper.getDimension(R.dimen.sushi_spacing_base))
        // Every control step uses a safe call, so a null search box or close icon is skipped and
        // callers can pass only the views they have.
        bottomSheetSearchBox?.visibility = View.VISIBLE
        bottomSheetCloseIcon?.visibility = View.VISIBLE
        bottomSheetCloseIcon?.contentDescription = ResourceHelper.getString(R.string.accessibility_toolbar_back)
        // Both clicks end in closeEventHandler, but through different listener wrappers:
        // SearchClickListener here and DisabledClickListener for the search box.
        bottomSheetCloseIcon?.setOnClickListener(
            SearchClickListener(closeEventHandler)
        )
        bottomSheetSearchBox?.setOnClickListener(
            DisabledClickListener(closeEventHandler)
        )
    }

    @JvmStatic
    fun setupBottomSheetWithDefaults(bottomSheetDialog: Dialog?, bottomSheetRootView: View?) {
        setupBottomSheet(
            bottomSheetDialog = bottomSheetDialog,
            bottomSheetRootView = bottomSheetRootView,
            bottomSheetSearchBox = null,
            bottomSheetCloseIcon = null,
            closeEventHandler = {}
        )
    }
}
