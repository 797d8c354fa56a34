/*
 * Shows sub-cart items with steppers, collects per-item refresh data as counts change and posts
 * that data together when a list-type click action completes. onItemsLoaded records each item's
 * starting count. Stepper taps go through handleStepperChange, which updates the row and
 * dispatches refreshes whose callbacks fill refreshDataById and updatedCounts and re-evaluate the
 * done button. handleClickAction posts the collected map on the event bus and dismisses the sheet.
 * onDismiss writes the recorded starting counts back onto the item models.
 */
package com.library.zomato.ordering.views.subcartbottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemIfPresent
import com.library.zomato.ordering.data.CartRefreshPageData
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.data.RefreshProfileData
import com.library.zomato.ordering.data.dine.ZomatoPayRefreshCartActionData
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.utils.ColorUtils
import com.library.zomato.ordering.utils.RefreshDispatcher
import com.library.zomato.ordering.utils.RefreshDispatcher.RefreshPageView
import com.library.zomato.ordering.utils.RefreshGenericCartAction
import com.library.zomato.ordering.utils.RefreshGenericCartData
import com.library.zomato.ordering.utils.RefreshTrBookingPageActionData
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.library.mediakit.utils.MediaKitUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.zomato.ui.lib.data.action.UpdatePriceActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.utils.rv.viewrenderer.TextWithCount

class SubCartBottomSheet : GenericBottomSheet() {

    /**
     * Holds the latest generic cart refresh data per item id, written by the stepper callbacks. A
     * later change to the same item replaces the earlier entry, and handleClickAction posts the
     * whole map.
     */
    val refreshDataById: MutableMap<String, RefreshGenericCartData> = mutableMapOf()

    // Stepper counts as they were when the sheet was loaded
    val originalCounts: MutableMap<String, Int> = mutableMapOf()

    // Stepper counts changed by the user in this sheet
    val updatedCounts: MutableMap<String, Int> = mutableMapOf()

    // The done button is enabled only while some count differs from the original one
    override fun updateDoneButtonState() {
        // For example, original {a=2} and updated {a=3} enable the button, and stepping back so
        // that updated is {a=2} disables it again. An id that is present only in updatedCounts
        // compares against null and so always counts as changed.
        val enabled = updatedCounts.any { (id, newCount) ->
            originalCounts[id] != newCount
        }
        doneButton.isEnabled = enabled
        if (enabled) {
            // When enabled, the button gets the sheet's done button background again; when
            // disabled, it gets a grey rounded background whose radius is the macro spacing.
            MediaKitUtils.setBackground(doneButton as? ViewGroup, doneButtonBackground)
        } else {
            val color = ResourceHelper.getColor(R.color.sushi_grey_400)
            setSolidBackgroundWithRadius(
                ResourceHelper.getDimension(R.dimen.sushi_spacing_macro),
                color,
                doneButton
            )
        }
    }

    companion object {

        /**
         * Passes the data in the arguments under "init_model" and sets the data's type to
         * "wrapped_height_sheet".
         */
        fun newInstance(
            genericBottomSheetData: GenericBottomSheetData,
        ): SubCartBottomSheet {
            val bottomSheet = SubCartBottomSheet()
            val bundle = Bundle()
            bundle.putSerializable("init_model", genericBottomSheetData)
            genericBottomSheetData.type = "wrapped_height_sheet"
            bottomSheet.arguments = bundle
            return bottomSheet
        }

        /**
         * Chooses a path by the type of the stepper click action's data. UpdatePriceActionData is
         * handled locally by repricing the row and running the secondary actions. A list is
         * dispatched as refresh actions through RefreshDispatcher. Anything else is resolved as an
         * ordinary action against the host activity.
         */
        private fun handleStepperChange(
            sheet: SubCartBottomSheet,
            item: V2ImageTextSnippetType79Data?,
            increment: Boolean
        ) {
            val stepperClickActionData = item?.rightContainer?.stepper?.clickAction?.actionData
            if(stepperClickActionData is UpdatePriceActionData) {
                // A missing unit price counts as 0, so the shown price becomes the prefix plus a
                // formatted zero.
                val unitPrice = (stepperClickActionData.unitPrice ?: 0).toDouble()
                val currentCount = item?.rightContainer?.stepper?.count ?: 0
                val newCount = if (increment) currentCount + 1 else currentCount - 1
                // For example, unit price 150, count 2 and an increment give newCount 3 and the
                // text prefix plus formatPrice(450.0); when newCount is 0 or below, the price text
                // is a single space.
                val newPrice = if(newCount > 0){
                    "${stepperClickActionData.prefixText}${MenuCartUIHelper.formatPrice(unitPrice * newCount)}"
                }
                else {
                    " "
                }

                val adapter = sheet.adapter
                // The row is matched by type and id; with no adapter or no match the index is -1.
                val itemIndex = adapter?.items?.indexOfFirst {
                    it is V2ImageTextSnippetType79Data && it.id == item?.id
                } ?: -1
                // The new price and count reach the changed row as a TextWithCount payload.
                adapter?.notifyItemChanged(itemIndex, TextWithCount(newPrice,newCount))

                val secondaryActions = item?.rightContainer?.stepper?.secondaryClickActions
                // Secondary actions whose data is a list are dispatched as refreshes with a
                // StepperRefreshCallback that carries newCount, while other actions are resolved
                // directly.
                secondaryActions?.forEach { action ->
                    if (action?.actionData is List<*>) {
                        RefreshDispatcher.dispatchRefresh(
                            action,
                            StepperRefreshCallback(newCount, item, sheet)
                        )
                    } else {
                        // Actions are resolved only while the sheet is added and its activity is
                        // neither finishing nor destroyed; otherwise they are dropped.
                        val activity = if (sheet.isAdded) sheet else null
                        activity?.activity?.let {
                            if (!it.isFinishing && !it.isDestroyed) {
                                resolveActionItemIfPresent(
                                    action,
                                    it,
                                    null,
                                    null
                                )
                            }
                        }
                    }
                }
            } else if (stepperClickActionData is List<*>) {
                // No new count is computed on this path; QuantityRefreshCallback reads the
                // stepper's count when the refresh returns.
                val clickAction = item?.rightContainer?.stepper?.clickAction
                RefreshDispatcher.dispatchRefresh(
                    clickAction,
                    QuantityRefreshCallback(item, sheet)
                )
            } else {
                // Uses the same attachment and activity checks before resolving the stepper's own
                // click action.
                val activity = if (sheet.isAdded) sheet else null
                activity?.activity?.let {
                    if (!it.isFinishing && !it.isDestroyed) {
                        val clickAction = item?.rightContainer?.stepper?.clickAction

                        resolveActionItemIfPresent(
                            clickAction,
                            it,
                            null,
                            null
                        )
                    }
                }
            }
        }
    }

