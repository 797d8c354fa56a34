/*
 * Abstract view binding for a StatusCardSuggestionsViewModel. It holds title, subtitle and rating
 * text views and an icon image view taken from the inflated layout. A subclass supplies
 * setViewModel for the view model held in mViewModel and binds it to these four views.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.newRestaurant.viewmodel.StatusCardSuggestionsViewModel;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public abstract class RestaurantInfoBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public StatusCardSuggestionsViewModel mViewModel;
    public final NitroTextView titleText;
    public final AppCompatImageView iconView;
    public final NitroTextView subtitleText;
    public final NitroTextView ratingText;

    public RestaurantInfoBinding(Object _bindingComponent, View _root, NitroTextView titleText, AppCompatImageView iconView, NitroTextView subtitleText, NitroTextView ratingText) {
        // Passing 1 reserves a single local observable field slot in the base class.
        super(_bindingComponent, _root, 1);
        this.titleText = titleText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.ratingText = ratingText;
    }

    public abstract void setViewModel(StatusCardSuggestionsViewModel statusCardSuggestionsViewModel);

}
