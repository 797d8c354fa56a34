/*
 * Sets up a newly created popup: it is stored on the fragment, its content is tagged with the id,
 * outside touches are disabled, it is shown as a drop-down from the anchor and it fades in over
 * 300 ms.
 */
package com.library.zomato.ordering.home

import android.view.View
import android.widget.PopupWindow
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations

class TopRightCircularIconPopupCallback(
    private val fragment: HomeListFragment,
    private val id: String?,
    private val anchorView: View
) : (PopupWindow) -> Unit {
    override fun invoke(popupWindow: PopupWindow) {
        fragment.popupWindow = popupWindow
        popupWindow.isOutsideTouchable = false
        fragment.popupWindow?.contentView?.tag = id
        // Dismissing the popup calls fragment.notifyCompletelyVisibleItem.
        fragment.popupWindow?.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                fragment.notifyCompletelyVisibleItem()
            }
        })
        popupWindow.showAsDropDown(anchorView)
        // Without a content view the popup is still shown but does not fade in.
        val startingView = popupWindow.contentView ?: return
        // Restart the popup animation if a previous one is still running
        if (fragment.animator?.isRunning == true) {
            fragment.animator?.cancel()
        }
        fragment.animator = ViewAnimations.FACTORY.fadeIn(startingView, 300)
        fragment.animator?.start()
    }
}
