package com.library.zomato.ordering.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The ordering screens' pull-to-refresh layout: the shared one that lets horizontal drags pass
 * to its children.
 */
public class SwipeRefreshLayout extends com.zomato.ui.lib.utils.SwipeRefreshLayout {

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
