/*
 * Shows the given popup window as a drop-down below the clicked view, after making it accept
 * touches outside its bounds.
 */
package com.library.zomato.ordering.home.repo

import android.view.View
import android.widget.PopupWindow

internal class PopupWindowLambda(private val clickedView: View ): (PopupWindow) -> Unit{
    override fun invoke(popupWindowToShow: PopupWindow) {
        popupWindowToShow.isOutsideTouchable = true
        popupWindowToShow.showAsDropDown(clickedView)
    }
}
