package com.application.zomato.user.profile.model;

import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData;

/**
 * The loading / no-content overlay shown as the last row of a feed list (view type 1015, the
 * overlay's default type).
 */
public class FeedNitroOverlayData extends NitroOverlayData implements FeedRecyclerViewData {

    @Override
    public String getId() {
        return NITRO_OVERLAY_DATA;
    }
}
