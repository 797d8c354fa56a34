/*
 * Holds typed references to the views of the location_item_location layout together with the
 * LocationItemViewModel bound to them. Callers get an instance through the static inflate or bind
 * methods, which pass the layout id to ViewDataBinding and cast the result to this type. The
 * overloads without an Object argument forward to the deprecated ones, passing null. The view
 * fields are fixed at construction. mViewmodel changes through setViewmodel, whose implementation
 * in LocationItemLocationBindingImpl also records dirty state and requests a rebind.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.library.zomato.ordering.location.search.recyclerview.viewmodel.LocationItemViewModel;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator;

/**
 * Only setViewmodel is left abstract; LocationItemLocationBindingImpl supplies it together with
 * the pass that copies viewmodel values into these views.
 */
public abstract class LocationItemLocationBinding extends ViewDataBinding {
    public final Barrier bottomBarrier;
    public final NitroZSeparator bottomSeparator;
    public final ZIconFontTextView btnShare;
    public final ZTextView delivers;
    public final ZTextView distance;
    public final View dummyView;
    public final ZIconFontTextView edit;
    public final Guideline endBarrier;
    public final ZIconFontTextView icon;
    public final LinearLayout iconLayout;
    public final ZTextView locationSubtitle;
    public final ZTextView locationTag;
    public final ZTextView locationTitle;
    public final ConstraintLayout parent;
    public final ZProgressView progress;
    public final FrameLayout shareContainer;
    public final ProgressBar shareProgress;
    public final ZTag tag1;
    public final ZTextView tag1tv;
    public final ZTag tag2;
    public final FrameLayout tagfl;
    /**
     * Starts null and is assigned by setViewmodel; getViewmodel returns it as is.
     */
    public LocationItemViewModel mViewmodel;

    /**
     * Stores each view reference handed over by the subclass; the int goes to ViewDataBinding
     * unchanged, and LocationItemLocationBindingImpl passes 1 there for its single observed
     * viewmodel.
     */
    public LocationItemLocationBinding(Object obj, View view, int i, Barrier bottomBarrier, NitroZSeparator bottomSeparator, ZIconFontTextView btnShare, ZTextView delivers, ZTextView distance, View dummyView, ZIconFontTextView edit, Guideline endBarrier, ZIconFontTextView icon, LinearLayout iconLayout, ZTextView locationSubtitle, ZTextView locationTag, ZTextView locationTitle, ConstraintLayout parent, ZProgressView progress, FrameLayout shareContainer, ProgressBar shareProgress, ZTag tag1, ZTextView tag1tv, ZTag tag2, FrameLayout tagfl) {
        super(obj, view, i);
        this.bottomBarrier = bottomBarrier;
        this.bottomSeparator = bottomSeparator;
        this.btnShare = btnShare;
        this.delivers = delivers;
        this.distance = distance;
        this.dummyView = dummyView;
        this.edit = edit;
        this.endBarrier = endBarrier;
        this.icon = icon;
        this.iconLayout = iconLayout;
        this.locationSubtitle = locationSubtitle;
        this.locationTag = locationTag;
        this.locationTitle = locationTitle;
        this.parent = parent;
        this.progress = progress;
        this.shareContainer = shareContainer;
        this.shareProgress = shareProgress;
        this.tag1 = tag1;
        this.tag1tv = tag1tv;
        this.tag2 = tag2;
        this.tagfl = tagfl;
    }

    /**
     * Attaches the inflated root to viewGroup only when attachToParent is true, and delegates with
     * a null binding component.
     */
    public static LocationItemLocationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Reading the shared mapper loads DataBindingUtil before inflating.
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    public LocationItemViewModel getViewmodel() {
        return this.mViewmodel;
    }

    @Deprecated
    public static LocationItemLocationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // Whatever inflateInternal returns for R.layout.location_item_location is cast to this
        // type; obj is passed through as the binding component.
        return (LocationItemLocationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.location_item_location, viewGroup, attachToParent, obj);
    }

    /**
     * Inflates with no parent, so the root comes back unattached.
     */
    public static LocationItemLocationBinding inflate(LayoutInflater layoutInflater) {
        // Reading the shared mapper loads DataBindingUtil before inflating.
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static LocationItemLocationBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Same as the parent-less overload, with the parent fixed to null and attaching fixed to
        // false.
        return (LocationItemLocationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.location_item_location, null, false, obj);
    }

    /**
     * Wraps a view already inflated from location_item_location instead of inflating a new one.
     */
    public static LocationItemLocationBinding bind(View view) {
        // Reading the shared mapper loads DataBindingUtil before binding.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static LocationItemLocationBinding bind(View view, Object obj) {
        // obj is passed through as the binding component, and the result is cast to this type.
        return (LocationItemLocationBinding) ViewDataBinding.bind(obj, view, R.layout.location_item_location);
    }

    /**
     * Implemented by LocationItemLocationBindingImpl, which stores the value in mViewmodel, starts
     * observing it and requests a rebind.
     */
    public abstract void setViewmodel(LocationItemViewModel locationItemViewModel);
}
