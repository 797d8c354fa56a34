package com.application.zomato.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.newRestaurant.editorialReview.viewModel.SearchBarViewModel;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;

/**
 * Base binding of the search bar: the input field, a loader and the system error texts, bound to a
 * SearchBarViewModel that the subclass registers in its single observable slot.
 */
public abstract class SearchBarBinding extends ViewDataBinding {
    public SearchBarViewModel viewModel;
    public final ZTextView eiSystemError;
    public final ZTextView eiSystemErrorSuggestion;
    public final ProgressBar loading;
    public final ZTextInputField searchBarView;

    protected SearchBarBinding(Object bindingComponent, View root, ZTextView eiSystemError,
                               ZTextView eiSystemErrorSuggestion, ProgressBar loading,
                               ZTextInputField searchBarView) {
        super(bindingComponent, root, 1);
        this.eiSystemError = eiSystemError;
        this.eiSystemErrorSuggestion = eiSystemErrorSuggestion;
        this.loading = loading;
        this.searchBarView = searchBarView;
    }
}
