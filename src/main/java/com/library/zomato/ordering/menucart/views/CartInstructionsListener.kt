/*
 * Handles the two actions on the cooking-instructions row of the cart. The primary action clears
 * the saved special instructions and logs the removal. The secondary action logs the tap and posts
 * a next action. That action opens either item-level or whole-cart instructions, chosen from the
 * latest calculated cart. Both events carry the restaurant id, the selected item count and the
 * current instruction text.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder2
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import payments.zomato.paymentkit.basePaymentHelper.NextActionType

class CartInstructionsListener(private val fragment: BaseCartFragment) : CartItemViewHolder2.CartItemListener {

    override fun onPrimaryAction() {
        fragment.viewModel?.run {
            // The event below is sent after this save. Its instruction field holds whatever the
            // repository has at that point.
            saveSpecialInstructions("", true)
            AnalyticsTracker.track(
                    "O2CartCookingInstructionsRemoved",
                    cartRepo.resId.toString(),
                    MenuCartRepo.MenuCartDefaults.getSelectedCartItemCount(cartRepo).toString(),
                    cartRepo.specialInstruction,
                    cartEnabled = CartFragmentViewModel.isCartAnalyticsEnabled(cartRepo)
            )
        }
    }

    override fun onSecondaryAction() {
        fragment.viewModel?.run {
            val type = NextActionType.OPEN_SPECIAL_INSTRUCTIONS
            // Stays false unless the calculated cart data, its specialInstructions block and the
            // item-level flag are all present and the flag is true.
            var shouldViewItemLevelInstructions = false

            AnalyticsTracker.track(
                    "O2CartCookingInstructionsTapped",
                    cartRepo.resId.toString(),
                    MenuCartRepo.MenuCartDefaults.getSelectedCartItemCount(cartRepo).toString(),
                    cartRepo.specialInstruction,
                    cartEnabled = CartFragmentViewModel.isCartAnalyticsEnabled(cartRepo)
            )

            cartRepo.calculateCartLiveData.value?.data?.run {
                specialInstructions?.run {
                    shouldViewItemLevelInstructions = isItemLevelInstructionsEnabled
                }
            }

            // Example: if the last calculated cart enables item-level instructions,
            // OPEN_ITEM_INSTRUCTIONS is posted. If the cart has not been calculated yet, its value
            // is null and OPEN_SPECIAL_INSTRUCTIONS is posted. Both carry the same instructions
            // bundle.
            if (shouldViewItemLevelInstructions) {
                nextActionData.postValue(CartNextActionData(NextActionType.OPEN_ITEM_INSTRUCTIONS, getSpecialInstructionsBundle()))
            } else {
                nextActionData.postValue(CartNextActionData(type, getSpecialInstructionsBundle()))
            }
        }
    }
}
