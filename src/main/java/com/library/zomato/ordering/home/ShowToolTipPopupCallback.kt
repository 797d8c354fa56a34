/*
 * Prepares a newly created tooltip popup. It dismisses this snippet's tooltip in the adapter,
 * stores the popup on the fragment and attaches the fragment's dismiss listener. It then starts
 * the provider's animation on the popup's content view, if there is one.
 */
package com.library.zomato.ordering.home

import android.widget.PopupWindow

class ShowToolTipPopupCallback(
    private val fragment: HomeListFragment,
    private val snippetId: String?,
    private val provider: HomeSnippetInteractionProvider
) : (PopupWindow) -> Unit {
    override fun invoke(popupWindow: PopupWindow) {
        fragment.visibilityHelper.dismissTooltipForItem(fragment.adapter, snippetId)
        fragment.popupWindow = popupWindow
        popupWindow.setOnDismissListener(HomeListDismissListener(fragment))
        fragment.popupWindow?.contentView?.let {
            provider.startAnimation(it)
        }
    }
}
