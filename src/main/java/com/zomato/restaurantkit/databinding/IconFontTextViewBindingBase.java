/*
 * Abstract base for bindings that drive a NitroIconFontTextView from a SuspiciousReviewViewModel.
 * The subclass constructor passes in the icon view, which is stored as a final field, and the
 * superclass is given one observable slot; sLayoutId is fixed at 0 in the static block.
 */
package com.zomato.restaurantkit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.restaurantkit.newRestaurant.viewmodel.SuspiciousReviewViewModel;
import com.zomato.ui.android.nitro.textViewNew.NitroIconFontTextView;

public abstract class IconFontTextViewBindingBase extends ViewDataBinding {
    public final NitroIconFontTextView iconView;

    public static final int sLayoutId;

    public SuspiciousReviewViewModel viewModel;

    static {
        sLayoutId = 0;
    }

    public IconFontTextViewBindingBase(final Object o, final View view, final NitroIconFontTextView iconView) {
        super(o, view, 1);
        this.iconView = iconView;
    }

    public abstract void setViewModel(SuspiciousReviewViewModel p0);
}
