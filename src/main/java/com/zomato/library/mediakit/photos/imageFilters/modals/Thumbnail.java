/*
 * Recycler item holding a bitmap, a display name and a filter of type a; each instance gets a new
 * filter, a null bitmap and an empty name.
 */
package com.zomato.library.mediakit.photos.imageFilters.modals;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.a;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

public class Thumbnail extends CustomRecyclerViewData {
    public Bitmap bitmap = null;
    public a filter = new a();
    public String name = "";

    public Thumbnail() {

    }
}
