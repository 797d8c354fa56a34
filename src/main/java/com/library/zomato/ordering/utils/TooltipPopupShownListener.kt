/*
 * Runs once a tooltip popup window is ready. It tags the content view with the snippet id, marks
 * the window outside-touchable, fires an impression event and shows the window below the anchor
 * view. When the tooltip has an id, it also records that id in TooltipUtils.shownTooltips and
 * bumps a stored per-id counter. The optional callback runs last.
 */
package com.library.zomato.ordering.utils

import android.view.View
import android.widget.PopupWindow
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.lib.data.action.PopupMenuActionData
import com.zomato.ui.lib.data.tooltip.ToolTip

internal class TooltipPopupShownListener(
    private val snippetId: String?,
    private val popupMenuActionData: PopupMenuActionData,
    private val anchorView: View,
    private val toolTip: ToolTip,
    private val onPopupShown: ((PopupWindow) -> Unit)?
) : (PopupWindow) -> Unit {
    override fun invoke(popupWindow: PopupWindow) {
        // A window without content returns here, so no tracking, counting or callback happens.
        if (popupWindow.contentView == null) {
            return
        }

        popupWindow.contentView?.tag = snippetId
        popupWindow.isOutsideTouchable = true

        UIKitDataTrackerProviderImpl.trackAll(popupMenuActionData, "impression", null, null, null)
        popupWindow.showAsDropDown(anchorView)

        toolTip.id?.let {
            TooltipUtils.shownTooltips[it] = true
            val sessionCountKey = "TOOLTIP_SESSION_COUNT.$it"
            // Reads the stored count, defaulting to 0, and writes it back plus one, so 2 becomes
            // 3.
            SharedPrefs.putInt(SharedPrefs.getInt(sessionCountKey, 0) + 1, sessionCountKey)
        }

        onPopupShown?.invoke(popupWindow)
    }
}
