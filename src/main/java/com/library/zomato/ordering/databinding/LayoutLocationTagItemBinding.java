/*
 * Abstract view binding for a single location tag item, a layout made of one ZUKToggleButton and
 * driven by an AddressTagItem view model. bind and inflate resolve the layout resource
 * layout_location_tag_item through ViewDataBinding, and the public overloads pass a null binding
 * component. A subclass implements setViewmodel and updates the button from the view model.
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
import com.library.zomato.ordering.order.address.v2.viewmodels.AddressTagItem;
import com.zomato.ui.android.buttons.ZUKToggleButton;

public abstract class LayoutLocationTagItemBinding extends ViewDataBinding {

    @NonNull
    public final ZUKToggleButton toggleButton;
    /**
     * Set by the subclass's setViewmodel and returned by getViewmodel; it is null until a view
     * model is assigned.
     */
    public AddressTagItem mViewmodel;

    /**
     * The int is the observed-field count passed on to ViewDataBinding; the toggle button is the
     * already-inflated view from the layout.
     */
    public LayoutLocationTagItemBinding(Object obj, View view, int i, ZUKToggleButton zUKToggleButton) {
        super(obj, view, i);
        this.toggleButton = zUKToggleButton;
    }

    @NonNull
    public static LayoutLocationTagItemBinding bind(@NonNull View view) {
        // The default component is fetched and dropped; binding goes through the deprecated
        // overload with a null component.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static LayoutLocationTagItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    public abstract void setViewmodel(@Nullable AddressTagItem addressTagItem);

    @Nullable
    public AddressTagItem getViewmodel() {
        return this.mViewmodel;
    }

    @Deprecated
    public static LayoutLocationTagItemBinding bind(@NonNull View view, @Nullable Object obj) {
        return (LayoutLocationTagItemBinding) ViewDataBinding.bind(obj, view, R.layout.layout_location_tag_item);
    }

    @Deprecated
    @NonNull
    public static LayoutLocationTagItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z decides whether the inflater attaches the new view to viewGroup.
        return (LayoutLocationTagItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_location_tag_item, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static LayoutLocationTagItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent, so the item view comes back unattached.
        return (LayoutLocationTagItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_location_tag_item, null, false, obj);
    }

    @NonNull
    public static LayoutLocationTagItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }
}
