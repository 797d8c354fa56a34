/*
 * Handles a click by hiding the optional view and showing a language bottom sheet through the
 * fragment's hosting activity.
 */
package com.application.zomato.tabbed.fragment

import android.view.View

import com.application.zomato.language.LanguageBottomSheet

class LanguageSheetClickListener(
    val hideView: View?,
    val fragment: TabsFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        hideView?.visibility = View.GONE
        val bottomSheet = LanguageBottomSheet.newInstance(null, false, 500L)
        // When the fragment has no activity, the sheet is not shown, but the view has already been
        // hidden.
        fragment.activity?.supportFragmentManager?.let {
            bottomSheet.show(it, "LanguageBottomSheet")
        }
    }
}
