package com.zomato.library.mediakit.photos.photo.recyclerview.viewmodel;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

public class HeaderRvData extends CustomRecyclerViewData {
    public String title;

    /**
     * photoCount selects the title: 0 and 1 use fixed strings, and any other value is formatted into the
     * third string. type 0 marks a header row.
     */
    public HeaderRvData(int photoCount) {
        if (photoCount == 0) {
            this.title = ResourceHelper.getString(R.string.order_photo_categories_header_0);
        } else if (photoCount == 1) {
            this.title = ResourceHelper.getString(R.string.order_photo_categories_header_1);
        } else {
            this.title = ResourceHelper.getStringWithInt(R.string.order_photo_categories_header_2, photoCount);
        }
        this.type = 0;
    }
}
