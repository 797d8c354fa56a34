/*
 * Routes a click by the integer type fixed at construction, casting target to the class that type
 * expects: types 0 to 2 close a sheet, go back, or forward a cross click. Any other type runs the
 * repeat flow, which looks up a matching cart item through the view model's repo and acts on it by
 * kind. It then calls onRepeatClicked and dismisses the fragment.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.viewmodels.CustomizationViewModel
import android.view.View
import com.library.zomato.ordering.data.CustomisationPageOpenActionType
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.repo.CustomiseItemSelectResultModel
import com.library.zomato.ordering.menucart.repo.MenuCartRepo

class MenuCustomizationClickListener(
    val target: Any?,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // target is cast without a check, so pairing a type with the wrong target class throws
        // ClassCastException on click.
        when (type) {
            0 -> {
                (target as BaseMenuCustomizationFragment).dismissSheet(false)
            }
            1 -> {
                (target as CartFragment).activity?.onBackPressed()
            }
            2 -> {
                (target as CustomisationViewHolder).listener?.onCrossClick()
            }
            else -> {
                val menuCustomizationFragment = target as RepeatCustomisationFragment
                val customizationHelperData = menuCustomizationFragment.customizationHelperData
                // A blank itemId skips the cart lookup, but the repeat callback and dismissal
                // below still run.
                if (customizationHelperData.itemId.isNotBlank()) {
                    val viewModel = menuCustomizationFragment.getViewModel() as? CustomizationViewModel
                    if (viewModel != null) {
                        val repo = viewModel.repo
                        // Matches the helper's uuid and itemId against the repo's custom or
                        // selected items; a null result means nothing is added or posted.
                        val orderItem = repo.getSameOrderItemCustomisationInCart(
                            customizationHelperData.uuid,
                            customizationHelperData.itemId,
                            repo.getCustomOrSelectedItems()
                        )
                        if (orderItem != null) {
                            if (orderItem.isRepeatCustWithPartialSelection()) {
                                // Partial selection: reopen the customisation page for the cart item
                                viewModel.repo.customizationHelperData.uuid = orderItem.uuid
                                // Both fields are set before repeatEvent is posted, because the
                                // posted value is this same helper object.
                                viewModel.repo.customizationHelperData.customizationType = CustomizationType.Repeat
                                viewModel.repeatEvent.value = viewModel.repo.customizationHelperData
                            } else if (orderItem.isCakeItem()) {
                                // Cake items are rebuilt as a fresh menu item with quantity 1, the
                                // cart item's selections are copied onto it, and it is added with
                                // count 1.
                                val menuItem = MenuCartRepo.MenuCartDefaults.getMenuItemWithDefaults(viewModel.repo, orderItem.item_id)
                                val repeatItem = ZMenuItem(menuItem, 1, true)
                                MenuCartHelper.applyOrderItemSelection(orderItem, repeatItem, null)
                                MenuCartRepo.MenuCartDefaults.addMenuItemInCart2(viewModel.repo, repeatItem, 1)
                                viewModel.onRepeatItemAdded(orderItem, repeatItem)
                            } else if (viewModel.repo.customizationHelperData.customisationPageOpenActionType
                                != CustomisationPageOpenActionType.SELECT_ITEM
                            ) {
                                // Unless the page was opened to select an item, the existing order
                                // item is added back to the cart directly.
                                MenuCartRepo.MenuCartDefaults.addOrderItemInCart2(viewModel.repo, orderItem)
                                viewModel.onRepeatItemAdded(
                                    orderItem,
                                    MenuCartRepo.MenuCartDefaults.getMenuItemWithDefaults(viewModel.repo, orderItem.item_id)
                                )
                            } else {
                                // In SELECT_ITEM mode nothing is added; the matched order item is
                                // posted with count 1 and the helper's uniqueSelectionRequestId.
                                viewModel.itemSelectResult.value = CustomiseItemSelectResultModel(
                                    null,
                                    1,
                                    false,
                                    orderItem,
                                    viewModel.repo.customizationHelperData.uniqueSelectionRequestId
                                )
                            }
                        }
                    }
                }
                // Runs whether or not an item was found or added.
                menuCustomizationFragment.onRepeatClicked()
                // The isAdded check skips dismissing a detached fragment, and the state-loss
                // variant still dismisses after state has been saved.
                if (menuCustomizationFragment.isAdded) {
                    menuCustomizationFragment.dismissAllowingStateLoss()
                }
            }
        }
    }
}
