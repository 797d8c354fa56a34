/*
 * Dispatches LiveData updates to one of several menu and cart fragments, with the handler picked
 * by the index given at construction. Each branch casts target and value to the types it expects,
 * so an observer built with a mismatched target or value type throws ClassCastException on its
 * first update. Branches work on the fragment's adapter, views and view model directly, and most
 * skip their work when those are null.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.viewmodels.CustomisationViewModel
import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.library.zomato.ordering.data.GenericPopupData
import com.library.zomato.ordering.menucart.helpers.CustomisationsProgressState
import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.menucart.rv.data.DynamicCartCategoryData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentContract
import com.library.zomato.ordering.menucart.views.rvdialog.GenericPopupDialogProvider
import com.library.zomato.ordering.menucart.views.rvdialog.RvDialogFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.ui.atomiclib.utils.EmptyAnimatorListener
import com.zomato.ui.atomiclib.utils.HideOnEndAnimatorListener
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults
import com.zomato.ui.lib.utils.ViewFadeOutRunnable

// Shared observer for several menu/cart screens; caseIndex selects which screen's handler runs.
class MenuEventObserver(val target: Any, val caseIndex: Int) : Observer<Any?> {

    /**
     * Indexes 0 to 6 and 9 have their own branches; every other index, 7 and 8 included, treats
     * target as MenuFragmentContract and value as DynamicCartCategoryData.
     */
    override fun onChanged(value: Any?) {
        when(caseIndex) {
            0 -> {
                val fragment = target as AddOnRecommendationFragment
                val payload = value as MenuItemPayload
                // Every MenuItemData whose id matches gets the new quantity, and passing the
                // payload to notifyItemChanged lets the adapter rebind only the changed part of
                // that row.
                fragment.adapter?.items?.forEachIndexed { index, data ->
                    if (data is MenuItemData && data.id == payload.id) {
                        data.count = payload.qty
                        fragment.adapter?.notifyItemChanged(index, payload)
                    }
                }
            }
            1 -> {
                val fragment = target as BoxMenuCustomizationFragment
                // A null state, or any state other than the three handled below, changes nothing.
                val state = value as CustomisationsProgressState?
                if (state == CustomisationsProgressState.READY) {
                    // READY fades the progress view out and brings the bottom buttons back from
                    // the offset and transparency the PROGRESS branch leaves them at.
                    fragment.progressView.animate().alpha(0f)?.setDuration(300L)
                    fragment.bottomButtonContainer.let { container ->
                        container.alpha = 0f
                        container.visibility = View.VISIBLE
                        // Setting a new listener replaces any listener an earlier PROGRESS
                        // animation left on this view's animator, so that listener does not fire
                        // at the end of this animation.
                        container.animate().translationY(0f).alpha(1f).setDuration(400L)
                            .setListener(EmptyAnimatorListener())
                    }
                } else if (state == CustomisationsProgressState.PROGRESS) {
                    fragment.progressView.animate().alpha(1f)?.setDuration(400L)
                    fragment.bottomButtonContainer.let { container ->
                        container.animate().translationY(container.height.toFloat()).alpha(0f).setDuration(300L)
                            .setListener(HideOnEndAnimatorListener(container))
                    }
                    fragment.getViewModel()?.updateItemQuantity(1, 0, false)
                } else if (state == CustomisationsProgressState.ERROR) {
                    // The error text is shown only when the view model is a CustomisationViewModel
                    // whose selectionErrorText exists.
                    val data = (fragment.getViewModel() as? CustomisationViewModel)?.repository3?.selectionErrorText
                    if (data != null) {
                        setTextDataWithDefaults(fragment.errorMessage, data, null, 6)
                        val view = fragment.errorMessage
                        view.animate().alpha(1f).setDuration(300L)
                        // Fades in over 300 ms, and the fade-out is scheduled 1500 ms after
                        // posting, so the message stays fully visible for about 1.2 s.
                        view.postDelayed(ViewFadeOutRunnable(view), 1500L)
                    }
                }
            }
            2 -> {
                val fragment = target as CartFullPageFragment
                val data = value as GenericPopupData?
                val context = fragment.context
                val fragmentManager = fragment.fragmentManager
                val activity = fragment.activity
                // The popup is shown only when data exists, the fragment has a context and a
                // fragment manager, and its activity is not finishing.
                if (data != null && context != null && fragmentManager != null && activity != null &&
                    !activity.isFinishing) {
                    val dialogFragment = RvDialogFragment()
                    dialogFragment.contentProvider = GenericPopupDialogProvider(data)
                    dialogFragment.show(fragmentManager, "RvDialogFragmentTag")
                }
            }
            3 -> {
                val fragment = target as CartOosRecommendationFragment
                // A null update is ignored; any other value is checked row by row with
                // shouldUpdateItem, and a false or null answer skips that row.
                if (value != null) {
                    fragment.adapter?.items?.forEachIndexed { index, data ->
                        if (data is HorizontalRvData) {
                            data.horizontalListItems?.forEachIndexed { childIndex, childData ->
                                if (fragment.viewModel?.menuItemHelper?.shouldUpdateItem(childData, value) == true) {
                                    // For horizontal lists the outer row is notified with a
                                    // CustomPayload that names the child's index, e.g. child 2 of
                                    // row 4 gives notifyItemChanged(4, CustomPayload(2, value)).
                                    fragment.adapter?.notifyItemChanged(index, AdapterChange.Payload.CustomPayload(childIndex, value))
                                }
                            }
                        } else {
                            if (fragment.viewModel?.menuItemHelper?.shouldUpdateItem(data, value) == true) {
                                fragment.adapter?.notifyItemChanged(index, value)
                            }
                        }
                    }
                }
            }
            4 -> {
                val fragment = target as EDVCustomisationFragment
                // The value is a page position, and only the page whose own position matches
                // reloads its items: update 2 refreshes page 2 while pages 0, 1 and 3 ignore it. A
                // null view model gives an empty list.
                val position = value as Int
                val pageIndex = fragment.position
                if (position == pageIndex) {
                    fragment.adapter?.replaceItems(fragment.viewModel?.getItemsForPosition(pageIndex) ?: listOf())
                }
            }
            5 -> {
                val fragment = target as EDVFragment
                // The value is ignored and every update opens a new discard dialog;
                // requireActivity throws if the fragment is detached.
                val builder = CustomDialog.CustomDialogBuilder(fragment.requireActivity())
                builder.title = fragment.getString(R.string.edv_cart_discard_title)
                builder.message = fragment.getString(R.string.edv_cart_discard_msg)
                // The positive button reads no and the negative reads yes, so
                // EDVDiscardDialogListener's negative path, which dismisses the fragment, runs on
                // yes.
                builder.setPositiveText(R.string.no)
                builder.setNegativeText(R.string.yes)
                builder.actionListener = EDVDiscardDialogListener(fragment)
                builder.show()
            }
            6 -> {
                val fragment = target as EDVReviewFragment
                val data = value as MenuCheckoutButtonData?
                val button = fragment.menuButton
                if (button != null) {
                    // The button hides when data is null or data.show is false and is visible
                    // otherwise; with no menuButton nothing happens.
                    var visibility = View.VISIBLE
                    if (data != null) {
                        button.updateItemCountText(data.count, data.extraText, true)
                        button.setPrice(data.discountPrice)
                        button.oldItemPrice = data.unitPrice
                        button.setTax(data.taxes.orEmptyString())
                        button.setNextPriceFooter(data.taxDisplayableText)
                        button.setTopMessage(data.message.orEmptyString(), data.positiveMessage)
                        button.buttonEnabled = data.enabled
                        button.updateButtonState()
                        button.setNextMessage(ResourceHelper.getString(R.string.ui_kit_continue))
                        if (!data.show) {
                            visibility = View.GONE
                        }
                    } else {
                        visibility = View.GONE
                    }
                    button.visibility = visibility
                }
            }
            // Cases 7 and 8 stand in MenuEventObserverUnheldCases.kt: nothing builds this observer with them.
            9 -> {
                val fragment = target as MenuSearchFragment
                val contract = fragment.viewModel
                // A null view model drops the linked dish.
                contract?.showLinkedDish(value as AddedLinkedDishInfoModel)
            }
            else -> {
                (target as MenuFragmentContract).addCategoryData(value as DynamicCartCategoryData)
            }
        }
    }
}
