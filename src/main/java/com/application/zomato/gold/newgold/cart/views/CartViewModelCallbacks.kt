/*
 * Carries the view model's requests back into GoldCartFragment: toasts, activity launches, the
 * thank-you handoff, the order-failure status lookup, cart refreshes and the plan picker. Most
 * methods first check that the fragment's activity is present or alive and otherwise do nothing.
 * updateCart and showPlanWidget rewrite the shared adapter list, and showPlanWidget then posts a
 * CartDeferredAction so the scroll to the plan row runs after the new list is in place, with the
 * loader's height taken from the curator's resolvePosition.
 */
package com.application.zomato.gold.newgold.cart.views

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.gold.newgold.cart.models.GoldCartData
import com.application.zomato.gold.newgold.cart.repositories.PaymentStatusResponseCallback
import com.application.zomato.gold.newgold.cart.viewmodels.GoldCartViewModel
import com.application.zomato.red.thankyoupage.GoldThankYouActivity
import com.application.zomato.red.thankyoupage.GoldThankYouModel
import com.library.zomato.ordering.dine.commons.snippets.loaderVR.ZDineLoaderData
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.getOrNull
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.CrystalEventKey
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.utils.AppIntentUtils
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanSnippetDataType3State
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3

/**
 * CartViewModelCallbacks - Fragment side of the GoldCartViewModel interaction.
 * Handles navigation, dialogs, and cart data updates from ViewModel.
 */
class CartViewModelCallbacks(val fragment: GoldCartFragment) : GoldCartViewModel.GoldCartInteraction {

    override fun getContext(): FragmentActivity? = fragment.activity

    override fun getAdapter(): UniversalAdapter = fragment.adapter

    override fun showMessage(duration: Int, message: String?) {
        val activity = fragment.activity ?: return
        Toast.makeText(activity, message, duration).show()
    }

