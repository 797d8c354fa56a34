/*
 * Holds an icon inside a frame layout container. Binding the view model is left to a concrete
 * binding through setViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.nitro.home.listfragment.rv.viewmodel.HomeSmallCardViewModel;
import com.zomato.ui.atomiclib.atom.IconFont;

public abstract class IconTextBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final IconFont iconView;
    public HomeSmallCardViewModel viewModel;

    public IconTextBinding(Object obj, View view, FrameLayout frameLayout, IconFont iconFont) {
        // Reserves one observable local slot in ViewDataBinding for the concrete binding.
        super(obj, view, 1);
        this.container = frameLayout;
        this.iconView = iconFont;
    }

    public abstract void setViewModel(HomeSmallCardViewModel homeSmallCardViewModel);
}
