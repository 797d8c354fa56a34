/*
 * Holds the views of a main screen built on a ConstraintLayout root, so callers reach each one
 * through a final field and attach the whole through getRoot. The header, toolbar and information
 * strip are kept as nested bindings, each with its own root, while the list, cart button,
 * containers and overlays are plain views. All references are set once by the constructor.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.databinding.HeaderLayoutBinding;
import com.calvizo.calvizoCommonsKit.databinding.ToolbarLayoutBinding;
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.StickyOverlay;
import com.zomato.ui.lib.snippets.GenericCartButton;

public final class QdMainBinding implements ViewBinding {
    @NonNull
    public final FrameLayout bottomBarContainer;
    @NonNull
    public final GenericCartButton cartButton;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final FrameLayout footerContainer;
    @NonNull
    public final HeaderLayoutBinding header;
    /**
     * Held as a binding, not a view, so the snippet is reached as
     * informationStrip.informationStrip and its LinearLayout through getRoot.
     */
    @NonNull
    public final InformationStripBinding informationStrip;
    @NonNull
    public final RecyclerView itemsRecyclerView;
    @NonNull
    public final LoadingErrorOverlay loadingOverlay;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final StickyOverlay stickyOverlay;
    @NonNull
    public final ToolbarLayoutBinding toolbar;

    /**
     * The FrameLayout arguments in third, fifth and eighth place become the content, footer and
     * bottom bar containers in that order; since they share a type, a swap compiles without error
     * but misroutes views.
     */
    public QdMainBinding(@NonNull ConstraintLayout constraintLayout, @NonNull HeaderLayoutBinding headerLayoutBinding, @NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView, @NonNull FrameLayout frameLayout2, @NonNull GenericCartButton genericCartButton, @NonNull ToolbarLayoutBinding toolbarLayoutBinding, @NonNull FrameLayout frameLayout3, @NonNull InformationStripBinding informationStripBinding, @NonNull LoadingErrorOverlay loadingErrorOverlay, @NonNull StickyOverlay stickyOverlay2) {
        this.rootView = constraintLayout;
        this.header = headerLayoutBinding;
        this.contentContainer = frameLayout;
        this.itemsRecyclerView = recyclerView;
        this.footerContainer = frameLayout2;
        this.cartButton = genericCartButton;
        this.toolbar = toolbarLayoutBinding;
        this.bottomBarContainer = frameLayout3;
        this.informationStrip = informationStripBinding;
        this.loadingOverlay = loadingErrorOverlay;
        this.stickyOverlay = stickyOverlay2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
