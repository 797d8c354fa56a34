package com.application.zomato.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the search result row bindings. The views are typed View (the body as TextView) so
 * layouts with different widgets share it; subclasses cast them back. The bound view model is
 * kept in dataBindingListener. One observable slot is reserved for it.
 */
public abstract class RedSearchBindingBase extends ViewDataBinding {

    public final View leftView;
    public final View iconView;
    public final View rightView;
    public final View titleView;
    public final TextView bodyText;
    public Object dataBindingListener;

    public RedSearchBindingBase(Object bindingComponent, View root, View leftView, View iconView, View rightView,
                                View titleView, TextView bodyText) {
        super(bindingComponent, root, 1);
        this.leftView = leftView;
        this.iconView = iconView;
        this.rightView = rightView;
        this.titleView = titleView;
        this.bodyText = bodyText;
    }
}
