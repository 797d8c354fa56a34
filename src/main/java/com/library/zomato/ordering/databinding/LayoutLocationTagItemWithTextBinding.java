/*
 * Abstract view binding for a tag item shown together with a text input. It exposes the nested tag
 * item binding as tagLayout, the ZTextInputField as textLayout, and the AddressTagTextViewModel
 * last set. bind and inflate resolve the layout resource layout_location_tag_item_with_text
 * through ViewDataBinding with a null component in the public overloads. Subclasses implement
 * setViewmodel to push the view model's data into these views.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.library.zomato.ordering.order.address.v2.viewmodels.AddressTagTextViewModel;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;

public abstract class LayoutLocationTagItemWithTextBinding extends ViewDataBinding {

    /**
     * The tag item binding inside this layout; it gives access to the toggle button and that
     * binding's own AddressTagItem view model.
     */
    @NonNull
    public final LayoutLocationTagItemBinding tagLayout;

    @NonNull
    public final ZTextInputField textLayout;
    /**
     * Holds the view model set through the subclass's setViewmodel; getViewmodel returns null
     * before one is assigned.
     */
    public AddressTagTextViewModel mViewmodel;

    /**
     * The int is the observed-field count handed to ViewDataBinding. The nested binding and the
     * text field are already built from the inflated layout.
     */
    public LayoutLocationTagItemWithTextBinding(Object obj, View view, int i, LayoutLocationTagItemBinding layoutLocationTagItemBinding, ZTextInputField zTextInputField) {
        super(obj, view, i);
        this.tagLayout = layoutLocationTagItemBinding;
        this.textLayout = zTextInputField;
    }

    @NonNull
    public static LayoutLocationTagItemWithTextBinding bind(@NonNull View view) {
        // The fetched default component goes unused; the two-argument overload is called with a
        // null component instead.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static LayoutLocationTagItemWithTextBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    public abstract void setViewmodel(@Nullable AddressTagTextViewModel addressTagTextViewModel);

    @Nullable
    public AddressTagTextViewModel getViewmodel() {
        return this.mViewmodel;
    }

    @Deprecated
    public static LayoutLocationTagItemWithTextBinding bind(@NonNull View view, @Nullable Object obj) {
        return (LayoutLocationTagItemWithTextBinding) ViewDataBinding.bind(obj, view, R.layout.layout_location_tag_item_with_text);
    }

    @Deprecated
    @NonNull
    public static LayoutLocationTagItemWithTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z is the attach flag passed with viewGroup to the inflater.
        return (LayoutLocationTagItemWithTextBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_location_tag_item_with_text, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static LayoutLocationTagItemWithTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates without a parent and without attaching, returning a detached root view.
        return (LayoutLocationTagItemWithTextBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_location_tag_item_with_text, null, false, obj);
    }

    @NonNull
    public static LayoutLocationTagItemWithTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }
}
