/*
 * Abstract binding whose layout exposes no view fields, only the button view model, which a
 * concrete subclass sets through setViewModel; the constructor reserves one observable slot.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.newRestaurant.editorialReview.viewModel.EditorialButtonViewModel;

public abstract class EditorialReviewBinding5 extends ViewDataBinding {

    public static final int NO_ID = 0;

    public EditorialButtonViewModel viewModel;

    public EditorialReviewBinding5(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 1);
    }

    public abstract void setViewModel(EditorialButtonViewModel viewModel);
}
