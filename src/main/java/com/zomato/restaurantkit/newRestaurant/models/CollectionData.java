/*
 * Horizontal-list item for a collection card, sized from the screen width. Width depends on the
 * card type and on totalItems, and tall cards derive their height from that width. The list's
 * boundary callbacks set the first and last data flags, and shouldTrack returns the negation of
 * isTracked.
 */
package com.zomato.restaurantkit.newRestaurant.models;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.mvvm.data.HorizontalRvListItemData;
import com.zomato.ui.android.mvvm.data.helpers.ItemBoundaryListener;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.utils.rv.data.TrackableData;

import kotlin.math.MathKt;

public class CollectionData extends HorizontalRvListItemData implements ItemBoundaryListener, TrackableData {

    public enum CardType {
        WIDE,
        TALL;
    }

    private int id;
    private int position;
    private String title;
    private String description;
    private int placesCount;
    private String backgroundImageUrl;
    private String baseString;
    /**
     * Cards start as WIDE; TALL is the only type with its own sizing branches.
     */
    private CardType cardType = CardType.WIDE;
    /**
     * Number of cards in the row. A value of 1 switches non-tall cards to full width.
     */
    private int totalItems;
    private boolean lastDataItem = false;
    private boolean firstDataItem = false;
    private boolean isTracked = false;
    private String deeplink;

    public CollectionData(int dataType) {
        super(dataType);
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public String getBaseString() {
        return baseString;
    }

    public int getCardHeight() {
        // A tall card's height is 1.5 times its width, truncated; a width of 470 px gives 705.
        // Other cards get 45% of the screen width, rounded, so a 1080 px screen gives 486.
        if (cardType == CardType.TALL) return (int) (getCardWidth() * 1.5);
        return MathKt.roundToInt(ViewUtils.getScreenWidth() * 0.45f);
    }

    public CardType getCardType() {
        return cardType;
    }

    public int getCardWidth() {
        if (cardType == CardType.TALL) {
            // A tall card's width is 45% of the screen width cast to int, minus one side padding.
            // The cast happens before the subtraction.
            return (int) (ViewUtils.getScreenWidth() * 0.45f) - ResourceHelper.getDimensionPixelSize(R.dimen.nitro_side_padding);
        }
        // Reached only for non-tall cards. Example: with a 1080 px screen and 16 px padding, a
        // lone card gets 1080 - 32 = 1048. Otherwise a card takes 80% of the screen, which is 864.
        if (totalItems == 1) {
            return ViewUtils.getScreenWidth() - 2 * ResourceHelper.getDimensionPixelSize(R.dimen.nitro_side_padding);
        }
        return MathKt.roundToInt(ViewUtils.getScreenWidth() * 0.80f);
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public int getPlacesCount() {
        return placesCount;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFirstDataItem() {
        return firstDataItem;
    }

    public boolean isLastDataItem() {
        return lastDataItem;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public void setFirstItemData(boolean firstDataItem) {
        this.firstDataItem = firstDataItem;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public void setLastItemData(boolean lastDataItem) {
        this.lastDataItem = lastDataItem;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean shouldTrack() {
        // isTracked starts false, so this starts true.
        return !isTracked;
    }

    @Override
    public void trackImpression(int position) {

    }

    @Override
    public String toString() {
        // The fields are joined with no separators, and null fields print as "null".
        return title + description + placesCount + id + backgroundImageUrl;
    }
}
