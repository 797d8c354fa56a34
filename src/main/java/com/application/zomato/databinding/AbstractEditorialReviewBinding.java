/*
 * Declares the shared shape of an editorial review binding: a nullable view model field that
 * subclasses fill through their own setViewModel, on top of a ViewDataBinding created with one
 * observable local field.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings that receive a HeaderViewModel through setViewModel.
 */
public abstract class AbstractEditorialReviewBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Nullable
    public com.application.zomato.newRestaurant.editorialReview.viewModel.HeaderViewModel viewModel;

    public AbstractEditorialReviewBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 1);
    }

    public abstract void setViewModel(@Nullable com.application.zomato.newRestaurant.editorialReview.viewModel.HeaderViewModel viewModel);
}
