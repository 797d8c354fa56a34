/*
 * Abstract view binding that pairs a ResMenuItemViewModel with an image view and an icon-font view
 * from the inflated layout. A subclass receives the view model through setViewModel and binds it
 * to them.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.newRestaurant.viewmodel.ResMenuItemViewModel;
import com.zomato.ui.atomiclib.atom.IconFont;

public abstract class RestaurantIconBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public ResMenuItemViewModel mViewModel;
    public final ImageView imageView;
    public final IconFont iconFont;

    public RestaurantIconBinding(Object _bindingComponent, View _root, ImageView imageView, IconFont iconFont) {
        // The base class gets one local observable field slot.
        super(_bindingComponent, _root, 1);
        this.imageView = imageView;
        this.iconFont = iconFont;
    }

    public abstract void setViewModel(ResMenuItemViewModel resMenuItemViewModel);

}
