package com.zomato.ui.android.nitro.photo;

import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

/**
 * Told when the image of a nitro photo item is clicked.
 */
public interface NitroItemActionListener {
    void onItemClicked(ZPhotoDetails photo);
}
