package com.zomato.ui.android.databinding;

import android.view.View;

/**
 * The layout_feed_bottom binding under its layout-named form, as bindings that include the layout
 * hold it. Its one variable is the ExpandableState of {@link BaseSeparatorBinding}.
 */
public abstract class LayoutFeedBottomBinding extends BaseSeparatorBinding {

    public LayoutFeedBottomBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
