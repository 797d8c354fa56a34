package com.zomato.restaurantkit.newRestaurant.viewmodel;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel;

/**
 * The suspicious review notice: the spam text led by a warning icon ("$" is where the icon font
 * glyph of array goes, drawn in the colour of colorArray).
 */
public final class SuspiciousReviewViewModel extends RecyclerItemViewModel {
    public SuspiciousReviewData reviewData;
    public String text;
    public String[] array;
    public int[] colorArray;

    @Override
    public void setItem(Object item) {
        reviewData = (SuspiciousReviewData) item;
        String spamText = reviewData != null ? reviewData.getSpamText() : null;
        text = spamText != null ? "$ " + spamText : null;
        array = new String[]{ResourceHelper.getString(R.string.icon_font_exclamation_circle)};
        colorArray = new int[]{ResourceHelper.getColor(R.color.color_red)};
        notifyChange();
    }
}
