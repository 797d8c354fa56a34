/*
 * Declares the views of a gold rating screen: an empty-state view and a progress view. It also
 * holds the view model, which a concrete binding supplies through setViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.red.nitro.goldRating.GoldRatingViewModel;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;

public abstract class GoldRatingBinding extends ViewDataBinding {
    public final NoContentView noContent;
    public final ZProgressView progressView;
    public GoldRatingViewModel viewModel;

    public GoldRatingBinding(Object obj, View view, NoContentView noContentView, ZProgressView zProgressView) {
        // The 2 tells ViewDataBinding how many observable local slots this binding may register.
        super(obj, view, 2);
        this.noContent = noContentView;
        this.progressView = zProgressView;
    }

    public abstract void setViewModel(GoldRatingViewModel goldRatingViewModel);
}
