/*
 * Plain mutable row data for a restaurant: the restaurant itself, its rating snippet list, a
 * sub-section position, an item kind and a separator flag. Public fields sit alongside getters and
 * setters, so state can change through either path. Nothing is validated.
 */
package com.zomato.restaurantkit.newRestaurant.models;

import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import java.util.List;

public class BaseRestaurantItemRVData implements UniversalRvData {

    public RestaurantCompact restaurant;

    public List<RatingSnippetItemData> ratingSnippetItemDataList;
    /**
     * Stays 0 unless a caller sets it.
     */
    private int subSectionPosition = 0;
    public RestaurantItemType restaurantItemType;
    /**
     * The separator shows unless a caller turns it off.
     */
    public boolean showSeparator = true;

    public List<RatingSnippetItemData> getRatingSnippetItemDataList() {
        return ratingSnippetItemDataList;
    }

    public RestaurantCompact getRestaurant() {
        return restaurant;
    }

    public int getSubSectionPosition() {
        return subSectionPosition;
    }

    public boolean isShowSeparator() {
        return showSeparator;
    }

    public void setRatingSnippetItemDataList(List<RatingSnippetItemData> ratingSnippetItemDataList) {
        this.ratingSnippetItemDataList = ratingSnippetItemDataList;
    }

    public void setShowSeparator(boolean showSeparator) {
        this.showSeparator = showSeparator;
    }

    public void setSubSectionPosition(int subSectionPosition) {
        this.subSectionPosition = subSectionPosition;
    }
}
