/*
 * Holds references to the views of a bookmarks screen layout and to the nullable view model they
 * are bound to. The constructor only stores the views it is given. Setting a view model goes
 * through the abstract setter, which concrete subclasses implement to store the model and refresh
 * the views.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.user.bookmarks.BookmarksViewModel;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;
import com.zomato.ui.atomiclib.molecules.VSearchBar;

public abstract class BookmarksFragmentBinding extends ViewDataBinding {
    /**
     * This is the binding object of the included layout, not a plain view, so that layout's views
     * are reached through it.
     */
    @NonNull
    public final BookmarkBinding includedBinding;
    @NonNull
    public final NoContentView noContentView;
    @NonNull
    public final ZProgressView progressView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final VSearchBar searchBar;
    @Nullable
    public BookmarksViewModel viewModel;

    public BookmarksFragmentBinding(Object _bindingComponent, View _root
        , BookmarkBinding includedBinding
        , NoContentView noContentView
        , ZProgressView progressView
        , RecyclerView recyclerView
        , VSearchBar searchBar) {
            // The 2 tells ViewDataBinding how many observable slots this binding may register
            // listeners on.
            super(_bindingComponent, _root, 2);
        this.includedBinding = includedBinding;
        this.noContentView = noContentView;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
        this.searchBar = searchBar;
    }

    public abstract void setViewModel(@Nullable BookmarksViewModel viewModel);
}
