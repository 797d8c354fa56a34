/*
 * Abstract data-binding holder for a rating row that exposes its action button and bound
 * RatingItemViewModel, with two observable slots reserved.
 */
package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.nitro.ratingitem.RatingItemViewModel;
import com.zomato.ui.atomiclib.atom.ZButton;

public abstract class RatingItemBinding extends ViewDataBinding {
    public final ZButton actionButton;
    public RatingItemViewModel ratingItem;

    public RatingItemBinding(Object obj, View view, ZButton zButton) {
        super(obj, view, 2);
        this.actionButton = zButton;
    }

    public abstract void setRatingItem(RatingItemViewModel ratingItemViewModel);
}
