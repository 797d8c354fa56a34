/*
 * Holds the search bar of a review search layout and the nullable tag search view model bound to
 * it. Subclasses implement setViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.review.display.viewmodel.ReviewTagSearchViewModel;
import com.zomato.ui.atomiclib.molecules.VSearchBar;

public abstract class ReviewDisplaySearchBinding extends ViewDataBinding {

    /**
     * Fixed at 0 by the static initializer.
     */
    public static final int DEFAULT_VALUE;

    @NonNull
    public final VSearchBar searchBar;

    @Nullable
    public ReviewTagSearchViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public ReviewDisplaySearchBinding(Object _bindingComponent, View _root
        , VSearchBar searchBar) {
            // The 1 reserves one observable slot for listener registration.
            super(_bindingComponent, _root, 1);
        this.searchBar = searchBar;
    }

    /** The tag search view model ({@link com.application.zomato.review.display.viewmodel.SearchViewModel2} is one). */
    public abstract void setViewModel(@Nullable ReviewTagSearchViewModel viewModel);
}
