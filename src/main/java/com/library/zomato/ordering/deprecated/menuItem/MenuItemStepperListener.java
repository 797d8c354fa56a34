/*
 * Forwards ZStepper step events for one menu row, keeping the row's view holder and data so the
 * step handlers can reach the row's OrderItem; a failed increment is ignored.
 */
package com.library.zomato.ordering.deprecated.menuItem;

import com.zomato.ui.atomiclib.molecules.ZStepper;

public final class MenuItemStepperListener implements ZStepper.StepperInterface {
    public final MenuItemViewHolder viewHolder;
    public final MenuItemRvData data;

    public MenuItemStepperListener(MenuItemViewHolder viewHolder, MenuItemRvData data) {
        this.viewHolder = viewHolder;
        this.data = data;
    }

    /**
     * No action is taken when an increment fails.
     */
    @Override
    public final void onIncrementFail() {
    }

    // The view holder keeps no listener, so a step always ends in a NullPointerException.
    @Override
    public final void onDecrement() {
        this.data.getOrderItem();
        throw null;
    }

    @Override
    public final void onIncrement() {
        this.data.getOrderItem();
        throw null;
    }
}
