/*
 * Supplies a nullable list of nullable layout details, which other code reads by index.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.layoutconfig.interfaces

import com.calvizo.commonWidgetizedUiKit.base.models.snippet.layoutconfig.CwLayoutDetails

interface LayoutDetailsFetcher {
    fun getLayoutDetails(): List<CwLayoutDetails?>?
}
