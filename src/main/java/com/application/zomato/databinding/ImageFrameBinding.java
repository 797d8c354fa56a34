/*
 * Abstract binding holding a rounded image view, its FrameLayout container and a PhotoViewModel,
 * with setViewModel left to subclasses. The 1 passed to the superclass reserves one observable
 * local field, and layoutId is fixed at 0.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.newRestaurant.viewmodel.PhotoViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ImageFrameBinding extends ViewDataBinding {
    public static final int layoutId;
    public final RoundedImageView imageView;
    public PhotoViewModel mViewModel;
    public final FrameLayout container;

    static {
        layoutId = 0;
    }

    public abstract void setViewModel(PhotoViewModel photoViewModel);

    public ImageFrameBinding(Object obj, View view, RoundedImageView roundedImageView, FrameLayout frameLayout) {
        super(obj, view, 1);
        this.imageView = roundedImageView;
        this.container = frameLayout;
    }
}
