/*
 * Mutable holder for the values one restaurant snippet shows. Callers fill it either by hand
 * through setters or from a RestaurantCompact through the two static factories. get builds on
 * getFeedRestaurantData and adds the rating snippet list, so both share one field mapping.
 * RestaurantSnippetViewModel.bindData later copies most of these values into its public fields, so
 * a value set here reaches the screen only after a new bind. The field initializers supply
 * defaults for anything the factories or callers leave unset.
 */
package com.zomato.ui.android.nitro.snippets.restaurant.data;

import android.text.TextUtils;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.userModals.UserRating;

import java.util.List;

public class RestaurantSnippetData {

    private String restaurantName;
    private String restaurantAddress;
    private String restaurantLogoUrl;
    /**
     * The wishlist icon stays hidden unless a caller turns it on; neither factory sets this flag,
     * while iconSelected only records the saved state.
     */
    private boolean showWishlistIcon = false;
    /**
     * getFeedRestaurantData fills this from the wishlist flag, and WishlistClickListener flips the
     * view model's copy, not this field.
     */
    private boolean iconSelected;
    /**
     * Restaurant id from RestaurantCompact; it stays 0 when the factories receive null.
     */
    private int resId;
    private boolean addBackground = true;
    /**
     * Default snippet type 4 gives the square image in applyImageLayout; the factories replace it
     * with 3.
     */
    private int restaurantSnippetType = 4;
    private String restaurantPhone;
    private boolean showPaddingTop = true;
    private boolean showPaddingBottom = true;
    private String restaurantStatusText;
    private int statusColor;
    private boolean showPlaceholderImage = true;
    private String restaurantAvgTime;
    private String restaurantOfferTagText;
    private String restaurantRightIcon;
    private String restaurantReviews;
    private UserRating restaurantRating;
    private String restaurantPhotos;
    private String restaurantCuisines;
    /**
     * bindData maps copyStringOne to the view model's description and copyStringTwo to its
     * actionButtonText.
     */
    private String copyStringOne;
    private String copyStringTwo;
    private String restaurantObpImageUrl;
    /**
     * Both paddings are read from the same dimension resource in pixels, so constructing each
     * instance calls into ResourceHelper twice.
     */
    private int topBottomMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_12);
    private int sidePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_12);
    private int ratingTopMargin = 0;
    /**
     * Whether the user has reviewed this restaurant; getFeedRestaurantData uses the same source
     * flag to decide browserReviewId.
     */
    private boolean hasRestaurantReview;
    private int cityId;
    /**
     * Holds the user's review id, or "" when getFeedRestaurantData finds no review; on a
     * hand-built instance it is null until set.
     */
    private String browserReviewId;
    /**
     * The user's own rating from getRating_user, held apart from restaurantRating, which holds the
     * UserRating object.
     */
    private double browserGivenRestaurantRating;
    private String loyaltyImgUrl;
    /**
     * This list is shared by reference with whatever list get receives; only get fills it, not
     * getFeedRestaurantData.
     */
    private List<RatingSnippetItemData> ratingSnippetItemDataList;
    private String linkButtonText;
    private String exclusiveText;

    /**
     * Every field starts at its initializer default; both factories call this and then set only
     * the values RestaurantCompact carries.
     */
    public RestaurantSnippetData() {}


    public String getRestaurantName() {
        return restaurantName;
    }

    public String getRestaurantAddress() {
        return restaurantAddress;
    }

    public boolean isShowWishlistIcon() {
        return showWishlistIcon;
    }

    public boolean isIconSelected() {
        return iconSelected;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setIconSelected(boolean iconSelected) {
        this.iconSelected = iconSelected;
    }

    public int getResId() {
        return resId;
    }

    public String getRestaurantLogoUrl() {
        return restaurantLogoUrl;
    }

    public boolean isAddBackground() {
        return addBackground;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public void setRestaurantAddress(String restaurantAddress) {
        this.restaurantAddress = restaurantAddress;
    }

    public void setRestaurantLogoUrl(String restaurantLogoUrl) {
        this.restaurantLogoUrl = restaurantLogoUrl;
    }

    public void setShowWishlistIcon(boolean showWishlistIcon) {
        this.showWishlistIcon = showWishlistIcon;
    }

    public void setAddBackground(boolean addBackground) {
        this.addBackground = addBackground;
    }

    public int getRestaurantSnippetType() {
        return restaurantSnippetType;
    }

    public void setRestaurantSnippetType(int restaurantSnippetType) {
        this.restaurantSnippetType = restaurantSnippetType;
    }

    public String getRestaurantPhone() {
        return restaurantPhone;
    }

    public void setRestaurantPhone(String restaurantPhone) {
        this.restaurantPhone = restaurantPhone;
    }

    public boolean isShowPaddingTop() {
        return showPaddingTop;
    }

    public boolean isShowPaddingBottom() {
        return showPaddingBottom;
    }

    public void setShowPaddingTop(boolean showPaddingTop) {
        this.showPaddingTop = showPaddingTop;
    }

    public void setShowPaddingBottom(boolean showPaddingBottom) {
        this.showPaddingBottom = showPaddingBottom;
    }

    public String getRestaurantStatusText() {
        return restaurantStatusText;
    }

    public void setRestaurantStatusText(String text) {
        this.restaurantStatusText = text;
    }

    public int getStatusColor() {
        return statusColor;
    }

    public void setStatusColor(int statusColor) {
        this.statusColor = statusColor;
    }

    public boolean isShowPlaceholderImage() {
        return showPlaceholderImage;
    }

    public void setShowPlaceholderImage(boolean showPlaceholderImage) {
        this.showPlaceholderImage = showPlaceholderImage;
    }

    public String getRestaurantAvgTime() {
        return restaurantAvgTime;
    }

    public String getRestaurantOfferTagText() {
        return restaurantOfferTagText;
    }

    public String getRestaurantRightIcon() {
        return restaurantRightIcon;
    }

    public String getRestaurantReviews() {
        return restaurantReviews;
    }

    public UserRating getRestaurantRating() {
        return restaurantRating;
    }

    public String getRestaurantPhotos() {
        return restaurantPhotos;
    }

    public String getRestaurantCuisines() {
        return restaurantCuisines;
    }

    public String getCopyStringOne() {
        return copyStringOne;
    }

    public String getCopyStringTwo() {
        return copyStringTwo;
    }

    public String getRestaurantObpImageUrl() {
        return restaurantObpImageUrl;
    }

    public void setRestaurantAvgTime(String restaurantAvgTime) {
        this.restaurantAvgTime = restaurantAvgTime;
    }

    public void setRestaurantOfferTagText(String restaurantOfferTagText) {
        this.restaurantOfferTagText = restaurantOfferTagText;
    }

    public void setRestaurantRightIcon(String restaurantRightIcon) {
        this.restaurantRightIcon = restaurantRightIcon;
    }

    public void setRestaurantReviews(String restaurantReviews) {
        this.restaurantReviews = restaurantReviews;
    }

    public void setRestaurantRating(UserRating restaurantRating) {
        this.restaurantRating = restaurantRating;
    }

    public void setRestaurantPhotos(String restaurantPhotos) {
        this.restaurantPhotos = restaurantPhotos;
    }

    public void setRestaurantCuisines(String restaurantCuisines) {
        this.restaurantCuisines = restaurantCuisines;
    }

    public void setCopyStringOne(String copyStringOne) {
        this.copyStringOne = copyStringOne;
    }

    public void setCopyStringTwo(String copyStringTwo) {
        this.copyStringTwo = copyStringTwo;
    }

    public void setRestaurantObpImageUrl(String restaurantObpImageUrl) {
        this.restaurantObpImageUrl = restaurantObpImageUrl;
    }

    public int getTopBottomMargin() {
        return topBottomMargin;
    }

    public void setTopBottomMargin(int topBottomMargin) {
        this.topBottomMargin = topBottomMargin;
    }

    public int getSidePadding() {
        return sidePadding;
    }

    public void setSidePadding(int sidePadding) {
        this.sidePadding = sidePadding;
    }

    public boolean isHasRestaurantReview() {
        return hasRestaurantReview;
    }

    public void setHasRestaurantReview(boolean hasRestaurantReview) {
        this.hasRestaurantReview = hasRestaurantReview;
    }

    /**
     * Maps a RestaurantCompact onto a new snippet and fixes its type to 3. A null input returns a
     * fresh instance with only defaults, so callers get a non-null result either way.
     */
    public static RestaurantSnippetData getFeedRestaurantData(RestaurantCompact restaurantCompact) {
        RestaurantSnippetData restaurantSnippetData = new RestaurantSnippetData();
        if (restaurantCompact == null) return restaurantSnippetData;
        restaurantSnippetData.setResId(restaurantCompact.getId());
        restaurantSnippetData.setRestaurantName(restaurantCompact.getName());
        // Prefers the verbose locality and falls back to the short one when the verbose one is
        // null or "": verbose "" with locality "A" gives "A", while verbose "A, B" gives "A, B".
        restaurantSnippetData.setRestaurantAddress(TextUtils.isEmpty(restaurantCompact.getLocalityVerbose())
                ? restaurantCompact.getLocality() : restaurantCompact.getLocalityVerbose());
        restaurantSnippetData.setRestaurantLogoUrl(restaurantCompact.getThumbimage());
        // Type 3 is outside the two cases applyImageLayout resizes, so feed snippets keep the
        // image size their layout gives.
        restaurantSnippetData.setRestaurantSnippetType(3);
        restaurantSnippetData.setRestaurantPhone(restaurantCompact.getPhone());
        // Seeds iconSelected from the saved wishlist flag; showWishlistIcon stays false, so
        // callers enable the icon separately.
        restaurantSnippetData.setIconSelected(restaurantCompact.isUserWishlist());
        restaurantSnippetData.setRestaurantRating(restaurantCompact.getUserRating());
        restaurantSnippetData.setHasRestaurantReview(restaurantCompact.isHasMyReview());
        restaurantSnippetData.setCityId(restaurantCompact.getCityId());
        restaurantSnippetData.setBrowserGivenRestaurantRating(restaurantCompact.getRating_user());
        // The review id is read only when the review flag is set; otherwise "" is stored.
        restaurantSnippetData.setBrowserReviewId(restaurantCompact.isHasMyReview() ? restaurantCompact.getMyReviewId() : "");
        restaurantSnippetData.setLoyaltyImgUrl(restaurantCompact.getLoyaltyImage());
        return restaurantSnippetData;
    }
    
    /**
     * Same mapping as getFeedRestaurantData plus the rating snippet list. The second null check is
     * needed because the first method's early return does not stop this one, and reading the list
     * from null would throw.
     */
    public static RestaurantSnippetData get(RestaurantCompact restaurantCompact) {
        RestaurantSnippetData restaurantSnippetData = getFeedRestaurantData(restaurantCompact);
        if (restaurantCompact == null) return restaurantSnippetData;
        restaurantSnippetData.setRatingSnippetItemDataList(restaurantCompact.getRatingSnippetItemDataList());
        return restaurantSnippetData;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getBrowserReviewId() {
        return browserReviewId;
    }

    public void setBrowserReviewId(String browserReviewId) {
        this.browserReviewId = browserReviewId;
    }

    public double getBrowserGivenRestaurantRating() {
        return browserGivenRestaurantRating;
    }

    public void setBrowserGivenRestaurantRating(double browserGivenRestaurantRating) {
        this.browserGivenRestaurantRating = browserGivenRestaurantRating;
    }

    public String getLoyaltyImgUrl() {
        return loyaltyImgUrl;
    }

    /**
     * getFeedRestaurantData fills this from the loyalty image, and bindData copies it to the view
     * model.
     */
    public void setLoyaltyImgUrl(String loyaltyImgUrl) {
        this.loyaltyImgUrl = loyaltyImgUrl;
    }

    public List<RatingSnippetItemData> getRatingSnippetItemDataList() {
        return ratingSnippetItemDataList;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through this getter and
     * in any view model bound from it.
     */
    public void setRatingSnippetItemDataList(List<RatingSnippetItemData> ratingSnippetItemDataList) {
        this.ratingSnippetItemDataList = ratingSnippetItemDataList;
    }

    public String getLinkButtonText() {
        return linkButtonText;
    }

    /**
     * Left null unless set here; bindData copies it over the view model's "" default, so an unset
     * value reaches the view model as null.
     */
    public void setLinkButtonText(String linkButtonText) {
        this.linkButtonText = linkButtonText;
    }

    public String getExclusiveText() {
        return exclusiveText;
    }

    public void setExclusiveText(String exclusiveText) {
        this.exclusiveText = exclusiveText;
    }

    public int getRatingTopMargin() {
        return ratingTopMargin;
    }

    /**
     * The value is in pixels and bindData copies it; the default 0 adds no space.
     */
    public void setRatingTopMargin(int ratingTopMargin) {
        this.ratingTopMargin = ratingTopMargin;
    }
}
