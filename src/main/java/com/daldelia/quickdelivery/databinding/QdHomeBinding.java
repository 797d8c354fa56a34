/*
 * Gathers the views of a home screen layout so screen code can read them through final fields
 * instead of repeated lookups. The outer LinearLayout is exposed through getRoot, and the toolbar
 * arrives as a binding of its own rather than as a view. Nothing here inflates or finds views:
 * whoever constructs the object must already hold every view, and each reference stays fixed for
 * the binding's lifetime.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.databinding.ToolbarLayoutBinding;
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView;
import com.zomato.ui.lib.snippets.GenericCartButton;

public final class QdHomeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final GenericCartButton cartButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final FrameLayout errorContainer;
    @NonNull
    public final ZIconFontTextView iconText;
    @NonNull
    public final LoadingErrorOverlay loadingOverlay;
    @NonNull
    public final FrameLayout overlayContainer;
    @NonNull
    public final ZTouchInterceptRecyclerView recyclerView;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ZSeparator separator;
    @NonNull
    public final ToolbarLayoutBinding toolbar;
    @NonNull
    public final ZTextView titleText;

    /**
     * Three LinearLayout and two FrameLayout parameters share types, so swapping contentLayout
     * (third argument) with bottomContainer (ninth) still compiles but wires the wrong views; the
     * order is root, separator, content, toolbar, icon, error container, overlay container, cart
     * button, bottom container, loading overlay, list, title.
     */
    public QdHomeBinding(@NonNull LinearLayout linearLayout, @NonNull ZSeparator zSeparator, @NonNull LinearLayout linearLayout2, @NonNull ToolbarLayoutBinding toolbarLayoutBinding, @NonNull ZIconFontTextView zIconFontTextView, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull GenericCartButton genericCartButton, @NonNull LinearLayout linearLayout3, @NonNull LoadingErrorOverlay loadingErrorOverlay, @NonNull ZTouchInterceptRecyclerView zTouchInterceptRecyclerView, @NonNull ZTextView zTextView) {
        this.rootView = linearLayout;
        this.separator = zSeparator;
        this.contentLayout = linearLayout2;
        this.toolbar = toolbarLayoutBinding;
        this.iconText = zIconFontTextView;
        this.errorContainer = frameLayout;
        this.overlayContainer = frameLayout2;
        this.cartButton = genericCartButton;
        this.bottomContainer = linearLayout3;
        this.loadingOverlay = loadingErrorOverlay;
        this.recyclerView = zTouchInterceptRecyclerView;
        this.titleText = zTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
