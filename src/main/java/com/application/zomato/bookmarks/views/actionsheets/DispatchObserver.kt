/*
 * A single Observer that uses caseId to pick one of several screen-specific reactions, casting
 * owner, captured and the emitted value to the types that case expects. Each case works only
 * through the cast objects. Bookmark collection results drive the view model's event LiveData. The
 * cart and wallet cases refresh buttons or lists, and the payment cases show a bottom sheet,
 * finish the activity or start an order payment. The caller must pair caseId with matching owner
 * and captured types, or the first emission throws ClassCastException. Any caseId outside 0 to 6
 * falls to the wallet cart branch.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.bookmarks.data.CreateCollectionActionData
import com.application.zomato.bookmarks.data.CreateUserCollectionResponse
import com.application.zomato.feedingindia.cartPage.domain.FeedingIndiaCartView
import com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartFragment
import com.application.zomato.zomatoPay.ZomatoPayTrackingHelper
import com.application.zomato.zomatoPayV3.ZomatoPayV3CartViewModel
import com.application.zomato.zomatoPayV3.ZomatoPayV3CartViewModelImpl
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.library.zomato.ordering.crystalrevolution.postorderpayment.BottomSheetState
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderBottomSheetInitModel
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentStatusResponse
import com.library.zomato.ordering.utils.ViewFinder
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import payments.zomato.paymentkit.databinding.AbstractTopUpWalletBinding
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions
import payments.zomato.paymentkit.topupwallet.view.PaymentCompletionListener
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.wallet.rechargeCart.bottomSheet.ZWalletCartBottomSheetFragment
import payments.zomato.wallet.rechargeCart.domainComponents.ZWalletCartVM

/**
 * Observer shared by several screens; [caseId] picks the behaviour, [owner] and [captured]
 * are the objects that behaviour works on.
 */
