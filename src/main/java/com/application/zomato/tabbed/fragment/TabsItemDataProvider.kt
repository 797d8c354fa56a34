/*
 * Feeds gradient data to a gradient decoration directly from the tabs fragment's header adapter
 * items, looked up by position.
 */
package com.application.zomato.tabbed.fragment

import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDecoration

class TabsItemDataProvider(val fragment: TabsFragment) : GradientDecoration.GradientColorLookup {
    override fun getItemData(position: Int): GradientDataProvider? {
        // The safe cast yields null for any item that is not a GradientDataProvider.
        return getItemAt(position, fragment.headerAdapter?.items) as? GradientDataProvider
    }
}
