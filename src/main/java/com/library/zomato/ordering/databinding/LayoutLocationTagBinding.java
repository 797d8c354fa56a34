/*
 * Abstract view binding for the location tag layout. It holds the recycler view of tags, a title
 * text view, an error text view and the AddressTagFieldViewModel last set on it. Callers get an
 * instance through bind or inflate. Every overload ends in ViewDataBinding with the layout
 * resource layout_location_tag, and the public ones pass a null binding component. A concrete
 * subclass supplies setViewmodel and the code that copies the view model into the views.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.library.zomato.ordering.order.address.v2.viewmodels.AddressTagFieldViewModel;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class LayoutLocationTagBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView tagsRecyclerView;

    @NonNull
    public final ZTextView textViewDeliveryTitle;

    @NonNull
    public final ZTextView textViewTagError;
    /**
     * Written by the subclass's setViewmodel and read back by getViewmodel; it stays null until a
     * view model is set.
     */
    public AddressTagFieldViewModel mViewmodel;

    /**
     * The int goes straight to ViewDataBinding as the count of observed local fields; the three
     * views arrive already resolved from the inflated hierarchy.
     */
    public LayoutLocationTagBinding(Object obj, View view, int i, RecyclerView recyclerView, ZTextView zTextView, ZTextView zTextView2) {
        super(obj, view, i);
        this.tagsRecyclerView = recyclerView;
        this.textViewDeliveryTitle = zTextView;
        this.textViewTagError = zTextView2;
    }

    @NonNull
    public static LayoutLocationTagBinding bind(@NonNull View view) {
        // The default component returned here is discarded; the binding is built with a null
        // component through the two-argument overload.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static LayoutLocationTagBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    public abstract void setViewmodel(@Nullable AddressTagFieldViewModel addressTagFieldViewModel);

    @Nullable
    public AddressTagFieldViewModel getViewmodel() {
        return this.mViewmodel;
    }

    @Deprecated
    public static LayoutLocationTagBinding bind(@NonNull View view, @Nullable Object obj) {
        return (LayoutLocationTagBinding) ViewDataBinding.bind(obj, view, R.layout.layout_location_tag);
    }

    @Deprecated
    @NonNull
    public static LayoutLocationTagBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z is the attach-to-parent flag handed to the inflater together with viewGroup.
        return (LayoutLocationTagBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_location_tag, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static LayoutLocationTagBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // No parent and no attaching, so the returned root view is detached until the caller adds
        // it somewhere.
        return (LayoutLocationTagBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_location_tag, null, false, obj);
    }

    @NonNull
    public static LayoutLocationTagBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }
}