class DispatchObserver(
    private val owner: Any?,
    private val caseId: Int,
    private val captured: Any?,
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (caseId) {
            0 -> {
                val viewModel = owner as BookmarkCollectionViewModel
                val actionItem = captured as ActionItemData
                // Case 0 handles the Resource for creating a user collection; a null emission has
                // a null status and goes to the error branch.
                val response = it as Resource<*>?
                when (response?.status) {
                    Resource.Status.LOADING -> viewModel.showLoading()
                    Resource.Status.SUCCESS -> {
                        // The bookmark event is posted on every success, before either of the
                        // paths below runs.
                        EventBus.post(EventMessage(ViewFinder.bookmarkEventKey, null))

                        // With action data present, only a CreateCollectionActionData with a
                        // non-null actionItemData is forwarded, and any other type posts nothing.
                        // postValue delivers later on the main thread, so observers see it after
                        // the setValue calls below.
                        if (actionItem.actionData != null) {
                            (actionItem.actionData as? CreateCollectionActionData)?.actionItemData?.let {
                                viewModel.submitActionEvent.postValue(it)
                            }
                        } else {
                            (response!!.data as CreateUserCollectionResponse?)?.collections?.getOrNull(0)
                                ?.userCollection?.deeplink?.let {
                                    viewModel.navigationUrlEvent.value = it
                                } ?: run {
                                viewModel.toastEvent.value = (response.data as CreateUserCollectionResponse?)?.toastSnippet
                            }
                        }
                        // These three steps run on both success paths: dismiss for this action
                        // item, trigger a refresh, and clear the loading flag.
                        viewModel.dismissActionEvent.value = actionItem
                        viewModel.refreshEvent.value = null
                        viewModel.loadingLiveData.value = false
                    }

                    else -> {
                        // This branch covers ERROR and a null response. The message is used only
                        // if it is non-blank; for example, a message of "  " falls back to the
                        // generic string.
                        viewModel.loadingLiveData.value = false
                        viewModel.messageEvent.value = response?.message?.takeIf { it.isNotBlank() } ?: ResourceHelper.getString(
                            R.string.something_went_wrong_generic,
                        )
                    }
                }
            }

            1 -> {
                val fragment = owner as FeedingIndiaCartFragment
                // Case 1 ignores the emitted value and re-reads the view model's current LiveData
                // values on every call, so the button always reflects all three together.
                val viewModel = captured as FeedingIndiaCartView

                // A null disabled flag counts as enabled, and a null error becomes an empty
                // message.
                fragment.updateCartButton(
                    buttonData = viewModel.cartButtonDataLD.value,
                    checkoutEnabled = !(viewModel.donateNowButtonDisabledStateLd.value ?: false),
                    cartMessage = viewModel.cartButtonError.value ?: "",
                )
            }

            2 -> {
                // Case 2 also ignores the value.
                val viewModel = owner as ZomatoPayV3CartViewModelImpl
                val trackSuccessEventLd = captured as MediatorLiveData<Any?>
                // placingOrder is cleared before tracking, and any missing order id, entered
                // amount or SDK amount is sent as an empty string.
                viewModel.placingOrder = false
                val cartResponse = viewModel.repo.cartPageResponse
                ZomatoPayTrackingHelper.trackCartPaySuccessEvent(
                    viewModel.paymentHelper.orderId ?: "",
                    viewModel.enteredAmount ?: "",
                    viewModel.repo.cartPageResponse?.paymentSdkData?.amount ?: "",
                    viewModel.getPaymentSdkVersion(),
                    cartResponse,
                )
                // The null ping is what makes trackSuccessEventLd's own observers fire.
                trackSuccessEventLd.postValue(null)
            }

            3 -> {
                val viewModel = owner as ZomatoPayV3CartViewModel
                val fragment = captured as ZomatoPayV3CartFragment
                val data = it as Pair<List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>, Boolean>?
                if (!viewModel.isCouponApplied) {
                    fragment.adapter.setItems(data!!.component1(), true)
                    // The pair's Boolean toggles the progress container. INVISIBLE keeps its
                    // layout space, unlike GONE.
                    fragment.binding.refreshProgressContainer.visibility = if (data.component2()) View.VISIBLE else View.INVISIBLE
                }
            }

            4 -> {
                // Case 4 reads only captured; owner is unused. A null value, a value of another
                // type (as? yields null) or a missing paymentSuccessData all finish the activity
                // instead of showing the success sheet.
                val activity = captured as PostOrderPaymentActivity
                val statusResponse = it as? PostOrderPaymentStatusResponse
                if (statusResponse?.paymentSuccessData != null) {
                    activity.showBottomSheet(
                        PostOrderBottomSheetInitModel(
                            bottomSheetState = BottomSheetState.TYPE_SHOW_SUCCESS,
                            postPaymentSuccessData = statusResponse.paymentSuccessData!!,
                        ),
                    )
                } else {
                    activity.finishWithResult()
                }
            }

            5 -> {
                val fragment = owner as Fragment
                val adapter = captured as UniversalAdapter
                val list = it as List<*>
                // Case 5 replaces the adapter contents only while the fragment is added, so
                // emissions at other times leave the adapter as it was.
                if (fragment.isAdded) {
                    // Clearing first makes this a full replace: for example, 3 old items plus a
                    // 2-item emission leaves exactly 2.
                    adapter.clearItems()
                    adapter.appendAll(list as List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>)
                }
            }

            6 -> {
                val activity = owner as TopUpWalletActivity
                val binding = captured as AbstractTopUpWalletBinding
                // Case 6 starts a payment for each non-null order id that arrives; a null id does
                // nothing.
                val orderId = it as String?
                if (orderId != null) {
                    val preOrderPaymentRequest: PreOrderPaymentRequest
                    val postOrderPaymentRequest: PostOrderPaymentRequest
                    // The id is stored on the activity first because the post-order request reads
                    // it back from activity.orderId.
                    activity.orderId = orderId
                    // If editText is null, calling toString on the null text yields the string
                    // "null" as the request value.
                    preOrderPaymentRequest = PreOrderPaymentRequest(
                        binding.inputField.editText?.text.toString(),
                    )
                    postOrderPaymentRequest = PostOrderPaymentRequest(activity.orderId, "")
                    activity.paymentsFunctions.startOrderPayment(
                        activity,
                        activity.paymentInstrument,
                        preOrderPaymentRequest,
                        postOrderPaymentRequest,
                        PaymentCompletionListener(activity),
                    )
                }
            }

            else -> {
                // Every caseId not matched above lands here. A null loading flag is treated as not
                // loading.
                val fragment = owner as ZWalletCartBottomSheetFragment
                val cartVM = captured as ZWalletCartVM
                val isLoading = it as Boolean?
                ZWalletCartBottomSheetFragment.updateCartButtonLoading(
                    fragment,
                    cartVM,
                    isLoading == true,
                )
            }
        }
    }
}
