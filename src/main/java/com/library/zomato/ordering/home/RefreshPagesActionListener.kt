/*
 * Popup callback that refetches the fragment's initial data only when the alert button's action
 * type is "refresh_pages" and its first action-data element is RefreshPagesData with page type
 * "search". In every other case it does nothing.
 */
package com.library.zomato.ordering.home

import com.library.zomato.ordering.data.CustomAlertPopupData
import com.library.zomato.ordering.utils.OfferPopupHelper
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.data.action.RefreshPagesData

class RefreshPagesActionListener(
    private val alertData: CustomAlertPopupData,
    private val fragment: HomeListFragment
) : OfferPopupHelper.PopupCallback {
    override fun onAction() {
        if (alertData.actionButton?.clickAction?.actionType == "refresh_pages") {
            // Action data that is not a List becomes null here.
            val actionData = alertData.actionButton?.clickAction?.actionData as? List<*>
            val refreshPagesActionData = getItemAt(0, actionData) as? RefreshPagesData
            if (refreshPagesActionData?.refreshPageType == "search") {
                fragment.fetchInitialData()
            }
        }
    }
}
