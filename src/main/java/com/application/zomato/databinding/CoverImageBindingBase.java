/*
 * Abstract binding for a layout with one cover image view; it holds that view and a bindable
 * CoverPhotoItem view model, and a subclass implements setViewModel to store the model and
 * schedule the rebind.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.user.cover.viewmodel.CoverPhotoItem;

public abstract class CoverImageBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView coverImage;

    @Bindable
    public CoverPhotoItem mViewModel;

    public CoverImageBindingBase(Object _bindingComponent, View _root
        , AppCompatImageView coverImage
    ) {
        // The 1 reserves a single local observable slot in ViewDataBinding.
        super(_bindingComponent, _root, 1);
        this.coverImage = coverImage;
    }
    public abstract void setViewModel(@Nullable CoverPhotoItem viewModel);

}
