/*
 * Holds typed references to the ten views of the new_user_location_map layout and offers static
 * inflate and bind entry points that build instances through ViewDataBinding. The overloads
 * without an Object argument forward to the deprecated ones, passing null as the binding
 * component. No bound variable or setter is declared, so only the view references are exposed.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Each field is final and set once by the constructor.
 */
public abstract class NewUserLocationMapBinding extends ViewDataBinding {
    public final ZButton endButton;
    public final ConstraintLayout mapFooterContainer;
    public final ZTextView mapFooterText;
    public final View mapOverlay;
    public final ConstraintLayout middleContainer;
    public final ZImageView pinMapPin;
    public final ZIconFontTextView startIcon;
    public final ZTextView subtitle;
    public final ZTextView title;
    public final ConstraintLayout topContainer;

    /**
     * Stores each view reference passed by a concrete subclass; the int goes to ViewDataBinding
     * unchanged.
     */
    public NewUserLocationMapBinding(Object obj, View view, int i, ZButton endButton, ConstraintLayout mapFooterContainer, ZTextView mapFooterText, View mapOverlay, ConstraintLayout middleContainer, ZImageView pinMapPin, ZIconFontTextView startIcon, ZTextView subtitle, ZTextView title, ConstraintLayout topContainer) {
        super(obj, view, i);
        this.endButton = endButton;
        this.mapFooterContainer = mapFooterContainer;
        this.mapFooterText = mapFooterText;
        this.mapOverlay = mapOverlay;
        this.middleContainer = middleContainer;
        this.pinMapPin = pinMapPin;
        this.startIcon = startIcon;
        this.subtitle = subtitle;
        this.title = title;
        this.topContainer = topContainer;
    }

    /**
     * Attaches the inflated root to viewGroup only when attachToParent is true.
     */
    public static NewUserLocationMapBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Reading the shared mapper loads DataBindingUtil before inflating.
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static NewUserLocationMapBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // obj is passed through as the binding component, and the result for
        // R.layout.new_user_location_map is cast to this type.
        return (NewUserLocationMapBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.new_user_location_map, viewGroup, attachToParent, obj);
    }

    /**
     * Inflates with no parent, so the root comes back unattached.
     */
    public static NewUserLocationMapBinding inflate(LayoutInflater layoutInflater) {
        // Reading the shared mapper loads DataBindingUtil before inflating.
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static NewUserLocationMapBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Same as the parent-less overload, with the parent fixed to null and attaching fixed to
        // false.
        return (NewUserLocationMapBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.new_user_location_map, null, false, obj);
    }

    /**
     * Wraps a view already inflated from new_user_location_map instead of inflating a new one.
     */
    public static NewUserLocationMapBinding bind(View view) {
        // Reading the shared mapper loads DataBindingUtil before binding.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static NewUserLocationMapBinding bind(View view, Object obj) {
        // obj is passed through as the binding component, and the result is cast to this type.
        return (NewUserLocationMapBinding) ViewDataBinding.bind(obj, view, R.layout.new_user_location_map);
    }
}
