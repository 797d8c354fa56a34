/*
 * Holds the two bookmark icon glyph strings, resolved from string resources once when the
 * interface is initialized, for Observable view models.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import androidx.databinding.Observable;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;

public interface BookmarkIcons extends Observable {
    public static final String filledBookmarkIcon = ResourceHelper.getString(R.string.iconfont_navbar_bookmark_filled_thick);
    public static final String bookmarkIcon = ResourceHelper.getString(R.string.iconfont_navbar_bookmark_thick);
}
