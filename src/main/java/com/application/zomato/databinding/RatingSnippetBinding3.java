/*
 * Abstract view binding that pairs a GoldTilesViewModel with a rating snippet item and its
 * enclosing RelativeLayout. A subclass receives the view model through setViewModel and binds it
 * to these two views.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.nitro.home.listfragment.rv.viewmodel.GoldTilesViewModel;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem;

public abstract class RatingSnippetBinding3 extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public GoldTilesViewModel mViewModel;
    public final RatingSnippetItem ratingSnippet;
    public final RelativeLayout container;

    public RatingSnippetBinding3(Object _bindingComponent, View _root, RatingSnippetItem ratingSnippet, RelativeLayout container) {
        // One local observable field slot is reserved in the base class.
        super(_bindingComponent, _root, 1);
        this.ratingSnippet = ratingSnippet;
        this.container = container;
    }

    public abstract void setViewModel(GoldTilesViewModel goldTilesViewModel);

}
