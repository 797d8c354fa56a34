/*
 * Abstract binding for R.layout.layout_pg_failure that holds its five views: an icon, title and
 * subtitle text, and two buttons. Every static bind and inflate overload ends in
 * ViewDataBinding.bind or inflateInternal with that layout id and casts the result to this type.
 * The overloads without a component argument pass null.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class LayoutPgFailureBinding extends ViewDataBinding {
    @NonNull
    public final ZButton btnChange;
    @NonNull
    public final ZButton btnRetry;
    @NonNull
    public final AppCompatImageView ivFail;
    @NonNull
    public final ZTextView tvFailSubtitle;
    @NonNull
    public final ZTextView tvFailTitle;

    /**
     * Each view reference is final and assigned once here, so it stays fixed for the binding's
     * life.
     */
    public LayoutPgFailureBinding(Object obj, View view, int localFieldCount, ZButton btnChange, ZButton btnRetry, AppCompatImageView ivFail, ZTextView tvFailSubtitle, ZTextView tvFailTitle) {
        super(obj, view, localFieldCount);
        this.btnChange = btnChange;
        this.btnRetry = btnRetry;
        this.ivFail = ivFail;
        this.tvFailSubtitle = tvFailSubtitle;
        this.tvFailTitle = tvFailTitle;
    }

    /**
     * The view must be the root of this layout, or the cast of the returned binding fails.
     */
    @NonNull
    public static LayoutPgFailureBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static LayoutPgFailureBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    /**
     * With attachToParent true the inflated root is added to viewGroup; with false, viewGroup only
     * supplies layout parameters.
     */
    @NonNull
    public static LayoutPgFailureBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static LayoutPgFailureBinding bind(@NonNull View view, Object obj) {
        return (LayoutPgFailureBinding) ViewDataBinding.bind(obj, view, R.layout.layout_pg_failure);
    }

    @Deprecated
    public static LayoutPgFailureBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (LayoutPgFailureBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_pg_failure, viewGroup, attachToParent, obj);
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    @Deprecated
    public static LayoutPgFailureBinding inflate(@NonNull LayoutInflater layoutInflater, Object obj) {
        return (LayoutPgFailureBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_pg_failure, null, false, obj);
    }
}
