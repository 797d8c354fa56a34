/*
 * Declares the binding for the location search error row. It exposes a constraint Group, an image
 * and two text views as final fields, and holds the ErrorViewModel in mData, which a subclass's
 * setData stores and binds. The static helpers either bind an existing view or inflate
 * location_item_error, and each casts the result to this type.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.library.zomato.ordering.location.search.recyclerview.viewmodel.ErrorViewModel;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class LocationItemErrorBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout Group, so setting its visibility changes every view it references
     * together.
     */
    public final Group group;
    public final ImageView noLocationImage;
    public final ZTextView noLocationSubtitle;
    public final ZTextView noLocationTitle;
    public ErrorViewModel mData;

    /**
     * The four views are stored in argument order. fieldCount goes to the base class to size its
     * observable slots.
     */
    public LocationItemErrorBinding(Object bindingComponent, View view, int fieldCount, Group group, ImageView noLocationImage, ZTextView noLocationSubtitle, ZTextView noLocationTitle) {
        super(bindingComponent, view, fieldCount);
        this.group = group;
        this.noLocationImage = noLocationImage;
        this.noLocationSubtitle = noLocationSubtitle;
        this.noLocationTitle = noLocationTitle;
    }

    public static LocationItemErrorBinding bind(View view) {
        // Reading the mapper makes sure DataBindingUtil is initialised.
        DataBindingUtil.getDefaultComponent();
        // Binds an existing view with no binding component.
        return bind(view, null);
    }

    public static LocationItemErrorBinding inflate(LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static LocationItemErrorBinding bind(View view, Object bindingComponent) {
        return (LocationItemErrorBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.location_item_error);
    }

    public static LocationItemErrorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        // When attachToParent is false, viewGroup supplies only layout parameters and the root is
        // not added to it.
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static LocationItemErrorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (LocationItemErrorBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.location_item_error, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    public static LocationItemErrorBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Inflates with no parent and no attachment, so the root receives no container layout
        // parameters.
        return (LocationItemErrorBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.location_item_error, null, false, bindingComponent);
    }

    public ErrorViewModel getData() {
        return this.mData;
    }

    /**
     * A subclass stores the model in mData, which getData returns, and schedules a rebind.
     */
    public abstract void setData(ErrorViewModel errorViewModel);
}
