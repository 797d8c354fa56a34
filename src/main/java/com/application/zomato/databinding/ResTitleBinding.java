/*
 * Abstract base for an icon-and-title binding. It holds the two views and an IconLabelViewModel
 * field, and leaves setViewModel to a generated subclass.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.newRestaurant.viewmodel.IconLabelViewModel;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class ResTitleBinding extends ViewDataBinding {
    public IconLabelViewModel viewModel;
    public final ZIconFontTextView iconView;
    public final ZTextView titleView;

    public ResTitleBinding(Object obj, View view, ZIconFontTextView zIconFontTextView, ZTextView zTextView) {
        // The third argument reserves one observable local field slot for this binding.
        super(obj, view, 1);
        this.iconView = zIconFontTextView;
        this.titleView = zTextView;
    }

    /**
     * A subclass must store the model and schedule a rebind.
     */
    public abstract void setViewModel(IconLabelViewModel iconLabelViewModel);
}
