/*
 * Abstract binding for a layout whose only bound view is a FrameLayout; the super call passes 0,
 * so no observable fields are tracked.
 */
package com.zomato.library.mediakit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;

    public ContainerBinding(Object _bindingComponent, View _root, FrameLayout frameLayout) {
        super(_bindingComponent, _root, 0);
        this.frameLayout = frameLayout;
    }
}
