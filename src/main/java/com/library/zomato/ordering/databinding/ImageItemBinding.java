/*
 * Declares the binding for the image_item layout, which carries one variable, an
 * ImageItemViewModel, and exposes no view fields. Subclasses implement setViewmodel, while
 * getViewmodel reads back mViewmodel. The static inflate and bind overloads pass
 * R.layout.image_item to ViewDataBinding's helpers and cast the result to this type.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.library.zomato.ordering.location.search.recyclerview.viewmodel.ImageItemViewModel;

public abstract class ImageItemBinding extends ViewDataBinding {

    
    // variables
    public ImageItemViewModel mViewmodel;
    
    /**
     * Takes no view arguments because the class holds no view fields; only the component, root and
     * observed field count go to the parent.
     */
    public ImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Left to subclasses; getViewmodel only reflects whatever they store in mViewmodel.
     */
    public abstract void setViewmodel(@Nullable
                                      ImageItemViewModel viewmodel);

    @Nullable
    public ImageItemViewModel getViewmodel() {
        return mViewmodel;
    }
    

    // Static methods for LayoutInflater
    
    public static ImageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    
    public static ImageItemBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // A null parent inflates the item detached, with no container layout parameters applied.
        return inflate(inflater, null);
    }
    

    // Static methods for LayoutInflater for DataBindingComponent

    @Deprecated
    public static ImageItemBinding inflate(
        LayoutInflater inflater,
        @Nullable
        ViewGroup root,
        boolean attachToRoot,
        @Nullable
        Object bindingComponent
    ) {
        
        // With attachToRoot true, the inflated item is added to root; otherwise root only supplies
        // layout parameters.
        return (ImageItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.image_item, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static ImageItemBinding inflate(
        LayoutInflater inflater,
        @Nullable
        Object bindingComponent
    ) {
        return (ImageItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.image_item, null, false, bindingComponent);
    }

    // Static methods for Binding from inflated views
    
    public static ImageItemBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        // Wraps an item view that is already inflated instead of creating a new one.
        return bind(view, null);
    }

    // Static methods for Binding from inflated views for DataBindingComponent
    @Deprecated
    public static ImageItemBinding bind(View view,
                                        @Nullable
                                        Object bindingComponent) {
        return (ImageItemBinding)bind(bindingComponent, view, R.layout.image_item);
    }
    

}
