/*
 * Abstract binding exposing a single ImageView and a GoldImageViewModel reference; the constructor
 * stores the image as passed and reserves one observable slot, and a subclass implements
 * setViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.red.nitro.unlockflow.viewModel.GoldImageViewModel;

public abstract class UnlockFlowImageBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    public GoldImageViewModel viewModel;

    public final ImageView image;

    public UnlockFlowImageBinding(Object _bindingComponent, View _root, ImageView image) {
        super(_bindingComponent, _root, 1);
        this.image = image;
    }

    public abstract void setViewModel(GoldImageViewModel viewModel);
}
