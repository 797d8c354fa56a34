/*
 * Abstract binding that keeps a header View and a FrameLayout content frame as given, reserves one
 * tracked-object slot, and leaves the HomeSmallCardViewModel setter to subclasses.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.nitro.home.listfragment.rv.viewmodel.HomeSmallCardViewModel;

public abstract class ListItemBinding
extends ViewDataBinding {
    public HomeSmallCardViewModel viewModel;
    public final View headerView;
    public final FrameLayout contentFrame;

    public ListItemBinding(Object object, View view, View view2, FrameLayout frameLayout) {
        super(object, view, 1);
        this.headerView = view2;
        this.contentFrame = frameLayout;
    }

    public abstract void setViewModel(HomeSmallCardViewModel var1);
}
