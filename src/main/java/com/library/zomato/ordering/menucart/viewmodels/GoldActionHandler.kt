/*
 * Turns a gold action item into a one-shot event on the given LiveData. The event carries the
 * restaurant id and the pro-membership flag, both read from the view model's repository at the
 * moment of the call.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.zomato.commons.common.Event
import com.zomato.ui.atomiclib.data.action.ActionItemData

private class GoldActionHandler(
    private val goldActionLiveData: MutableLiveData<Event<GoldActionWithTrackingData>>,
    private val viewModel: MenuFragmentViewModelImpl
) : (ActionItemData) -> Unit {
    override fun invoke(data: ActionItemData) {
        // Setting value directly means this must be called on the main thread.
        goldActionLiveData.value =
            Event(
                GoldActionWithTrackingData(
                    viewModel.menuRepository.resId, viewModel.menuRepository.isProMember,
                    GoldActionData(
                        data,
                        1
                    )
                )
            )
    }
}
