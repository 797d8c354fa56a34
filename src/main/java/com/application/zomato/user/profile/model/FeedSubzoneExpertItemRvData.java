package com.application.zomato.user.profile.model;

import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData;
import com.zomato.zdatakit.userModals.ExpertSubzone;

/**
 * A feed row for a subzone the user is an expert in.
 */
public class FeedSubzoneExpertItemRvData implements FeedRecyclerViewData {

    public ExpertSubzone expertSubzone;

    @Override
    public int getType() {
        return TYPE_SUBZONE_EXPERT;
    }

    @Override
    public String getId() {
        return expertSubzone == null ? null : expertSubzone.getUniqueHash();
    }
}