    override fun startActivityForResult(requestCode: Int, intent: Intent?) {
        if (intent != null && !AppIntentUtils.isActivityGone(fragment.activity)) {
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    override fun refreshCart() {
        // Called once the order may proceed (handleNextAction): the order is placed.
        fragment.placeOrder()
    }

    override fun showThankYou(thankyoumodel: GoldThankYouModel?, data: ActionItemData?) {
        val activity = fragment.activity ?: return
        // The event is posted before either navigation path, so listeners receive it on both.
        EventBus.post(EventMessage(CrystalEventKey, null))
        
        if (data != null) {
            // With an action item, that action decides where to go and the activity stays open;
            // otherwise the thank-you screen starts and this activity finishes.
            resolveActionItem(activity, data, null)
        } else {
            GoldThankYouActivity.start(activity, thankyoumodel, null, null)
            activity.finish()
        }
    }

    override fun showOrderFailure(orderID: String?, status: String?, details: String?) {
        val repository = fragment.viewModel.repository
        // The live data is set to loading before the request is enqueued, so an observer sees
        // loading before the callback's result.
        repository.paymentStatusLiveData.value = Resource.loading()
        repository.goldService.getPurchaseStatus(orderID, status, details)
            .enqueue(PaymentStatusResponseCallback(repository, orderID, status, details))
        val paymentStatusLiveData = repository.paymentStatusLiveData
        // Observing only when no active observer exists keeps repeated failures from stacking
        // observers on the same live data.
        if (!paymentStatusLiveData.hasActiveObservers()) {
            paymentStatusLiveData.observe(
                fragment,
                GoldCartObserver(fragment, 0, orderID.orEmpty())
            )
        }
    }

    override fun updateCart(data: GoldCartData?, goldPlanSwitched: Boolean) {
        // Update main items
        fragment.adapter.setItems(data?.let { fragment.interactionHandler.curateDataForGoldCardPage(it) } ?: emptyList(), true)

        // Update form snippet if present
        val viewModel = fragment.viewModel
        val position = viewModel.interaction.getAdapter().items.indexOfFirst { it is ZFormSnippetDataType1 }
        // Only the first form snippet is updated: its addedText takes the cart's payment code,
        // blank when there is none, and that row alone is rebound.
        if (position != -1) {
            (viewModel.interaction.getAdapter().getItem(position) as? ZFormSnippetDataType1)?.apply {
                addedText = viewModel.cartData.paymentCode ?: ""
                viewModel.interaction.getAdapter().notifyItemChanged(position)
            }
        }
    }

    override fun setPaymentMethodSelected(shouldPay: Boolean) {
        // Stops if the fragment is detached or its activity is finishing or destroyed, so no cart
        // fetch starts for a dead screen.
        if (!fragment.isAdded) return
        val activity = fragment.activity ?: return
        if (!activity.isFinishing && !activity.isDestroyed) {
            fragment.fetchCartDetails(shouldPay)
        }
    }

    override fun showDialog(
        title: String,
        message: String,
        positiveText: ButtonData?,
        negativeText: ButtonData?
    ) {
        fragment.showFailureState(title, message, positiveText, negativeText)
    }

    override fun showPlanWidget(v: View, selectedPlan: PlanWidgetSnippetDataType3) {
        val curator = fragment.interactionHandler
        val items = fragment.adapter.items

        // Collect the plan header and plans with the selection applied, followed by a loader
        val list = ArrayList<UniversalRvData>()
        // Walks the list by hand with index holding each item's adapter position; startPosition
        // marks the first plan row, or the text header just above it.
        val iterator = items.iterator()
        var index = 0
        var startPosition = -1
        var lastPlanPosition = -1
        while (true) {
            if (!iterator.hasNext()) {
                // Reaching the end leaves index at the last plain plan row, or -1 when no plan was
                // found.
                index = lastPlanPosition
                break
            }
            val nextIndex = index + 1
            val item = iterator.next()
            if (item is HorizontalRvData) {
                val horizontalListItems = item.horizontalListItems
                if (horizontalListItems != null && getOrNull(0, horizontalListItems) is PlanWidgetSnippetDataType3) {
                    // Only the first plan group picks up a header, and only when the item right
                    // before it is a text item; otherwise the group starts at the plan row itself.
                    if (startPosition == -1) {
                        startPosition = index - 1
                        val header = getOrNull(startPosition, items)
                        if (header is ZTextViewItemRendererData) {
                            list.add(header)
                        } else {
                            startPosition = index
                        }
                    }
                    for (child in horizontalListItems) {
                        if (child is PlanWidgetSnippetDataType3) {
                            val state = if (child.id == selectedPlan.id) {
                                // The row holding the selected plan has its stored scroll position
                                // cleared.
                                item.scrollData?.scrollToPos = null
                                PlanSnippetDataType3State.SELECTED
                            } else {
                                PlanSnippetDataType3State.UNSELECTED
                            }
                            child.state = state
                        }
                    }
                    list.add(item)
                    // A horizontal plan row ends the walk with index left at that row's position.
                    break
                }
            }
            if (item is PlanWidgetSnippetDataType3) {
                if (startPosition == -1) {
                    startPosition = index - 1
                    val header = getOrNull(startPosition, items)
                    if (header is ZTextViewItemRendererData) {
                        list.add(header)
                    } else {
                        startPosition = index
                    }
                }
                item.state = if (item.id == selectedPlan.id) {
                    PlanSnippetDataType3State.SELECTED
                } else {
                    PlanSnippetDataType3State.UNSELECTED
                }
                list.add(item)
                lastPlanPosition = index
            }
            index = nextIndex
        }
        // Example: for [header, plan A, plan B, footer] startPosition is 0 and index is 2, so
        // resolvePosition(0, 2) sizes the loader and the new list is [header, A, B, loader].
        list.add(ZDineLoaderData(curator.interaction.resolvePosition(startPosition, index)))
        
        // Every item other than the plans, their header and the loader is dropped from the
        // adapter.
        fragment.adapter.clearItems()
        fragment.adapter.appendAll(list)

        // Only the first horizontal row gets a smooth-scroll action, using its index in the new
        // list and the clicked view's bounds for the offset; posting runs it after the list
        // change.
        list.forEachIndexed { index, item ->
            if (item is HorizontalRvData) {
                fragment.binding?.recyclerView?.post(
                    CartDeferredAction(
                        index,
                        0,
                        v,
                        fragment
                    )
                )
                return
            }
        }
    }
}
