/*
 * Holds the views of a search plan section, along with the plan view model they show. The views
 * are title, subtitle, icon text and action text views, a header container, and top and bottom
 * separator images.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.red.screens.search.recyclerview.viewmodel.SearchPlanViewModel;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class SearchPlanSectionBinding extends ViewDataBinding {
    @NonNull
    public final ZTextView actionButton;
    @NonNull
    public final ImageView bottomSeparator;
    @NonNull
    public final ZTextView iconTextView;
    @NonNull
    public final RelativeLayout headerContainer;
    public SearchPlanViewModel viewModel;
    @NonNull
    public final ZTextView subtitleView;
    @NonNull
    public final ZTextView titleView;
    @NonNull
    public final ImageView topSeparator;

    public SearchPlanSectionBinding(Object component, View root, ZTextView zTextView, ImageView imageView, ZTextView zTextView2, ImageView imageView2, RelativeLayout relativeLayout, ZTextView zTextView3, ZTextView zTextView4) {
        // Reserves one observable-field slot for change tracking. The views arrive from the caller
        // in a different order from the one in which the fields are declared.
        super(component, root, 1);
        this.iconTextView = zTextView;
        this.bottomSeparator = imageView;
        this.actionButton = zTextView2;
        this.topSeparator = imageView2;
        this.headerContainer = relativeLayout;
        this.subtitleView = zTextView3;
        this.titleView = zTextView4;
    }
}
