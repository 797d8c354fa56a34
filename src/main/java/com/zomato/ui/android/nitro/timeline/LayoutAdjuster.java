/*
 * Runs once, posted by BaseTimeLineItem.inflateLayout, to give the item equal start and end
 * margins and make its side line as tall as the measured text container.
 */
package com.zomato.ui.android.nitro.timeline;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;

/**
 * Applies side margins to the item and stretches its timeline to the measured text height.
 */
public final class LayoutAdjuster implements Runnable {
    public final BaseTimeLineItem item;

    public LayoutAdjuster(BaseTimeLineItem baseTimeLineItem) {
        this.item = baseTimeLineItem;
    }

    @Override
    public final void run() {
        BaseTimeLineItem baseTimeLineItem = this.item;
        int dimensionPixelOffset = ResourceHelper.getDimensionPixelOffset(R.dimen.fourdp);
        // The cast requires the item's parent to be a LinearLayout; params of any other kind throw
        // ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (LinearLayout.LayoutParams) baseTimeLineItem.getLayoutParams();
        layoutParams.setMarginStart(dimensionPixelOffset);
        layoutParams.setMarginEnd(dimensionPixelOffset);
        baseTimeLineItem.setLayoutParams(layoutParams);
        // The height is written into the existing params without setLayoutParams, so it applies on
        // a later layout pass, and it is 0 if the container is not yet measured.
        this.item.views.timeLineView.getLayoutParams().height = this.item.views.textContainer.getMeasuredHeight();
    }
}
