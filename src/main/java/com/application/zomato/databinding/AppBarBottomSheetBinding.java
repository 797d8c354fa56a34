/*
 * Abstract data-binding class for a screen with an app bar, toolbar, list, frame and bottom sheet.
 * It only holds the bound views and a reference to the unlock flow view model. A concrete subclass
 * supplies setViewModel and the binding logic. Views are handed in once through the constructor
 * and are final, so they are never reassigned.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.red.nitro.unlockflow.viewModel.UnlockFlowViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.zomato.ui.android.collectionViews.ZBottomSheetHouse;

public abstract class AppBarBottomSheetBinding extends ViewDataBinding {

    public UnlockFlowViewModel viewModel;

    public final AppBarLayout appBar;

    public final ZBottomSheetHouse bottomSheet;

    public final View container;

    public final RecyclerView recyclerView;

    public final FrameLayout frame;

    public final Toolbar toolbar;

    public AppBarBottomSheetBinding(Object _bindingComponent, View _root,
                                    AppBarLayout appBar, ZBottomSheetHouse bottomSheet, View container,
                                    RecyclerView recyclerView, FrameLayout frame, Toolbar toolbar) {
        // The final 1 tells ViewDataBinding to reserve a single slot for observed objects, which
        // is enough to watch one object such as the view model; each view below is stored exactly
        // as passed.
        super(_bindingComponent, _root, 1);
        this.appBar = appBar;
        this.bottomSheet = bottomSheet;
        this.container = container;
        this.recyclerView = recyclerView;
        this.frame = frame;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(UnlockFlowViewModel viewModel);
}
