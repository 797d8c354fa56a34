/*
 * Abstract binding for R.layout.layout_rv_dialog that exposes its FrameLayout container and
 * RecyclerView. Each static bind or inflate overload funnels into ViewDataBinding.bind or
 * inflateInternal with that layout id and casts the result. The overloads without a component
 * argument pass null.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;

public abstract class LayoutRvDialogBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Both views are assigned once; in the concrete binding the container is the layout's root
     * view.
     */
    public LayoutRvDialogBinding(Object obj, View view, int localFieldCount, FrameLayout container, RecyclerView recyclerView) {
        super(obj, view, localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
    }

    /**
     * The view passed in must be the root of this layout, or the cast of the returned binding
     * fails.
     */
    @NonNull
    public static LayoutRvDialogBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static LayoutRvDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    /**
     * With attachToParent false the root is not added to viewGroup, which then only supplies
     * layout parameters.
     */
    @NonNull
    public static LayoutRvDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static LayoutRvDialogBinding bind(@NonNull View view, Object obj) {
        return (LayoutRvDialogBinding) ViewDataBinding.bind(obj, view, R.layout.layout_rv_dialog);
    }

    @Deprecated
    public static LayoutRvDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (LayoutRvDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_rv_dialog, viewGroup, attachToParent, obj);
    }

    @NonNull
    @Deprecated
    public static LayoutRvDialogBinding inflate(@NonNull LayoutInflater layoutInflater, Object obj) {
        return (LayoutRvDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_rv_dialog, null, false, obj);
    }
}