    /**
     * Sends type 79 stepper taps from the list to handleStepperChange with the direction set; all
     * other interactions keep SnippetInteractionProvider's handling.
     */
    override fun getSnippetInteractionProvider(): BaseSnippetInteractionProvider {
        return object : SnippetInteractionProvider(
            requireActivity(),
            "key_interaction_source_generic_bottomsheet"
        ) {
            override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {
                handleStepperChange(this@SubCartBottomSheet, data, increment = false)
            }

            override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {
                handleStepperChange(this@SubCartBottomSheet, data, increment = true)
            }
        }
    }

    /**
     * Records the starting stepper count for each item id. A missing stepper counts as 0, items
     * without an id are skipped, and a repeated id keeps the last value.
     */
    override fun onItemsLoaded(items: List<UniversalRvData?>) {
        items.forEach { data ->
            if (data is V2ImageTextSnippetType79Data) {
                val id = data.id
                val count = data.rightContainer?.stepper?.count ?: 0
                if (id != null) {
                    originalCounts[id] = count
                }
            }
        }
    }

    override fun handleClickAction(clickAction: ActionItemData) {
        // A click action with list data is dispatched as a refresh; any other action goes to the
        // base sheet.
        if (clickAction.actionData is List<*>) {
            RefreshDispatcher.dispatchRefresh(
                clickAction,
                object : RefreshPageView {
                    // The incoming data is not used. The posted payload is the map collected by
                    // the stepper callbacks, and it is sent before the sheet is dismissed.
                    override fun showGenericCart(data: RefreshGenericCartData?) {
                        EventBus.post(
                            EventMessage(ColorUtils,
                                RefreshGenericCartAction(refreshDataById))
                        )
                        dismissSheet(false)
                    }

                    override fun showGdpCart(data: ZomatoPayRefreshCartActionData?) {
                    }

                    override fun showProfile(data: RefreshProfileData?) {
                    }

                    override fun showTrBooking(data: RefreshTrBookingPageActionData?) {
                    }

                    override fun showContactPermissions() {
                    }

                    override fun showOrp(data: ORPRefreshPageData?) {
                    }

                    override fun showMenu(data: MenuRefreshPageData?) {
                    }

                    override fun showGenericListing(data: GenericRefreshData?) {
                    }

                    override fun showRestaurant() {
                    }

                    override fun showCart(data: CartRefreshPageData?) {
                    }

                    override fun showSearch(data: SearchRefreshData?) {
                    }
                }
            )
        } else {
            super.handleClickAction(clickAction)
        }
    }

    // Restores the original stepper counts so unsaved changes are dropped
    override fun onDismiss(dialog: DialogInterface) {
        // Walks every list snippet in the sheet data and resets the count of each type 79 item
        // whose id was recorded at load.
        sheetData?.items?.forEach { data ->
            val snippetData = data.snippetData
            if (snippetData is SnippetItemListResponse<*>) {
                val modelList = snippetData.itemList
                if (modelList != null) {
                    for (model in modelList) {
                        if (model is V2ImageTextSnippetType79Data) {
                            val id = model.id
                            if (originalCounts.containsKey(id)) {
                                // Items without a stepper are skipped.
                                val stepper = model.rightContainer?.stepper ?: continue
                                val originalCount = originalCounts[id]
                                stepper.count = originalCount
                            }
                        }
                    }
                }
            }
        }
        // The base dismissal runs only after the counts are reset.
        super.onDismiss(dialog)
    }
}
