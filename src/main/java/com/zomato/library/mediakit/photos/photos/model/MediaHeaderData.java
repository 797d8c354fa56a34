/*
 * A page header item that is also a MediaItem, with its item type set to 4 by the constructor.
 */
package com.zomato.library.mediakit.photos.photos.model;

import com.zomato.android.zmediakit.photos.photos.model.MediaItem;
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;

public class MediaHeaderData extends PageHeaderItem implements MediaItem {

    public MediaHeaderData() {
        super();
        setType(4);
    }
}
