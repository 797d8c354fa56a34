/*
 * Declares a draft item's views, a linear layout container and a title text. A concrete binding
 * stores the view model through setViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.review.drafts.viewModel.DraftItemViewModel;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class ReviewDraftsBinding extends ViewDataBinding {
    public static final int defaultId = 0;
    public final LinearLayout container;
    public DraftItemViewModel viewModel;
    public final ZTextView titleView;

    public ReviewDraftsBinding(Object obj, View view, LinearLayout linearLayout, ZTextView zTextView) {
        // Reserves one observable local slot for the concrete binding.
        super(obj, view, 1);
        this.container = linearLayout;
        this.titleView = zTextView;
    }

    public abstract void setViewModel(DraftItemViewModel draftItemViewModel);
}
