/*
 * Turns one-off cart-page events into navigation, dialogs and list updates, with the constructor's
 * kind choosing which branch of onChanged runs for every value. The branches that start activities
 * or resolve actions first check that the fragment is added and its activity is neither finishing
 * nor destroyed, and drop the event otherwise. The order-item branch edits the adapter's backing
 * list in place and pairs each edit with the matching notify call. The header branch rebuilds the
 * toolbar title, subtitle and icon row on each emission.
 */
package com.application.zomato.zomatoPayV3.view

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.views.ViewClickDispatcher
import com.application.zomato.zomatoPayV3.data.ZomatoPayV3HeaderData
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemWithDefaults
import com.library.zomato.ordering.data.GenericDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.OfferPopupHelper
import com.library.zomato.ordering.views.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.AlertDialogHelper
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults

class CartEventObserver(
    val kind: Int,
    val f: ZomatoPayV3CartFragment,
) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Kinds other than 0 to 3 take the else branch, which expects a Bundle.
        when (kind) {
            0 -> {
                val fragment = if (f.isAdded) f else null
                // The cast runs before the lifecycle check, so a null or non-Pair value throws
                // even when the fragment is detached.
                val (intent, requestCode) = value as Pair<Intent, Number>
                with(ZomatoPayV3CartFragment.Companion) {
                    if (fragment != null && fragment.activity != null && !fragment.activity!!.isFinishing && !fragment.activity!!.isDestroyed) {
                        fragment.startActivityForResult(intent, requestCode.toInt())
                    }
                }
            }
            1 -> {
                // A null action is ignored; otherwise the path depends on the runtime type of its
                // actionData.
                val actionData = value as ActionItemData?
                with(ZomatoPayV3CartFragment.Companion) {
                    actionData?.let { itemData ->
                        val fragment = if (f.isAdded) f else null
                        fragment?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
                            when (itemData.actionData) {
                                is GenericDialogData -> {
                                    // The fixed tag is looked up first, so a repeated event does
                                    // not show a second dialog while one is still attached to the
                                    // child fragment manager.
                                    if (f.childFragmentManager.findFragmentByTag("ZomatoPayV3CartFragment") == null) {
                                        f.genericSnippetDialogFragment =
                                            GenericSnippetDialogFragment.newInstance(itemData.actionData as GenericDialogData)
                                        f.genericSnippetDialogFragment.show(f.childFragmentManager, "ZomatoPayV3CartFragment")
                                    }
                                }
                                is AlertData -> {
                                    val alertData = itemData.actionData as AlertData
                                    // Alerts with a non-empty overlay animation url go to the
                                    // offer popup; all others use the plain alert dialog with an
                                    // ObserveEventsAlertListener built on the fragment.
                                    if (!alertData.overlayAnimation?.url.isNullOrEmpty()) {
                                        OfferPopupHelper.showAlertPopup(f.context, activity, alertData, null)
                                    } else {
                                        AlertDialogHelper.showAlertDialog(
                                            alertData,
                                            activity,
                                            ObserveEventsAlertListener(f),
                                            {}
                                        )
                                    }
                                    // Tracking runs after either alert path and requires the
                                    // AlertData to also be an AtomicTrackingInteraction, or the
                                    // cast throws.
                                    UIKitDataTrackerProviderImpl.trackEvent(
                                        itemData.actionData as AtomicTrackingInteraction,
                                        "page_success",
                                        null
                                    )
                                }
                                else -> {
                                    // For dismiss_page, the nested actionData is resolved if it is
                                    // an ActionItemData, and then the page is dismissed; any other
                                    // action type resolves the item itself.
                                    if (itemData.actionType == "dismiss_page") {
                                        val dismissData = itemData.actionData as? ActionItemData
                                        resolveActionItemWithDefaults(dismissData, activity)
                                        f.dismissPage()
                                    } else {
                                        resolveActionItemWithDefaults(itemData, activity)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            2 -> {
                // A null item leaves the list untouched.
                val orderItemData = value as CartOrderItemData?
                with(ZomatoPayV3CartFragment.Companion) {
                    if (orderItemData != null) {
                        // isUpdated makes sure only the first row with a matching uuid takes the
                        // new order item, even if later rows share that uuid.
                        var isUpdated = false
                        val adapter = f.adapter
                        val recyclerViewData = adapter.items
                        val iterator = recyclerViewData.iterator()
                        while (iterator.hasNext()) {
                            val data = iterator.next()
                            if (data is CartOrderItemData) {
                                // Every CartOrderItemData row receives the stepper payload, not
                                // only the matched one, so the incoming item's disable flag
                                // applies to all order rows.
                                val index = recyclerViewData.indexOf(data)
                                // updates stepper disable state
                                adapter
                                    .notifyItemChanged(
                                        index,
                                        if (orderItemData.isDisableStepper == true) {
                                            CartOrderItemData.DisableStepperTapPayload
                                        } else {
                                            CartOrderItemData.EnableStepperTapPayload
                                        }
                                    )
                                // updates qty or deletes items
                                if (!isUpdated && data.orderItem.uuid == orderItemData.orderItem.uuid) {
                                    data.orderItem = orderItemData.orderItem
                                    // A quantity of 0 removes the row unless the item is flagged
                                    // to always show on checkout, in which case it stays and is
                                    // redrawn. Removing through the iterator lets the loop
                                    // continue while the list shrinks.
                                    if (orderItemData.orderItem.quantity == 0 && !orderItemData.orderItem.isAlways_show_on_checkout) {
                                        iterator.remove()
                                        adapter.notifyItemRemoved(index)
                                    } else {
                                        adapter.notifyItemChanged(index)
                                    }
                                    isUpdated = true
                                }

                            }
                        }
                    }
                }
            }
            3 -> {
                val (headerData, isScrolled) = value as Pair<ZomatoPayV3HeaderData?, Boolean>
                with(ZomatoPayV3CartFragment.Companion) {
                    if (headerData != null) {
                        // The scrolled title is used only when it has text. For example, with
                        // isScrolled true and an empty scrolled title text, the normal titleData
                        // is still shown. A null header leaves the toolbar unchanged.
                        val shouldUseScrolledTitle = isScrolled &&
                            !headerData.scrolledTitleData?.text.isNullOrEmpty()
                        val titleData =
                            if (shouldUseScrolledTitle) headerData.scrolledTitleData else headerData.titleData

                        f.binding.toolbarTitle.setMarkdownTextDataWithDefaults(
                            ZTextData.create(
                                25,
                                titleData
                            )
                        )
                        f.binding.toolbarSubTitle.setMarkdownTextDataWithDefaults(
                            ZTextData.create(
                                22,
                                headerData.subtitleData
                            )
                        )
                        // Old icons are cleared first, so each emission replaces the icon row
                        // instead of appending to it.
                        f.binding.llIcons.removeAllViews()
                        headerData.icons?.forEach { iconData ->
                            f.binding.llIcons.context?.let { ctx ->
                                val iconView = ZIconFontTextView(ctx)
                                val dimen: Int =
                                    getDimenPixels(R.dimen.sushi_spacing_micro, ctx)
                                iconView.setPadding(dimen, dimen, dimen, dimen)
                                iconView.setIconDataWithFallback(iconData)
                                // Each icon gets its own ViewClickDispatcher that carries that
                                // icon's data and the fragment.
                                iconView.setOnClickListener(
                                    ViewClickDispatcher(iconData, 9, f)
                                )
                                f.binding.llIcons.addView(iconView)
                            }
                        }
                    }
                }
            }
            else -> {
                val fragment = if (f.isAdded) f else null
                // The value must be a non-null Bundle. Its extras are added to an intent for
                // PromoActivity, which is launched for result with a fixed request code.
                val bundle = value as Bundle
                with(ZomatoPayV3CartFragment.Companion) {
                    if (fragment != null && fragment.activity != null && !fragment.activity!!.isFinishing && !fragment.activity!!.isDestroyed) {
                        val intent =
                            Intent(fragment.context, PromoActivity::class.java)
                        intent.putExtras(bundle)
                        fragment.startActivityForResult(intent, 2929)
                    }
                }
            }
        }
    }
}
