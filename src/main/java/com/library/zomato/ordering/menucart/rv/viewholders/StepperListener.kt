package com.library.zomato.ordering.menucart.rv.viewholders

import com.zomato.ui.atomiclib.molecules.ZStepper

/**
 * Stepper changes are forwarded only when the freebie minimum is reached, and increments only
 * when adding is enabled; null itemData is ignored.
 */
class StepperListener(private val owner: DishViewHolder) : ZStepper.StepperInterface {
    override fun onIncrement() {
        if (owner.itemData?.hasFreebieMovReached == true && owner.itemData?.addItemEnabled == true) {
            owner.listener.onItemQuantityAddedViaOfferBottomSheet(owner.itemData?.id)
        }
    }

    override fun onDecrement() {
        if (owner.itemData?.hasFreebieMovReached == true) {
            owner.listener.onItemQuantityRemovedViaOfferBottomSheet(owner.itemData?.id)
        }
    }

    override fun onIncrementFail() {
    }

}
