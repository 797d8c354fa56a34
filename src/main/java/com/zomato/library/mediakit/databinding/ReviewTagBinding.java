/*
 * Abstract binding for a review tag item. It holds a LoadingItemViewModel set through
 * setTagViewModel and reserves two observable slots for the concrete subclass.
 */
package com.zomato.library.mediakit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.library.mediakit.reviews.writereview.tag.LoadingItemViewModel;

public abstract class ReviewTagBinding extends ViewDataBinding {

    public static final int bindingId = 0;
    public LoadingItemViewModel mTagViewModel;

    public ReviewTagBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 2);
    }

    public abstract void setTagViewModel(LoadingItemViewModel loadingItemViewModel);
}
