/*
 * View model behind one restaurant snippet in a recycler list. setItem or bindData copies a
 * RestaurantSnippetData into public fields that bound views read, then notifies those views.
 * Clicks go through separate listener classes that hold this model: DelegatingClickListener calls
 * clickListener, and WishlistClickListener flips iconSelected and reports through callback. The
 * two static helpers size a RoundedImageView by snippet type and need no instance.
 */
package com.zomato.ui.android.nitro.snippets.restaurant.data;

import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData;
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel;
import com.zomato.zdatakit.userModals.UserRating;

import java.util.List;

public final class RestaurantSnippetViewModel extends RecyclerItemViewModel {

    public String restaurantName;
    public String restaurantAddress;
    /**
     * Starts as "", but bindData replaces it with the data's logo URL, which is null when none was
     * set.
     */
    public String restaurantLogoUrl = "";
    public String restaurantRightIcon;
    public String restaurantReviews;
    public UserRating restaurantRating;
    public String restaurantPhotos;
    public String restaurantCuisines;
    public String restaurantStatusText;
    public int statusColor;
    public boolean showWishlistIcon = false;
    public boolean showPlaceholderImage = true;
    public boolean iconSelected;
    public boolean addBackground = true;
    public boolean showPaddingTop = true;
    public boolean showPaddingBottom = true;
    /**
     * bindData never writes sidePadding, orderButtonText, clickListener or callback, so each keeps
     * its default or whatever a caller last assigned, across rebinds.
     */
    public int topBottomMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_12);
    public int sidePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_12);
    public int ratingTopMargin = 0;
    public int restaurantSnippetType = 4;
    public String loyaltyImgUrl;
    public String linkButtonText = "";
    public String exclusiveText;
    public List<RatingSnippetItemData> ratingSnippetItemDataList;
    // Texts of the snippet layout's description, time and button views; each view hides while
    // its text is empty.
    public String description;
    public String time;
    public String actionButtonText;
    public String orderButtonText;

    /**
     * DelegatingClickListener reads this on every click, so it must be assigned before the first
     * click; reassigning it takes effect on the next click.
     */
    public View.OnClickListener clickListener;

    /**
     * Stays null unless assigned; WishlistClickListener needs it to be the feed header's
     * WishlistToggleCallback.
     */
    public ToggleCallback callback = null;


    @Override
    public final void setItem(Object data) {
        // data must be a RestaurantSnippetData or the cast throws. A null passes the cast, and
        // bindData then ignores it.
        bindData((RestaurantSnippetData) data);
    }

    /**
     * A null data leaves every field as it was. Fields are overwritten in place, including with
     * nulls the data holds. The three notifyPropertyChanged calls fire while the copy is still
     * running, and the closing notifyChange signals a change of the whole object once all fields
     * are set.
     */
    public final void bindData(RestaurantSnippetData data) {
        if (data == null) return;
        restaurantName = data.getRestaurantName();
        restaurantAddress = data.getRestaurantAddress();
        restaurantReviews = data.getRestaurantReviews();
        restaurantRating = data.getRestaurantRating();
        restaurantPhotos = data.getRestaurantPhotos();
        restaurantCuisines = data.getRestaurantCuisines();
        time = data.getRestaurantAvgTime();
        description = data.getCopyStringOne();
        actionButtonText = data.getCopyStringTwo();
        data.getRestaurantObpImageUrl();
        restaurantLogoUrl = data.getRestaurantLogoUrl();
        notifyPropertyChanged(495);
        data.getRestaurantOfferTagText();
        restaurantRightIcon = data.getRestaurantRightIcon();
        showWishlistIcon = data.isShowWishlistIcon();
        iconSelected = data.isIconSelected();
        // Same binding id that WishlistClickListener notifies after flipping iconSelected.
        notifyPropertyChanged(499);
        addBackground = data.isAddBackground();
        restaurantSnippetType = data.getRestaurantSnippetType();
        data.getRestaurantPhone();
        restaurantStatusText = data.getRestaurantStatusText();
        statusColor = data.getStatusColor();
        showPlaceholderImage = data.isShowPlaceholderImage();
        notifyPropertyChanged(596);
        showPaddingBottom = data.isShowPaddingBottom();
        showPaddingTop = data.isShowPaddingTop();
        topBottomMargin = data.getTopBottomMargin();
        ratingTopMargin = data.getRatingTopMargin();
        loyaltyImgUrl = data.getLoyaltyImgUrl();
        exclusiveText = data.getExclusiveText();
        ratingSnippetItemDataList = data.getRatingSnippetItemDataList();
        linkButtonText = data.getLinkButtonText();
        notifyChange();
    }

    /**
     * Marker with no methods; WishlistClickListener casts it to the feed header's
     * WishlistToggleCallback to reach its handlers.
     */
    public interface ToggleCallback {
    }

    /** The image layout of the given snippet type, as {@link #applyImageLayout} sets it. */
    public static void applyImageValue(RoundedImageView rivImage, int snippetType) {
        applyImageLayout(rivImage, snippetType);
    }

    // Resizes the image and its corners for snippet types 4 and 5; other types are left as they are.
    public static void applyImageLayout(RoundedImageView rivImage, int snippetType) {

        // getLayoutParams is null for a view that has no layout params yet, which makes either
        // resizing case throw, so call this only on a view that already has them.
        ViewGroup.LayoutParams params = rivImage.getLayoutParams();

        switch (snippetType) {
            case 4:
                params.height = ResourceHelper.getDimensionPixelOffset(R.dimen.order_item_rest_square_image_side);
                params.width = ResourceHelper.getDimensionPixelOffset(R.dimen.order_item_rest_square_image_side);
                // setLayoutParams is needed so the new size takes effect in a new layout pass;
                // editing params alone does not request one.
                rivImage.setLayoutParams(params);
                rivImage.setCornerRadius(ResourceHelper.getDimensionPixelOffset(R.dimen.corner_radius));
                break;

            case 5:
                params.height = ResourceHelper.getDimensionPixelOffset(R.dimen.search_restaurant_image_size);
                params.width = ResourceHelper.getDimensionPixelOffset(R.dimen.search_restaurant_image_size);
                rivImage.setLayoutParams(params);
                rivImage.setCornerRadius(ResourceHelper.getDimensionPixelOffset(R.dimen.corner_radius_small));
                break;
        }
    }
}
