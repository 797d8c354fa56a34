/*
 * Adapts ViewTreeObserver scroll callbacks to StackLayout: each global scroll change calls
 * StackLayout.onScrollRefresh with the stack given at construction.
 */
package com.zomato.sushilib.organisms.stacks;

import android.view.ViewTreeObserver;

/**
 * Forwards view tree scroll changes to the StackLayout.
 */
public final class ScrollChangedForwarder implements ViewTreeObserver.OnScrollChangedListener {
    public final StackLayout stack;

    public ScrollChangedForwarder(StackLayout stack) {
        this.stack = stack;
    }

    @Override
    public final void onScrollChanged() {
        StackLayout.onScrollRefresh(stack);
    }
}
