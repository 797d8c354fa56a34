/*
 * Holds the views of a section header layout: an action button, an image and two text views. It
 * declares setViewModel for concrete bindings to implement. The constructor passes one observable
 * slot to the base and stores each view. mViewModel is not assigned here.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.newRestaurant.viewmodel.SectionHeaderViewModel;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class RestaurantFormBinding extends ViewDataBinding {

    public static final int NO_ID;
    public SectionHeaderViewModel mViewModel;
    public final ZButton actionButton;
    public final ZTextView titleText;
    public final ZRoundedImageView imageView;
    public final ZTextView titleTextSubheadline;

    static {
        NO_ID = 0;
    }

    /**
     * The root view comes first and the binding component (object) comes last, the reverse of the
     * base call, which takes object first.
     */
    public RestaurantFormBinding(View view, ZButton actionButton, ZRoundedImageView imageView, ZTextView titleText, ZTextView titleTextSubheadline, Object object) {
        super(object, view, 1);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.imageView = imageView;
        this.titleTextSubheadline = titleTextSubheadline;
    }

    public abstract void setViewModel(SectionHeaderViewModel viewModel);
}
