/*
 * Abstract data-binding base for a row that pairs a restaurant snippet view with a text button and
 * holds the item view model; concrete subclasses implement setViewModel to store the model and
 * schedule a rebind.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.user.profile.beenhere.rv.BeenHereItemViewModel;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet;

public abstract class BeenHereSnippetBinding extends ViewDataBinding {
    public static final int sDefaultFlags = 0;
    public final ZTextButton button;
    public BeenHereItemViewModel mViewModel;
    public final NitroRestaurantSnippet snippet;

    public BeenHereSnippetBinding(Object obj, View view, NitroRestaurantSnippet nitroRestaurantSnippet, ZTextButton zTextButton) {
        // The third argument reserves one observable-field slot, which a subclass can use to
        // register the view model.
        super(obj, view, 1);
        this.snippet = nitroRestaurantSnippet;
        this.button = zTextButton;
    }

    public abstract void setViewModel(BeenHereItemViewModel beenHereItemViewModel);
}
