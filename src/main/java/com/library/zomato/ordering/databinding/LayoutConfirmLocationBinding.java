/*
 * Declares the binding type for layout_confirm_location: public final references to its container,
 * buttons, guidelines, header, empty-state view, progress indicator, list, shimmer and shine
 * views, plus the AddressViewModelContract variable. Every static inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and the
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.library.zomato.ordering.order.address.v2.viewmodels.AddressViewModelContract;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;
import com.zomato.ui.atomiclib.molecules.ShimmerView;

/**
 * Abstract so that LayoutConfirmLocationBindingImpl supplies setViewmodel, the rebind logic and
 * the click handling, while callers hold only this type.
 */
public abstract class LayoutConfirmLocationBinding extends ViewDataBinding {
    /**
     * Written by setViewmodel and read back by getViewmodel; it is null until a viewmodel is set.
     */
    public AddressViewModelContract mViewmodel;
    public final ConstraintLayout bottomsheetLayout;
    public final FrameLayout bottomsheetRoot;
    public final ZButton buttonSaveAddress;
    public final ZButton buttonSecondary;
    public final Guideline endGuideline;
    public final View header;
    public final NoContentView noContentView;
    public final ZProgressView progress;
    public final RecyclerView recyclerView;
    public final ShimmerView shimmerView;
    public final View shine;
    public final Guideline startGuideline;

    public abstract void setViewmodel(AddressViewModelContract addressViewModelContract);

    /**
     * Each view argument is stored as given, so the argument order must match the order in which
     * the subclass casts its bindings array; _localFieldCount is the number of observed LiveData
     * slots.
     */
    public LayoutConfirmLocationBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout, FrameLayout frameLayout, ZButton zButton, ZButton zButton2, Guideline guideline, View view, NoContentView noContentView, ZProgressView zProgressView, RecyclerView recyclerView, ShimmerView shimmerView, View view2, Guideline guideline2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomsheetLayout = constraintLayout;
        this.bottomsheetRoot = frameLayout;
        this.buttonSaveAddress = zButton;
        this.buttonSecondary = zButton2;
        this.endGuideline = guideline;
        this.header = view;
        this.noContentView = noContentView;
        this.progress = zProgressView;
        this.recyclerView = recyclerView;
        this.shimmerView = shimmerView;
        this.shine = view2;
        this.startGuideline = guideline2;
    }

    public static LayoutConfirmLocationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; attachToRoot decides whether the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutConfirmLocationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (LayoutConfirmLocationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_confirm_location, root, attachToRoot, component);
    }

    public static LayoutConfirmLocationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutConfirmLocationBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (LayoutConfirmLocationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_confirm_location, null, false, component);
    }

    public static LayoutConfirmLocationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutConfirmLocationBinding bind(View view, Object component) {
        // Binds to a view tree already inflated from layout_confirm_location instead of inflating
        // a new one.
        return (LayoutConfirmLocationBinding) ViewDataBinding.bind(component, view, R.layout.layout_confirm_location);
    }

    public AddressViewModelContract getViewmodel() {
        // Returns the last viewmodel passed to setViewmodel, or null.
        return this.mViewmodel;
    }
}
