/*
 * Loads one page of a restaurant's category photos into a carousel. loadPhotos first reserves this
 * page's slots in the carousel adapter's entity list, then enqueues the CategoryPhotosService
 * request. PhotoAlbumCallback later hands the photos and the offset to onPhotosLoaded.
 */
package com.zomato.restaurantkit.newRestaurant.photos;

import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.restaurantkit.newRestaurant.adapters.PhotoPageLoadTask;
import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity;

import java.util.ArrayList;

public abstract class PhotoListLoader {
    public String category;
    public int limit;
    public int offset;
    public int resId;

    /**
     * Receives an empty list when the request fails or the first album holds no photos.
     */
    public abstract void onPhotosLoaded(ArrayList photos, int offset);

    public PhotoListLoader(int resId, int offset, int limit, String category) {
        this.resId = resId;
        this.offset = offset;
        this.limit = limit;
        this.category = category;
    }

    /**
     * Every access casts this object to PhotoPageLoadTask, so only that subclass can call this
     * method. The slots start at offset plus mediaCount and span limit entries: offset 10,
     * mediaCount 2 and limit 5 give slots 12 to 16.
     */
    public final void loadPhotos() {
        // Put placeholders into the slots of this page; pad the list with nulls when it is too short
        try {
            for (int i = this.offset + ((PhotoPageLoadTask) this).mediaCount; i < this.offset + ((PhotoPageLoadTask) this).mediaCount + this.limit; i++) {
                ((PhotoPageLoadTask) this).carouselPagerAdapter.entities.set(i, new CarouselViewEntity("clickable_photo", null, null));
            }
        } catch (Exception e) {
            // Reached when set fails past the end of the list. Placeholders set before the failure
            // stay, and nulls fill the rest up to the page end, so a list of size 14 gets nulls at
            // 14, 15 and 16.
            if (((PhotoPageLoadTask) this).carouselPagerAdapter.entities.size() < this.offset + ((PhotoPageLoadTask) this).mediaCount + this.limit) {
                for (int size = ((PhotoPageLoadTask) this).carouselPagerAdapter.entities.size(); size < this.offset + ((PhotoPageLoadTask) this).mediaCount + this.limit; size++) {
                    ((PhotoPageLoadTask) this).carouselPagerAdapter.entities.add(size, null);
                }
            }
        }
        ((PhotoPageLoadTask) this).carouselPagerAdapter.entities.size();
        RetrofitHelper.createRetrofitService(CategoryPhotosService.class, "Zomato").fetchCategoryPhotos(this.resId, this.offset, this.limit, this.category, NetworkUtils.getLocaleParams()).enqueue(new PhotoAlbumCallback((PhotoPageLoadTask) this));
    }
}
