/*
 * A recycler row wrapping a ZListItemData with either a row type or a deeplink; the find-friends
 * screen uses the type constructor for its search row.
 */
package com.application.zomato.nitro.findFriends;

import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData;
import com.zomato.ui.android.nitro.tablecell.ZListItemData;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

public class ZListItemRvData extends CustomRecyclerViewData implements CustomRestaurantData {
    private ZListItemData zListItemData;
    /**
     * Stays empty when the type constructor is used; only the deeplink constructor sets it.
     */
    private String deeplink = "";

    public ZListItemRvData(ZListItemData zListItemData,int type) {
        setType(type);
        this.zListItemData = zListItemData;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public ZListItemData getzListItemData() {
        return zListItemData;
    }

    public void setzListItemData(ZListItemData zListItemData) {
        this.zListItemData = zListItemData;
    }

    /**
     * Sets no row type, leaving whatever default CustomRecyclerViewData has.
     */
    public ZListItemRvData(ZListItemData zListItemData,String deeplink) {
        this.zListItemData = zListItemData;
        this.deeplink=deeplink;
    }


}
