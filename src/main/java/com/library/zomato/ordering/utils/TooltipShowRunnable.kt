/*
 * Shows a tooltip popup menu for an anchor view when run, but only while its host screen still
 * exists.
 */
package com.library.zomato.ordering.utils

import android.view.View
import android.widget.PopupWindow
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.ui.lib.data.action.PopupMenuActionData
import com.zomato.ui.lib.data.action.PopupMenuItemData
import com.zomato.ui.lib.data.tooltip.ToolTip
import com.zomato.ui.lib.utils.ViewStyleUtils

class TooltipShowRunnable(
    @JvmField val fragment: LazyStubFragment?, @JvmField val anchorView: View, @JvmField val popupMenuActionData: PopupMenuActionData,
    @JvmField val tooltipId: String?, @JvmField val toolTip: ToolTip, @JvmField val onPopupShown: ((popupWindow: PopupWindow) -> Unit)?,
    @JvmField val onItemClicked: ((data: PopupMenuItemData?) -> Unit)?
) : Runnable {
    /**
     * Does nothing unless the fragment is non-null and added, its activity is present and neither
     * finishing nor destroyed, and the anchor has a context.
     */
    override fun run() {
        (if (fragment?.isAdded == true) fragment else null)?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { _ ->
            anchorView.context?.apply {
                // Both listeners are built fresh on each run from the stored tooltip data and
                // callbacks.
                ViewStyleUtils.showPopupMenu(this, popupMenuActionData, TooltipPopupShownListener(tooltipId, popupMenuActionData, anchorView, toolTip, onPopupShown), TooltipItemClickListener(onItemClicked, toolTip))
            }
        }
    }
}
