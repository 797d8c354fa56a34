/*
 * Groups the views of a search screen: a search bar, a list beside a swipe refresh layout, loading
 * and sticky overlays, and two nested bindings for the header and the information strip. The
 * ConstraintLayout root is what getRoot returns, and every field is final and set once by the
 * constructor.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.StickyOverlay;
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBar;
import com.zomato.ui.lib.utils.SwipeRefreshLayout;

public final class QdSearchLayoutBinding implements ViewBinding {
    /**
     * Typed as GenericCartButtonBinding, so the header's views are reached through that binding
     * rather than as direct fields here.
     */
    @NonNull
    public final GenericCartButtonBinding header;
    @NonNull
    public final InformationStripBinding informationStrip;
    @NonNull
    public final LoadingErrorOverlay loadingOverlay;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final StickyOverlay stickyOverlay;
    @NonNull
    public final QdSearchBar searchBar;

    /**
     * Arguments arrive in a different order from the fields: the overlay before the strip, and the
     * list before the refresh layout.
     */
    public QdSearchLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull GenericCartButtonBinding genericCartButtonBinding, @NonNull LoadingErrorOverlay loadingErrorOverlay, @NonNull InformationStripBinding informationStripBinding, @NonNull QdSearchBar qdSearchBar, @NonNull RecyclerView recyclerView2, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull StickyOverlay stickyOverlay2) {
        this.rootView = constraintLayout;
        this.header = genericCartButtonBinding;
        this.loadingOverlay = loadingErrorOverlay;
        this.informationStrip = informationStripBinding;
        this.searchBar = qdSearchBar;
        this.recyclerView = recyclerView2;
        this.refreshLayout = swipeRefreshLayout;
        this.stickyOverlay = stickyOverlay2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
