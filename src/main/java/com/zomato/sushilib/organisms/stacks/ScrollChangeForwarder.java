package com.zomato.sushilib.organisms.stacks;

import android.view.View;

/**
 * Forwards scroll changes of a scrollable view to its parent StackLayout.
 */
public final class ScrollChangeForwarder implements View.OnScrollChangeListener {
    public final StackLayout stack;

    public ScrollChangeForwarder(StackLayout stack) {
        this.stack = stack;
    }

    @Override
    public final void onScrollChange(View scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        StackLayout.onScrollViewChanged(stack, scrollView);
    }
}
