/*
 * Observes LiveData values and chooses its behaviour from the eventType fixed at construction. For
 * type 0 the value is a Pair whose first element is a photo list. A non-empty list is sent, with
 * the pair's second element, as a SelectedMediaPayload to the adapter items that
 * ShouldUpdateItemPredicate accepts. For any other type the value is ActionItemData. If its action
 * data is AlertData, the fragment's submit button is hidden and an alert dialog is shown.
 * Otherwise the action goes to the fragment's handleAction.
 */
package com.library.zomato.ordering.feedback

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.feedback.data.SelectedMediaPayload
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AlertDialogHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.notifyMatchingItems

class FeedbackEventObserver(val fragment: FeedbackFragment,
    val eventType: Int) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (eventType) {
            0 -> {
                // media has been changed.
                // notifying corresponding item for views.
                val payload = data as Pair<*, *>
                val pairList = payload.first as ArrayList<*>?
                val newList = if (pairList == null || CommonExtensions.isNullOrEmpty(pairList)) null else pairList
                if (newList != null) {
                    @Suppress("UNCHECKED_CAST")
                    fragment.adapter.notifyMatchingItems(
                        SelectedMediaPayload(newList as ArrayList<Photo>, payload.second),
                        ShouldUpdateItemPredicate(fragment))
                }
            }
            else -> {
                val actionItemData = data as ActionItemData

                // checking data type if it is type AlertData
                val alertData = actionItemData.actionData as? AlertData
                if (alertData != null) {
                    fragment.submitButton.visibility = View.GONE
                    // ButtonClickHandler receives the dialog's button clicks. The trailing lambda
                    // does nothing.
                    AlertDialogHelper.showAlertDialog(alertData, fragment.activity, ButtonClickHandler(fragment)) {}
                } else {
                    fragment.handleAction(actionItemData)
                }
            }
        }
    }
}
