/*
 * Abstract binding for R.layout.layout_save_address that exposes its toolbar, list, progress and
 * shimmer views, the save button and its container, and a view model typed as
 * AddressSearchContract. The views are final and set once in the constructor. The view model sits
 * in the mutable field mViewmodel, which getViewmodel returns. setViewmodel is abstract, so the
 * layout-specific subclass decides how a new view model is stored and applied. The static bind and
 * inflate overloads route to ViewDataBinding with this layout id and cast the result.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.library.zomato.ordering.order.address.v2.viewmodels.AddressSearchContract;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;
import com.zomato.ui.atomiclib.molecules.ShimmerView;
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator;

public abstract class LayoutSaveAddressBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout buttonLayout;
    @NonNull
    public final ZButton buttonSaveAddress;
    @NonNull
    public final ConstraintLayout constraintLayout;
    /**
     * header and saveShine are held as plain View, so only base View methods are available on them
     * without a cast.
     */
    @NonNull
    public final View header;
    @NonNull
    public final FrameLayout mainLayout;
    @NonNull
    public final LinearLayout maplessToolbar;
    @NonNull
    public final ZIconFontTextView maplessToolbarClose;
    @NonNull
    public final ZTextView maplessToolbarText;
    @NonNull
    public final ZProgressView progress;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout relativeLayout;
    /**
     * The constructor does not assign this field, so it starts as null until a view model is set.
     */
    public AddressSearchContract mViewmodel;
    @NonNull
    public final ShimmerView saveAddressShimmerView;
    @NonNull
    public final View saveShine;
    @NonNull
    public final NitroZSeparator seperator;

    /**
     * The fourteen view references are assigned in parameter order; localFieldCount goes to the
     * base class, which sizes its observer slots from it.
     */
    public LayoutSaveAddressBinding(Object obj, View view, int localFieldCount, ConstraintLayout buttonLayout, ZButton buttonSaveAddress, ConstraintLayout constraintLayout, View header, FrameLayout mainLayout, LinearLayout maplessToolbar, ZIconFontTextView maplessToolbarClose, ZTextView maplessToolbarText, ZProgressView progress, RecyclerView recyclerView, LinearLayout relativeLayout, ShimmerView saveAddressShimmerView, View saveShine, NitroZSeparator seperator) {
        super(obj, view, localFieldCount);
        this.buttonLayout = buttonLayout;
        this.buttonSaveAddress = buttonSaveAddress;
        this.constraintLayout = constraintLayout;
        this.header = header;
        this.mainLayout = mainLayout;
        this.maplessToolbar = maplessToolbar;
        this.maplessToolbarClose = maplessToolbarClose;
        this.maplessToolbarText = maplessToolbarText;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.relativeLayout = relativeLayout;
        this.saveAddressShimmerView = saveAddressShimmerView;
        this.saveShine = saveShine;
        this.seperator = seperator;
    }

    /**
     * The view must be the root of this layout; the binding is looked up or created for it with a
     * null component.
     */
    @NonNull
    public static LayoutSaveAddressBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static LayoutSaveAddressBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    /**
     * With attachToParent true the root is added to viewGroup; with false, viewGroup only supplies
     * layout parameters.
     */
    @NonNull
    public static LayoutSaveAddressBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static LayoutSaveAddressBinding bind(@NonNull View view, Object obj) {
        return (LayoutSaveAddressBinding) ViewDataBinding.bind(obj, view, R.layout.layout_save_address);
    }

    @Deprecated
    public static LayoutSaveAddressBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (LayoutSaveAddressBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_save_address, viewGroup, attachToParent, obj);
    }

    /**
     * No parent is given, so the root gets no layout parameters from a container until the caller
     * adds it.
     */
    @NonNull
    @Deprecated
    public static LayoutSaveAddressBinding inflate(@NonNull LayoutInflater layoutInflater, Object obj) {
        return (LayoutSaveAddressBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_save_address, null, false, obj);
    }

    /**
     * Returns the stored view model, which may be null.
     */
    @Nullable
    public AddressSearchContract getViewmodel() {
        return mViewmodel;
    }

    /**
     * The annotation allows null, so implementations must accept clearing the view model.
     */
    public abstract void setViewmodel(@Nullable AddressSearchContract addressSearchContract);
}
