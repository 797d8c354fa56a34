/*
 * Shows the language button with a sheet click handler only when home data asks for language
 * options and the selector is not suppressed; otherwise the button is hidden.
 */
package com.application.zomato.tabbed.fragment

import android.view.View
import com.application.zomato.tabbed.data.HomeData
import com.zomato.ui.atomiclib.atom.ZButton

class LanguageSelectorVisibilityCallback(
    private val hideLanguageSelector: Boolean,
    private val btn: ZButton?,
    private val dot: View?,
    private val fragment: TabsFragment
) : (HomeData?) -> Unit {
    override fun invoke(homeData: HomeData?) {
        // Null home data or a null flag counts as false and hides the button.
        if (homeData?.showLangOptions == true && !hideLanguageSelector) {
            btn?.visibility = View.VISIBLE
            btn?.setOnClickListener(LanguageSheetClickListener(dot, fragment))
        } else {
            btn?.visibility = View.GONE
        }
    }
}
