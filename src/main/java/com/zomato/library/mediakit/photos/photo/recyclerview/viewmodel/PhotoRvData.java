/*
 * Row data for one photo URL, tagged type 1 so it is told apart from header rows, which use type
 * 0.
 */
package com.zomato.library.mediakit.photos.photo.recyclerview.viewmodel;

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

public class PhotoRvData extends CustomRecyclerViewData {
    public String photoUrl;

    public PhotoRvData(String photoUrl) {
        this.photoUrl = photoUrl;
        this.type = 1;
    }
}
