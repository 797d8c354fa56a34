/*
 * Declares a binding for a layout with one FrameLayout and a bindable imageUrl string set through
 * an abstract setter.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageUrlBinding extends ViewDataBinding {

    @Bindable
    public String imageUrl;
    @NonNull
    public final FrameLayout frameLayout;
    public abstract void setImageUrl(@Nullable String imageUrl);

    public ImageUrlBinding(Object _bindingComponent, View _root,
        FrameLayout frameLayout) {
        // No observable slot is reserved, since a plain String cannot notify the binding of
        // changes.
        super(_bindingComponent, _root, 0);
        this.frameLayout = frameLayout;
    }
}
