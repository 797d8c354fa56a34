/*
 * Builds a subtitle from the first cuisine and an optional custom title, adding the " - "
 * separator only when both are present.
 */
package com.zomato.restaurantkit.newRestaurant;

import android.text.TextUtils;

import com.zomato.commons.helpers.ListUtils;

import java.util.ArrayList;

public final class SubtitleFormatter {
    public static String formatSubtitle(String titleCus, ArrayList cuisines) {
        StringBuilder custom = new StringBuilder();
        StringBuilder cuisineString = new StringBuilder();

        if (!ListUtils.isNullOrEmpty(cuisines) && cuisines.size() > 0) {
            cuisineString.append((String) cuisines.get(0));
        }

        custom.append(cuisineString.toString());
        // Example: ["Cafe", "Bakery"] with "Brunch" gives "Cafe - Brunch". An empty or null list
        // gives "Brunch", and an empty title gives "Cafe".
        if (!TextUtils.isEmpty(titleCus)) {
            if (custom.length() > 0) {
                custom.append(" - ");
            }
            custom.append(titleCus);
        }
        return custom.toString();
    }
}
