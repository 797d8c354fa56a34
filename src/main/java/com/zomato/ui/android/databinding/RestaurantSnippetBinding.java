/*
 * Abstract binding that holds every named view of the nitro_restaurant_snippet layout, plus the
 * bound RestaurantSnippetViewModel. The views cover the title, subtitle, rating area, logo, info
 * row, action, order and bookmark buttons, and the time, cost and cuisine texts. A concrete
 * subclass supplies the views through the constructor and implements setRestaurantData to bind the
 * model. The static inflate creates the binding from that layout with a component chosen by the
 * caller. The root view passed to the constructor is also kept as snippetContainer.
 */
package com.zomato.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.customViews.ZRatingView;
import com.zomato.ui.android.nitro.snippets.restaurant.data.RestaurantSnippetViewModel;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem;
import com.zomato.ui.lib.atom.ZLinkButton;

public abstract class RestaurantSnippetBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public RestaurantSnippetViewModel mRestaurantData;
    public final ZLinkButton actionButton;
    public final ZLinkButton bookmarkButton;
    public final ZTextView cuisineText;
    public final ZTextView costText;
    public final ZIconFontTextView iconText;
    public final LinearLayout infoLayout;
    public final RoundedImageView logoImage;
    public final ZTextButton orderButton;
    public final ZTextView timeText;
    public final RatingSnippetItem ratingSnippet;
    public final RelativeLayout ratingLayout;
    public final ZRatingView ratingView;
    public final ZTextView subtitleText;
    public final ZTextView titleText;
    /** The snippet's outer layout, the binding's root view. */
    public final View snippetContainer;

    static {
        DEFAULT_VALUE = 0;
    }
    
    /**
     * The parameter order differs from the field declaration order, and callers must follow it.
     * Several parameters share a type (two ZLinkButtons and four ZTextViews), so passing them in
     * the wrong order still compiles but binds data to the wrong view.
     */
    public RestaurantSnippetBinding(Object o, View view, ZTextView titleText, ZTextView subtitleText, ZLinkButton bookmarkButton, RelativeLayout ratingLayout, ZIconFontTextView iconText, RatingSnippetItem ratingSnippet, ZRatingView ratingView, RoundedImageView logoImage, LinearLayout infoLayout, ZLinkButton actionButton, ZTextButton orderButton, ZTextView timeText, ZTextView costText, ZTextView cuisineText) {
        // The 1 reserves a single observable slot for the bound restaurant model.
        super(o, view, 1);
        this.snippetContainer = view;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bookmarkButton = bookmarkButton;
        this.ratingLayout = ratingLayout;
        this.iconText = iconText;
        this.ratingSnippet = ratingSnippet;
        this.ratingView = ratingView;
        this.logoImage = logoImage;
        this.infoLayout = infoLayout;
        this.actionButton = actionButton;
        this.orderButton = orderButton;
        this.timeText = timeText;
        this.costText = costText;
        this.cuisineText = cuisineText;
    }
    
    /**
     * The model is kept in mRestaurantData. The concrete subclass decides how it maps onto the
     * views.
     */
    public abstract void setRestaurantData(RestaurantSnippetViewModel p0);

    /**
     * The component is typed as Object, so the compiler does not check it.
     */
    public static RestaurantSnippetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // An argument that is not a DataBindingComponent fails here with a ClassCastException at
        // runtime rather than at compile time.
        return ViewDataBinding.inflateInternal(inflater, R.layout.nitro_restaurant_snippet, root, attachToRoot, (androidx.databinding.DataBindingComponent) component);
    }
}
