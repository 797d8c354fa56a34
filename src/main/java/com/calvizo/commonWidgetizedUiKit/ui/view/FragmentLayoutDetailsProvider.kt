/*
 * Hands layout helpers the fragment view model's `layoutDetailsList` and reads it on each call, so
 * callers see the current list, which may be null.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view

import com.calvizo.commonWidgetizedUiKit.base.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.layoutconfig.interfaces.LayoutDetailsFetcher

class FragmentLayoutDetailsProvider(val fragment: CommonWidgetizedFragment) : LayoutDetailsFetcher {

    override fun getLayoutDetails(): List<CwLayoutDetails?>? = fragment.commonViewModel.layoutDetailsList
}
