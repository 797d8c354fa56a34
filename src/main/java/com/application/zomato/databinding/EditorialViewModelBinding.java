/*
 * Abstract binding with no view fields that exposes an EditorialReviewItemViewModel and reserves
 * one observable slot; subclasses implement setViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.newRestaurant.editorialReview.viewModel.EditorialReviewItemViewModel;

public abstract class EditorialViewModelBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public EditorialReviewItemViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public EditorialViewModelBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 1);
    }

    public abstract void setViewModel(EditorialReviewItemViewModel editorialReviewItemViewModel);
}
