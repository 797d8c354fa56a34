/*
 * Feed list row that holds a list of photo details and a separate photo count, reports no id and
 * has a fixed view type.
 */
package com.application.zomato.user.expertDetail.model;

import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.util.List;

public class ZPhotoRowData implements FeedRecyclerViewData {
    public static final String ID = "-3";
    /**
     * ExpertRecyclerViewFactory matches this value to build a photo row holder backed by an
     * ExpertDetailVM.
     */
    public final static int TYPE = 505;

    public List<ZPhotoDetails> photoDetails;
    public int photoCount;

    public ZPhotoRowData(final List<ZPhotoDetails> photos, int photoCount)
    {
        photoDetails = photos;
        this.photoCount = photoCount;
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public int getType() {
        return TYPE;
    }
}
