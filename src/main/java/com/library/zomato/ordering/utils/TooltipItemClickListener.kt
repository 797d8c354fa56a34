/*
 * Wraps a popup-menu click callback: each click first forwards the item to the optional callback
 * and only then updates stored tooltip state.
 */
package com.library.zomato.ordering.utils

import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.lib.data.action.PopupMenuItemData
import com.zomato.ui.lib.data.tooltip.ToolTip

internal class TooltipItemClickListener(
    private val onItemClicked: ((PopupMenuItemData?) -> Unit)?,
    private val toolTip: ToolTip
) : (PopupMenuItemData?) -> Unit {
    override fun invoke(data: PopupMenuItemData?) {
        onItemClicked?.invoke(data)

        toolTip.id?.let {
            // Runs only when the tooltip has an id. For id "a", it writes false under
            // "SHOULD_SHOW_TOOLTIP.a".
            SharedPrefs.putBoolean("SHOULD_SHOW_TOOLTIP.$it", false)
        }
    }
}
