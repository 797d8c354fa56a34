package com.library.zomato.ordering.dine.suborderCart.view;

import android.view.View;

/**
 * The click type is fixed at construction.
 */
public final class SuborderCartClickListener implements View.OnClickListener {
    public final int clickType;

    public SuborderCartClickListener(int clickType) {
        this.clickType = clickType;
    }

    // Only touches the static members; the click itself does nothing else.
    @Override
    public final void onClick(View view) {
        // Type 0 takes the first branch, and every other value falls to the default branch.
        switch (this.clickType) {
            case 0:
                DineSuborderCartFragment.Companion companion = DineSuborderCartFragment.Companion;
                break;
            default:
                // The click is only consumed (CustomisationGroupViewHolder2 has no VIEW_TYPE to touch).
                break;
        }
    }
}
