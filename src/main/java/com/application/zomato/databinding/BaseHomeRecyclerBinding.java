/*
 * Keeps typed references to the home-list page's views for the code that drives the list and its
 * buttons. The subclass created from the layout passes each view in, and the constructor only
 * stores it.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView;
import com.zomato.ui.lib.utils.SwipeRefreshLayout;

/**
 * Base binding of the generic home-list page with a header: the refresh layout at the root, the
 * app bar with back arrow and header list, and the bottom buttons.
 */
public abstract class BaseHomeRecyclerBinding extends ViewDataBinding {

    /**
     * Each field is final and NonNull and is set once in the constructor.
     */
    @NonNull
    public final ZButton bottomButton;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final LinearLayout bottomButtonsContainer;

    @NonNull
    public final ZIconFontTextView backButtonContainer;

    @NonNull
    public final ZTouchInterceptRecyclerView headerRecyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Arguments are stored in the order received, which matches field order, so a subclass must
     * pass them in exactly this order.
     */
    protected BaseHomeRecyclerBinding(Object bindingComponent, View root, ZButton bottomButton,
            AppBarLayout appBarLayout, LinearLayout bottomButtonsContainer,
            ZIconFontTextView backButtonContainer, ZTouchInterceptRecyclerView headerRecyclerView,
            SwipeRefreshLayout swipeRefreshLayout) {
        // Zero observed-field slots, so this binding watches no observable objects and a subclass
        // cannot register any.
        super(bindingComponent, root, 0);
        this.bottomButton = bottomButton;
        this.appBarLayout = appBarLayout;
        this.bottomButtonsContainer = bottomButtonsContainer;
        this.backButtonContainer = backButtonContainer;
        this.headerRecyclerView = headerRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
