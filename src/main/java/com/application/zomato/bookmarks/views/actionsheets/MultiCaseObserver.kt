/*
 * A second Observer that dispatches on caseId in the same way, casting owner, captured and the
 * emitted value for each case. The cases cover bookmark collection selection results, phone
 * verification, cart location permission, post-order payment failure and address field focus. Case
 * 0 compares the current snippets with the view model's keyed selections to decide what to track,
 * then emits toast, dismiss, refresh, loading and bookmark events. The other cases launch an
 * activity, register a location observer, show a failure sheet or finish, or reschedule a
 * runnable. Casts happen on the first emission. Case ids outside 0 to 4 do nothing.
 */
package com.application.zomato.bookmarks.views.actionsheets

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.bookmarks.BookmarkUiTracker
import com.application.zomato.bookmarks.data.CreateUserCollectionResponse
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionSelectionSnippetData
import com.application.zomato.phoneverification.view.OTPVerificationActivity
import com.application.zomato.phoneverification.view.PhoneVerificationFragment
import com.application.zomato.phoneverification.viewmodel.PhoneVerificationViewModel
import com.application.zomato.zomatoPayV2.cartPage.domain.ZomatoPayV2CartViewContract
import com.application.zomato.zomatoPayV2.cartPage.view.ZomatoPayV2CartFragment
import com.library.zomato.jumbo2.SwitchActionRunnable
import com.library.zomato.ordering.crystalrevolution.postorderpayment.BottomSheetState
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderBottomSheetInitModel
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.order.address.v2.rv.AddressFieldViewHolder
import com.library.zomato.ordering.order.address.v2.viewmodels.AddressTextFieldViewModel
import com.library.zomato.ordering.utils.ViewFinder
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.util.SortedSet
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData

/**
 * Observer shared by several screens; [caseId] picks the behaviour, [owner] and [captured]
 * are the objects that behaviour works on.
 */
class MultiCaseObserver(
    private val owner: Any?,
    private val caseId: Int,
    private val captured: Any?,
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (caseId) {
            0 -> {
                val viewModel = owner as BookmarkCollectionViewModel
                val actionItem = captured as ActionItemData
                val response = it as Resource<*>?
                when (response?.status) {
                    Resource.Status.LOADING -> viewModel.showLoading()
                    Resource.Status.SUCCESS -> {
                        // Each selection snippet is tracked when its first postback param's value
                        // sits in the set for the opposite key. For example, a selected item with
                        // unselectedKey k and value "7" is tracked if keyedSelections[k] contains
                        // "7".
                        val selectionList = viewModel.snippetsLiveData.value
                        val keyedSelections = viewModel.selectionState.keyedSelections
                        selectionList?.forEach { item ->
                            val tempItem = item as? BookmarkCollectionSelectionSnippetData
                            if (tempItem != null) {
                                val keyToSearch = if (tempItem.isSelected) {
                                    tempItem.postbackParams?.let { params -> getItemAt(0, params) }?.unselectedKey
                                } else {
                                    tempItem.postbackParams?.let { params -> getItemAt(0, params) }?.selectedKey
                                }
                                // A null key, or a key missing from the map, yields a null set,
                                // and the item is not tracked.
                                val currentSelectedSet: SortedSet<String>? = keyedSelections[keyToSearch]

                                val valueToCheck = tempItem.postbackParams?.let { params -> getItemAt(0, params) }?.value
                                if (currentSelectedSet?.contains(valueToCheck) == true) {
                                    BookmarkUiTracker.trackUiEvent(tempItem)
                                }
                            }
                        }
                        // Unlike the success path in DispatchObserver, only the toast is shown
                        // here; there is no deeplink navigation or submit event.
                        viewModel.toastEvent.value = (response!!.data as CreateUserCollectionResponse?)?.toastSnippet
                        viewModel.dismissActionEvent.value = actionItem
                        viewModel.refreshEvent.value = null
                        viewModel.loadingLiveData.value = false
                        // Here the bookmark event is posted last, after all the view model events.
                        EventBus.post(EventMessage(ViewFinder.bookmarkEventKey, null))
                    }
                    else -> {
                        viewModel.loadingLiveData.value = false
                        // A blank or null message falls back to the generic string.
                        viewModel.messageEvent.value = response?.message?.takeIf { it.isNotBlank() } ?: ResourceHelper.getString(
                            R.string.something_went_wrong_generic,
                        )
                    }
                }
            }

            1 -> {
                // Case 1 acts only on a non-null Triple, and it needs both first and second to be
                // non-null.
                val fragment = owner as PhoneVerificationFragment
                val viewModel = captured as PhoneVerificationViewModel
                val verifyData = it as Triple<String?, Int?, String?>?
                if (verifyData != null) {
                    val context = fragment.activity!!
                    // When the view model holds no country code, 1 and "+91" are used, and a null
                    // verificationType becomes 3.
                    val intent = OTPVerificationActivity.IntentFactory.createIntent(
                        context,
                        verifyData.first!!,
                        verifyData.second!!,
                        viewModel.countryCode.value?.first?.toInt() ?: 1,
                        viewModel.countryCode.value?.second ?: "+91",
                        fragment.verificationType ?: 3,
                        null,
                        verifyData.third,
                        null,
                        null,
                        null,
                        null,
                        false,
                        true,
                        true,
                        false,
                        false,
                        true,
                        false,
                    )
                    // The activity starts the intent rather than the fragment, so request code
                    // 9779 comes back through the activity's onActivityResult.
                    context.startActivityForResult(intent, 9779)
                }
            }

            2 -> {
                // Case 2 ignores the emitted value and does nothing while the fragment has no
                // activity.
                val fragment = owner as ZomatoPayV2CartFragment
                val presenter = captured as ZomatoPayV2CartViewContract
                val activity = fragment.getActivity()
                if (activity != null) {
                    // The presenter is registered before the permission flow starts, so it is
                    // already listening when that flow reports.
                    LocationController.getInstance().registerObserver(presenter)
                    LocationController.getInstance().handleLocationPermission(activity, false)
                }
            }

            3 -> {
                val activity = captured as PostOrderPaymentActivity
                // Failure data shows the failure sheet and null finishes the activity. A non-null
                // value of another type makes this as-cast throw.
                val paymentFailureData = it as PaymentFailureData?
                if (paymentFailureData != null) {
                    activity.showBottomSheet(
                        PostOrderBottomSheetInitModel(
                            bottomSheetState = BottomSheetState.TYPE_SHOW_FAILURE,
                            paymentFailureData = paymentFailureData,
                        ),
                    )
                } else {
                    activity.finishWithResult()
                }
            }

            4 -> {
                // Case 4 reacts only to true; false or null leaves everything unchanged.
                val viewHolder = owner as AddressFieldViewHolder
                val viewModel = captured as AddressTextFieldViewModel?
                val flag = it as Boolean?
                if (flag == true) {
                    // Clearing pending callbacks first keeps at most one runnable queued. Repeated
                    // true emissions within 400 ms restart the delay instead of stacking runs.
                    viewHolder.handler.removeCallbacksAndMessages(null)
                    viewHolder.handler.postDelayed(SwitchActionRunnable(viewHolder, 13), 400)
                    // postValue clears the focus flag asynchronously, and a null viewModel skips
                    // this step.
                    viewModel?.addressField?.isFocused?.postValue(false)
                }
            }

            // The else branch (OrderForSomeOneViewModelImpl's contact list) stands in
            // MultiCaseObserverUnheldCases.kt (nothing builds MultiCaseObserver for it).
            else -> {}
        }
    }
}
