/*
 * Callbacks a loader uses to report loading state, a loaded album with the selected tab, or an
 * error.
 */
package com.zomato.library.mediakit.photos.photo;

import com.zomato.zdatakit.restaurantModals.PhotoAlbumsData;

public interface PhotoAlbumView {
    void showError(boolean isFirstTimeCall);

    void showAlbum(PhotoAlbumsData album, int selectedTab);

    void setLoading(boolean isLoading);
}
