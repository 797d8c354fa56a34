/*
 * A list item for the order header that wraps the header row data and a favorite flag, both
 * changeable after construction. Nothing here links the two, so changing favorite leaves
 * headerRvData as it is, and code that renders the item reads both separately.
 */
package com.library.zomato.ordering.order.ordersummary.data;

import com.zomato.ui.android.nitro.header.mvvm.data.HeaderRvData;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

public class YourOrderData extends CustomRecyclerViewData {

    private boolean favorite;
    private HeaderRvData headerRvData;

    public YourOrderData(HeaderRvData headerRvData, boolean favorite) {
        this.headerRvData = headerRvData;
        this.favorite = favorite;
    }

    public HeaderRvData getHeaderRvData() {
        return headerRvData;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setHeaderRvData(HeaderRvData headerRvData) {
        this.headerRvData = headerRvData;
    }

}
